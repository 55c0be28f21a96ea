/*
 * Abstract binding that holds two TextViews, a and b, and a RecyclerView c as final fields, stored
 * once by the protected constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final RecyclerView c;

    protected FragmentMainBinding(DataBindingComponent bindingComponent, View root, TextView a, TextView b, RecyclerView c) {
        // Zero observable local fields are declared to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
