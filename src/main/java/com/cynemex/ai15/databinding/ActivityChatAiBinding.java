/*
 * Abstract binding for a chat layout with a text input, a message list, a send area and a
 * pull-to-refresh wrapper. Each is a final view field set once in the constructor. It tracks no
 * observable variables, so its fields only give direct access to the views.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatAiBinding extends ViewDataBinding {
    public final EditText editText;
    public final RecyclerView recyclerView;
    public final LinearLayout sendLayout;
    public final SwipeRefreshLayout swipeRefresh;

    protected ActivityChatAiBinding(DataBindingComponent c, View root, EditText editText, RecyclerView recyclerView, LinearLayout sendLayout, SwipeRefreshLayout swipeRefresh) {
        super(c, root, 0);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.sendLayout = sendLayout;
        this.swipeRefresh = swipeRefresh;
    }
}
