/*
 * Abstract binding that exposes three tab labels, a settings image and a ViewPager2 from the root
 * as final fields, set once by the protected constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final ImageView settingsButton;
    public final ViewPager2 viewPager;

    /**
     * bindingComponent and root go straight to ViewDataBinding with zero observable local fields.
     * The other arguments are stored as given, null included.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, TextView firstTab, TextView secondTab, TextView thirdTab, ImageView settingsButton, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.settingsButton = settingsButton;
        this.viewPager = viewPager;
    }
}
