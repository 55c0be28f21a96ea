/*
 * Finds the result layout's six views by id on the root. Five of them are TextViews passed
 * positionally, so the lookup order must match the abstract constructor's parameters. A missing id
 * yields a null field.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityCreationResultBindingImpl extends ActivityCreationResultBinding {
    public ActivityCreationResultBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adContainer),
                (TextView) root.findViewById(R.id.tvCopy),
                (TextView) root.findViewById(R.id.tvExport),
                (TextView) root.findViewById(R.id.tvResult),
                (TextView) root.findViewById(R.id.tvSave),
                (TextView) root.findViewById(R.id.tvTitle));
    }
}
