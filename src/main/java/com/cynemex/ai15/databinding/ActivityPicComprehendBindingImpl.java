/*
 * Resolves the image, result and select views by id from the root and forwards them in the
 * parent's order. A mismatched view type throws ClassCastException.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityPicComprehendBindingImpl extends ActivityPicComprehendBinding {
    public ActivityPicComprehendBindingImpl(DataBindingComponent c, View root) {
        super(c, root, (ImageView) root.findViewById(R.id.ivPic), (TextView) root.findViewById(R.id.tvResult), (TextView) root.findViewById(R.id.btnSelect));
    }
}
