/*
 * Abstract binding that holds one RecyclerView as a final field. The protected constructor sets it
 * with zero observable fields registered.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInnerTab2Binding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentInnerTab2Binding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
