/*
 * Builds the concrete binding for a history-record screen by looking up four views in the inflated
 * root and passing them to the parent binding constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityHistoryRecordPicComprehendBindingImpl extends ActivityHistoryRecordPicComprehendBinding {
    public ActivityHistoryRecordPicComprehendBindingImpl(DataBindingComponent c, View root) {
        // Each lookup searches root by its id in the imported R class. A missing id yields null,
        // and a view of another type throws ClassCastException here, during construction.
        super(c, root,
                (FrameLayout) root.findViewById(R.id.bannerContainer),
                (TextView) root.findViewById(R.id.btnCreate),
                (LinearLayout) root.findViewById(R.id.emptyView),
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
