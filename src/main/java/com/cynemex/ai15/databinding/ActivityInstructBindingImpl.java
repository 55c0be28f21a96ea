/*
 * Concrete binding that finds the ad container, the back button and the four copy buttons in the
 * root by id, then passes them to the parent in its parameter order.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityInstructBindingImpl extends ActivityInstructBinding {
    public ActivityInstructBindingImpl(DataBindingComponent c, View root) {
        // The four TextViews share one type, so swapping two of them would still compile but bind
        // the wrong views.
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adContainer),
                (ImageView) root.findViewById(R.id.backButton),
                (TextView) root.findViewById(R.id.copyButton1),
                (TextView) root.findViewById(R.id.copyButton2),
                (TextView) root.findViewById(R.id.copyButton3),
                (TextView) root.findViewById(R.id.copyButton4));
    }
}
