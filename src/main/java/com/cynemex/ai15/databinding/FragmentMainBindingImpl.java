/*
 * Binds an inflated root to FragmentMainBinding by looking up two TextViews and one RecyclerView
 * by id and passing them to the superclass constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An id that is absent from the root gives a null field rather than an error.
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.a),
                (TextView) root.findViewById(R.id.b),
                (RecyclerView) root.findViewById(R.id.c));
    }
}
