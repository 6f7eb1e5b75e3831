/*
 * Drives LowerBodyActivity under Robolectric to check its action bar, its ten tabs and their
 * pages, and how leaving the screen behaves. The three arrays share one index per exercise, so tab
 * i must show TITLES[i], the text of TEXTS[i] and the image of IMAGES[i]. Each test builds a fresh
 * activity and advances the main looper itself, because tab changes and the delayed interstitial
 * load only run once the looper is idled.
 */
package com.zennovia.dumbbellworkoutsathome.exercises.lowerbody;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennovia.dumbbellworkoutsathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LowerBodyActivityTest {

    private static final String[] TITLES = {"Squat", "Goblet Squat", "Sumo Squat", "Jump Squat",
            "Romanian Deadlift", "Glute Bridge", "Reverse Lunge", "Side Lunge", "Step-Up", "Calf Raise"};
    private static final int[] TEXTS = {R.string.squat_t, R.string.goblet_squat_t,
            R.string.sumo_squat_t, R.string.jump_squat_t, R.string.romanian_deadlift_t,
            R.string.glute_bridge_t, R.string.reverse_lunge_t, R.string.side_lunge_t,
            R.string.step_up_t, R.string.calf_raise_t};
    private static final int[] IMAGES = {R.drawable.squat, R.drawable.goblet_squat,
            R.drawable.sumo_squat, R.drawable.jump_squat, R.drawable.romanian_deadlift,
            R.drawable.glute_bridge, R.drawable.reverse_lunge, R.drawable.side_lunge,
            R.drawable.step_up, R.drawable.calf_raise};

    /**
     * Runs the activity through setup to a visible state; tasks posted with a delay have not run
     * yet.
     */
    private LowerBodyActivity start() {
        return Robolectric.buildActivity(LowerBodyActivity.class).setup().get();
    }

    @Test
    public void opensWithTitleUpArrowAndTenTabsInOrder() {
        LowerBodyActivity activity = start();
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("Lower Body", actionBar.getTitle());
        // Masks out only the home-as-up flag, so other display options do not affect the check.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(TITLES.length, tabs.getTabCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void choosingATabShowsThatExercise() {
        LowerBodyActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < TITLES.length; i++) {
            tabs.getTabAt(i).select();
            // Lets the posted page change and fragment creation finish before the page is read.
            shadowOf(getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Finds page i's fragment by the tag the pager's adapter is expected to give it; a
            // null here means the page was never created.
            View page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
            assertEquals(activity.getString(TEXTS[i]),
                    ((TextView) page.findViewById(R.id.textView1)).getText().toString());
            ImageView image = page.findViewById(R.id.imageView);
            // The shadow records which drawable resource built the image, so the check compares
            // resource ids.
            assertEquals(IMAGES[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        pager.setCurrentItem(3);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    @Test
    public void leavingClosesTheScreenAndShowsTheAdOnceLoaded() {
        // Clears earlier logs so that index 0 under "TAG" is this test's first entry.
        ShadowLog.clear();
        LowerBodyActivity early = start();
        // Back is pressed before the one-second delayed load callback has run, so no interstitial
        // exists to show.
        early.onBackPressed();
        assertTrue(early.isFinishing());
        assertEquals("The ad failed to show.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        LowerBodyActivity late = start();
        // Also runs delayed tasks, which delivers onAdLoaded; the back press then calls show,
        // which logs under "InterstitialAd".
        shadowOf(getMainLooper()).runToEndOfTasks();
        late.onBackPressed();
        assertTrue(late.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        LowerBodyActivity up = start();
        assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }
}
