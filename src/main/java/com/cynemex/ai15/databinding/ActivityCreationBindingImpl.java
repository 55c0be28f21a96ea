/*
 * Supplies the ten views by id lookup on the root, in the abstract constructor's order. Several
 * lookups of the same type sit next to each other: btnDetails and btnGenerate, ivCollect and
 * ivIcon, and the three text views. Their order matters even though a swap would still compile,
 * and a missing id gives a null field.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityCreationBindingImpl extends ActivityCreationBinding {
    public ActivityCreationBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adContainer),
                (ImageView) root.findViewById(R.id.btnBack),
                (TextView) root.findViewById(R.id.btnDetails),
                (TextView) root.findViewById(R.id.btnGenerate),
                (ImageView) root.findViewById(R.id.ivCollect),
                (ImageView) root.findViewById(R.id.ivIcon),
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (TextView) root.findViewById(R.id.tvAction),
                (TextView) root.findViewById(R.id.tvIntro),
                (TextView) root.findViewById(R.id.tvTitle));
    }
}
