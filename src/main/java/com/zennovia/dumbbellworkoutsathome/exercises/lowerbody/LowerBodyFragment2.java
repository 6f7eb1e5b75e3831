/*
 * Shows the goblet squat page, the second tab of the lower-body pager. It inflates the shared
 * exercise layout and sets its image and description text from the goblet squat resources.
 */
package com.zennovia.dumbbellworkoutsathome.exercises.lowerbody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennovia.dumbbellworkoutsathome.R;

public class LowerBodyFragment2 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching because the fragment manager places the returned
        // view into the container.
        View v = inflater.inflate(R.layout.just_exercises, container, false);

        ImageView imageView = v.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.goblet_squat);
        TextView textView = v.findViewById(R.id.textView1);
        textView.setText(R.string.goblet_squat_t);

        return v;
    }
}
