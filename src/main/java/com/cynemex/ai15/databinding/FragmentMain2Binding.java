/*
 * Abstract binding that holds six TextViews, a through f, and a LinearLayout g as final fields,
 * assigned once in the protected constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMain2Binding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final LinearLayout g;

    /**
     * Six TextView parameters of the same type come in a row, so only their order links each one
     * to its field.
     */
    protected FragmentMain2Binding(DataBindingComponent bindingComponent, View root, TextView a, TextView b, TextView c, TextView d, TextView e, TextView f, LinearLayout g) {
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
