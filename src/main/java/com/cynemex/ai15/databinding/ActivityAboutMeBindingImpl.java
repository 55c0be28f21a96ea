/*
 * Fills the binding's view fields by looking up each id on the inflated root.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityAboutMeBindingImpl extends ActivityAboutMeBinding {
    public ActivityAboutMeBindingImpl(DataBindingComponent c, View root) {
        // findViewById yields null for an id the layout lacks, which leaves that field null; a
        // view of another type throws ClassCastException.
        super(c, root, (ImageView) root.findViewById(R.id.ivIcon), (TextView) root.findViewById(R.id.tvAppName), (TextView) root.findViewById(R.id.tvVersion));
    }
}
