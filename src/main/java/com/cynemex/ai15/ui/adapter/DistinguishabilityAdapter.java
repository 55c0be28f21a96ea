/*
 * Shows a single-choice list of strings. The selected row has white text on the main-colour
 * background, and the others have grey text on a light background. The choice is just the public
 * index selectedPosition, which callers read or preset. A tap stores the tapped row's index and
 * redraws all rows so the old highlight clears.
 */
package com.cynemex.ai15.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xxtzhinedh.ltxz.R;

import java.util.List;

/** Size choices (e.g. "1024x1024"); a tap selects one, selectedPosition holds it. */
public class DistinguishabilityAdapter extends RecyclerView.Adapter<DistinguishabilityAdapter.Holder> {
    private final Context context;
    private final List<String> data;
    /**
     * An index outside 0 to size-1, for example -1, highlights no row.
     */
    public int selectedPosition;

    public DistinguishabilityAdapter(Context context, List<String> data, int selectedPosition) {
        this.context = context;
        this.data = data;
        this.selectedPosition = selectedPosition;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_distinguishability, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.tvName.setText(data.get(position));
        holder.tvName.setTextColor(Color.parseColor(selected ? "#ffffff" : "#999999"));
        holder.itemView.setBackgroundResource(selected ? R.drawable.selecter_main_3454fd_radio8 : R.drawable.shape_main_f5f5f5_radio8);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct if rows moved after this holder was bound.
            selectedPosition = holder.getAdapterPosition();
            // A full refresh rebinds both the previously selected row and the new one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
