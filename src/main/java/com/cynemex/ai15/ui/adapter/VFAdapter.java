/*
 * Backs a ViewPager with a fragment list supplied by the caller. Pages are returned by index and
 * counted from that list.
 */
package com.cynemex.ai15.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** Pages over a fixed fragment list; only the current page is resumed. */
public class VFAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public VFAdapter(List<Fragment> fragments, FragmentManager fm, ViewPager viewPager) {
        // With this behaviour, off-screen pages stop at STARTED, so only the visible fragment
        // receives onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
