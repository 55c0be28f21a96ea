/*
 * Builds the chat binding by finding each of the four views by id on the root. An id missing from
 * the layout leaves its field null, and a view of a different class fails the cast.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityChatAiBindingImpl extends ActivityChatAiBinding {
    public ActivityChatAiBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                (EditText) root.findViewById(R.id.editText),
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (LinearLayout) root.findViewById(R.id.sendLayout),
                (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh));
    }
}
