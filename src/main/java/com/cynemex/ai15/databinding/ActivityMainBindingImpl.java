/*
 * Finds the three tabs, the settings image and the ViewPager2 in the root by id and passes them to
 * the parent in its parameter order.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three tabs share the TextView type, so only their order here ties each field to its
        // id.
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.firstTab),
                (TextView) root.findViewById(R.id.secondTab),
                (TextView) root.findViewById(R.id.thirdTab),
                (ImageView) root.findViewById(R.id.settingsButton),
                (ViewPager2) root.findViewById(R.id.viewPager));
    }
}
