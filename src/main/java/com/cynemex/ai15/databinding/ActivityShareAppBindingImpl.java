/*
 * Finds both TextViews by id in the root and forwards them in the parent's order. Since both share
 * a type, swapping them would compile but bind each field to the wrong view.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding {
    public ActivityShareAppBindingImpl(DataBindingComponent c, View root) {
        super(c, root, (TextView) root.findViewById(R.id.tvShareText), (TextView) root.findViewById(R.id.btnShare));
    }
}
