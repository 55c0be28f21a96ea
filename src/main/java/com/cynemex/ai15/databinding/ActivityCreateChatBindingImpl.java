/*
 * Finds the six form views by id on the root. The two EditText lookups are positional, so
 * descriptionInput must stay before nameInput to match the abstract constructor. An id absent from
 * the layout leaves that field null.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityCreateChatBindingImpl extends ActivityCreateChatBinding {
    public ActivityCreateChatBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adContainer),
                (ImageView) root.findViewById(R.id.backButton),
                (EditText) root.findViewById(R.id.descriptionInput),
                (EditText) root.findViewById(R.id.nameInput),
                (TextView) root.findViewById(R.id.nextButton),
                (TextView) root.findViewById(R.id.titleText));
    }
}
