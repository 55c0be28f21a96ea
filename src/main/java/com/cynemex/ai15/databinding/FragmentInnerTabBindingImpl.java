/*
 * Finds the RecyclerView in the root by id and forwards it. A view of another type there throws
 * ClassCastException.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class FragmentInnerTabBindingImpl extends FragmentInnerTabBinding {
    public FragmentInnerTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
