/*
 * Concrete binding that looks up each of the seventeen views in the root by id and passes them to
 * the abstract parent in declaration order. All lookups happen during the super call, before any
 * field is set.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class ActivityMineMainBindingImpl extends ActivityMineMainBinding {
    public ActivityMineMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A missing id yields null for that field. A view of the wrong type throws
        // ClassCastException, and the binding is never built.
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.back),
                (ImageView) root.findViewById(R.id.ivHeader),
                (TextView) root.findViewById(R.id.tvUserId),
                (TextView) root.findViewById(R.id.tvLoginHint),
                (TextView) root.findViewById(R.id.login),
                (LinearLayout) root.findViewById(R.id.openVip),
                (TextView) root.findViewById(R.id.feedback),
                (TextView) root.findViewById(R.id.shareApp),
                (TextView) root.findViewById(R.id.picComprehend),
                (TextView) root.findViewById(R.id.instruct),
                (TextView) root.findViewById(R.id.report),
                (TextView) root.findViewById(R.id.privacy),
                (TextView) root.findViewById(R.id.agreement),
                (TextView) root.findViewById(R.id.aboutUs),
                (TextView) root.findViewById(R.id.logout),
                (TextView) root.findViewById(R.id.cancelAccount),
                (FrameLayout) root.findViewById(R.id.bannerContainer));
    }
}
