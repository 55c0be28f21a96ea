/*
 * Abstract binding exposing a recycler view and an empty-state text view as final fields, with no
 * observable fields tracked.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    protected ActivityHistoryDetailsBinding(DataBindingComponent c, View root, RecyclerView recyclerView, TextView emptyView) {
        // Both fields are assigned once here and cannot be reassigned later.
        super(c, root, 0); this.recyclerView = recyclerView; this.emptyView = emptyView;
    }
}
