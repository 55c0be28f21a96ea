/*
 * Builds the binding from the recycler view and the empty-state text found by id on the root; a
 * missing id leaves that field null.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityHistoryDetailsBindingImpl extends ActivityHistoryDetailsBinding {
    public ActivityHistoryDetailsBindingImpl(DataBindingComponent c, View root) {
        super(c, root, (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.emptyView));
    }
}
