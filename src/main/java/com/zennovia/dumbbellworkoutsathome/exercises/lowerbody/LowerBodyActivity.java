/*
 * Builds the lower-body exercise screen: a toolbar with an up arrow, and a tab strip bound to a
 * ViewPager whose ten pages are exercise fragments, each titled from a string resource. While the
 * screen is built, an interstitial ad starts loading in the background. The load callback stores
 * the ad in a field on success and clears it on failure. The back and up handlers read that field
 * to decide whether to show the ad. Up navigation is routed through the back handler so both paths
 * behave the same.
 */
package com.zennovia.dumbbellworkoutsathome.exercises.lowerbody;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.zennovia.dumbbellworkoutsathome.R;

import java.util.ArrayList;
import java.util.List;

public class LowerBodyActivity extends AppCompatActivity {

    private static final String TAG = "FragmentActivity";
    /**
     * Stays null until the asynchronous load succeeds and is reset to null on failure, so any
     * reader must null-check it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coordinator_exercises);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously: onCreate carries on at once and one of the two callbacks
        // fires later on the main thread.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
           new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    LowerBodyActivity.this.mInterstitialAd = interstitialAd;
                    Log.i(TAG, "onAdLoaded");
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    LowerBodyActivity.this.mInterstitialAd = null;
                }
            });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran just
        // above; moving these calls earlier would make it return null and throw.
        getSupportActionBar().setTitle(R.string.lower_body);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // TabLayout listens for adapter changes on the pager, so the tabs are built when
        // setAdapter runs at the end of onCreate.
        tabLayout.setupWithViewPager(viewPager);
        // This behavior flag keeps the older mode, in which pages that are not on screen are still
        // resumed and told their visibility through setUserVisibleHint.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), ViewPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);

        // The order of the calls fixes the tab order: position 0 is the squat page and position 9
        // is calf raise.
        adapter.addFragment(new LowerBodyFragment1(), getString(R.string.squat));
        adapter.addFragment(new LowerBodyFragment2(), getString(R.string.goblet_squat));
        adapter.addFragment(new LowerBodyFragment3(), getString(R.string.sumo_squat));
        adapter.addFragment(new LowerBodyFragment4(), getString(R.string.jump_squat));
        adapter.addFragment(new LowerBodyFragment5(), getString(R.string.romanian_deadlift));
        adapter.addFragment(new LowerBodyFragment6(), getString(R.string.glute_bridge));
        adapter.addFragment(new LowerBodyFragment7(), getString(R.string.reverse_lunge));
        adapter.addFragment(new LowerBodyFragment8(), getString(R.string.side_lunge));
        adapter.addFragment(new LowerBodyFragment9(), getString(R.string.step_up));
        adapter.addFragment(new LowerBodyFragment10(), getString(R.string.calf_raise));

        // The adapter is attached last, so it is already full when the pager first asks for its
        // count and titles.
        viewPager.setAdapter(adapter);
    }

    /**
     * Serves pages and tab titles from two lists that are filled in step, so index i gives both
     * the fragment and its title.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * Appending to both lists together keeps them the same length. There is no
         * notifyDataSetChanged, so pages must be added before the adapter is attached.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position. An index outside 0 to getCount()-1 throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The field is null if loading failed or has not finished yet; then nothing is shown and
        // only a debug line is logged.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(LowerBodyActivity.this);
        } else {
            Log.d("TAG", "The ad failed to show.");
        }
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The up arrow reuses the back logic, so it gets the same ad check. Returning true marks
        // the event as handled.
        LowerBodyActivity.this.onBackPressed();
        return true;
    }
}
