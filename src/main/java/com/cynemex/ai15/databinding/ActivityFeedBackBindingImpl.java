/*
 * Looks up the feedback form's three views by id on the root. An id not in the layout leaves its
 * field null, and a different view class fails the cast.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {
    public ActivityFeedBackBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adContainer),
                (TextView) root.findViewById(R.id.countText),
                (EditText) root.findViewById(R.id.feedbackInput));
    }
}
