/*
 * Abstract fragment binding that keeps thirteen views as public final fields. They are two
 * buttons, a RecyclerView, three tab rows with matching labels and indicator views, and a
 * ViewPager from androidx.viewpager rather than ViewPager2. The protected constructor assigns the
 * fields once, and they never change.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreationBinding extends ViewDataBinding {
    public final TextView btnCreate;
    public final TextView btnCreateChat;
    public final RecyclerView recyclerView;
    /**
     * Tabs come in numbered triples: tabLayoutN, tvTabN and indicatorN share the same index, from
     * 1 to 3.
     */
    public final LinearLayout tabLayout1;
    public final LinearLayout tabLayout2;
    public final LinearLayout tabLayout3;
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final TextView tvTab3;
    public final View indicator1;
    public final View indicator2;
    public final View indicator3;
    public final ViewPager viewPager;

    /**
     * Same-typed parameters sit in runs of three, so the order must match the subclass call
     * exactly. A swap compiles and binds the wrong tab.
     */
    protected FragmentCreationBinding(DataBindingComponent bindingComponent, View root, TextView btnCreate, TextView btnCreateChat, RecyclerView recyclerView, LinearLayout tabLayout1, LinearLayout tabLayout2, LinearLayout tabLayout3, TextView tvTab1, TextView tvTab2, TextView tvTab3, View indicator1, View indicator2, View indicator3, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.btnCreate = btnCreate;
        this.btnCreateChat = btnCreateChat;
        this.recyclerView = recyclerView;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.viewPager = viewPager;
    }
}
