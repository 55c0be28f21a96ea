/*
 * Holds the five views of the notify screen as public final fields. The protected constructor sets
 * each one once, from views that a subclass has already looked up, and ViewDataBinding keeps the
 * root.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotifyBinding extends ViewDataBinding {
    public final ImageView mineButton;
    public final LinearLayout chatEntryButton;
    public final RecyclerView chatRecyclerView;
    public final LinearLayout emptyLayout;
    public final TextView createAppButton;

    protected FragmentNotifyBinding(DataBindingComponent bindingComponent, View root, ImageView mineButton, LinearLayout chatEntryButton, RecyclerView chatRecyclerView, LinearLayout emptyLayout, TextView createAppButton) {
        // The 0 is the number of local observable fields, so this binding watches no data and only
        // exposes views.
        super(bindingComponent, root, 0);
        this.mineButton = mineButton;
        this.chatEntryButton = chatEntryButton;
        this.chatRecyclerView = chatRecyclerView;
        this.emptyLayout = emptyLayout;
        this.createAppButton = createAppButton;
    }
}
