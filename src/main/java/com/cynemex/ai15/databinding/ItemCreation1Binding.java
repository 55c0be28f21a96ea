/*
 * View binding that hands back its public root field, a LinearLayout, as the root view.
 */
package com.cynemex.ai15.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCreation1Binding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
