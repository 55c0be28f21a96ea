/*
 * Abstract binding that holds a single RecyclerView as a final field, set once by the protected
 * constructor with zero observable fields.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInnerTabBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentInnerTabBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
