/*
 * Finds the nine views in the root by id and hands them to the parent in its parameter order. The
 * two dot views are passed uncast.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityPassWordHelpBindingImpl extends ActivityPassWordHelpBinding {
    public ActivityPassWordHelpBindingImpl(DataBindingComponent c, View root) {
        // Any id absent from the layout gives null. A cast view of the wrong type throws
        // ClassCastException and stops construction.
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adContainer),
                (ImageView) root.findViewById(R.id.backButton),
                root.findViewById(R.id.dotOne),
                root.findViewById(R.id.dotTwo),
                (LinearLayout) root.findViewById(R.id.loginRow),
                (TextView) root.findViewById(R.id.registerLabel),
                (TextView) root.findViewById(R.id.wxLabel),
                (LinearLayout) root.findViewById(R.id.wxLoginRow),
                (LinearLayout) root.findViewById(R.id.zfbLoginRow));
    }
}
