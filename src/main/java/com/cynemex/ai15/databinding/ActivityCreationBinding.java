/*
 * Abstract binding for a screen with an ad frame, back, details and generate buttons, collect and
 * icon images, a recycler view and three text views. Every view is a final field assigned once by
 * the protected constructor, which passes 0 observable fields to ViewDataBinding. The ten views
 * arrive in a fixed order, and several share a type, so a subclass must keep that order.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreationBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView btnBack;
    public final TextView btnDetails;
    public final TextView btnGenerate;
    public final ImageView ivCollect;
    public final ImageView ivIcon;
    public final RecyclerView recyclerView;
    public final TextView tvAction;
    public final TextView tvIntro;
    public final TextView tvTitle;

    protected ActivityCreationBinding(DataBindingComponent c, View root, FrameLayout adContainer, ImageView btnBack, TextView btnDetails, TextView btnGenerate, ImageView ivCollect, ImageView ivIcon, RecyclerView recyclerView, TextView tvAction, TextView tvIntro, TextView tvTitle) {
        super(c, root, 0);
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.btnDetails = btnDetails;
        this.btnGenerate = btnGenerate;
        this.ivCollect = ivCollect;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvAction = tvAction;
        this.tvIntro = tvIntro;
        this.tvTitle = tvTitle;
    }
}
