/*
 * Looks up the RecyclerView by id in the root and passes it up. A missing id leaves the field
 * null.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class FragmentInnerTab2BindingImpl extends FragmentInnerTab2Binding {
    public FragmentInnerTab2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
