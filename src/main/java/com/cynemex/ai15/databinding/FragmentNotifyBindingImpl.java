/*
 * Completes FragmentNotifyBinding by looking up each of its five views by id in the given root.
 * The views are passed to the superclass in the order of its constructor parameters.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class FragmentNotifyBindingImpl extends FragmentNotifyBinding {
    public FragmentNotifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an absent id, and casting null succeeds, so a missing view
        // leaves its field null instead of throwing.
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.mineButton),
                (LinearLayout) root.findViewById(R.id.chatEntryButton),
                (RecyclerView) root.findViewById(R.id.chatRecyclerView),
                (LinearLayout) root.findViewById(R.id.emptyLayout),
                (TextView) root.findViewById(R.id.createAppButton));
    }
}
