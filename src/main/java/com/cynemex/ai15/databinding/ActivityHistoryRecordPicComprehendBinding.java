/*
 * Abstract binding for a list layout with a banner frame, a create button, an empty-state layout
 * and a recycler view, held as final fields. The constructor passes 0 observable fields to
 * ViewDataBinding, so the binding gives direct access to the views only.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHistoryRecordPicComprehendBinding extends ViewDataBinding {
    public final FrameLayout bannerContainer;
    public final TextView btnCreate;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    protected ActivityHistoryRecordPicComprehendBinding(DataBindingComponent c, View root, FrameLayout bannerContainer, TextView btnCreate, LinearLayout emptyView, RecyclerView recyclerView) {
        super(c, root, 0);
        this.bannerContainer = bannerContainer;
        this.btnCreate = btnCreate;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
