/*
 * Binds AiChatBean entries to item_notify_chat rows showing name and content. The list is held by
 * reference and replaced only through setData, which redraws all rows. The click listener is
 * optional and is checked on each tap.
 */
package com.cynemex.ai15.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai15.entity.AiChatBean;
import com.xxtzhinedh.ltxz.R;

import java.util.List;

/** The saved custom chats: name and prompt; a tap reports the chat. */
public class NotifyChatAdapter extends RecyclerView.Adapter<NotifyChatAdapter.Holder> {
    /**
     * Receives the bean of the tapped row, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(AiChatBean chatBean);
    }

    private final Context context;
    private List<AiChatBean> data;
    private OnItemClickListener listener;

    public NotifyChatAdapter(Context context, List<AiChatBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Swaps the reference and redraws every row. Later edits to the old list are not shown.
     */
    public void setData(List<AiChatBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_notify_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AiChatBean bean = data.get(position);
        holder.tvTitle.setText(bean.name);
        holder.tvContext.setText(bean.content);
        // The lambda captures the bean bound for this position. With no listener set, the tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so after setData the count follows the new list.
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContext;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContext = view.findViewById(R.id.tvContext);
        }
    }
}
