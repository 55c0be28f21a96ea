/*
 * Looks up the four views by id on the root and passes them to the abstract constructor in its
 * parameter order. A missing id yields a null field rather than an error here.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityCollectBindingImpl extends ActivityCollectBinding {
    public ActivityCollectBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adLayout),
                (LinearLayout) root.findViewById(R.id.commitLayout),
                (LinearLayout) root.findViewById(R.id.notDateLayout),
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
