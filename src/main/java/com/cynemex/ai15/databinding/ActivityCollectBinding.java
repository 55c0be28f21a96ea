/*
 * Abstract binding for a list layout with an ad frame, a commit bar, an empty-state layout and a
 * recycler view. The fields are final, so they refer to the same views for the binding's lifetime.
 * The 0 passed up means no observable fields are tracked.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final LinearLayout commitLayout;
    public final LinearLayout notDateLayout;
    public final RecyclerView recyclerView;

    protected ActivityCollectBinding(DataBindingComponent c, View root, FrameLayout adLayout, LinearLayout commitLayout, LinearLayout notDateLayout, RecyclerView recyclerView) {
        super(c, root, 0);
        this.adLayout = adLayout;
        this.commitLayout = commitLayout;
        this.notDateLayout = notDateLayout;
        this.recyclerView = recyclerView;
    }
}
