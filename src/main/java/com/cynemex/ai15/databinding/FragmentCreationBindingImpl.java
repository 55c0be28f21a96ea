/*
 * Concrete binding that finds all thirteen views in the root by id and passes them to the parent
 * in its parameter order. The lookups run inside the super call, before any field is assigned.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class FragmentCreationBindingImpl extends FragmentCreationBinding {
    public FragmentCreationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The indicator lookups carry a cast to View, which never fails. The other casts throw
        // ClassCastException on a type mismatch, and a missing id gives null.
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.btnCreate),
                (TextView) root.findViewById(R.id.btnCreateChat),
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (LinearLayout) root.findViewById(R.id.tabLayout1),
                (LinearLayout) root.findViewById(R.id.tabLayout2),
                (LinearLayout) root.findViewById(R.id.tabLayout3),
                (TextView) root.findViewById(R.id.tvTab1),
                (TextView) root.findViewById(R.id.tvTab2),
                (TextView) root.findViewById(R.id.tvTab3),
                (View) root.findViewById(R.id.indicator1),
                (View) root.findViewById(R.id.indicator2),
                (View) root.findViewById(R.id.indicator3),
                (ViewPager) root.findViewById(R.id.viewPager));
    }
}
