/*
 * Lists templates with their last request text and its time. setData swaps the whole list and
 * redraws all rows. Assigning list directly does not notify the adapter. The tap callback is
 * looked up when a row is tapped.
 */
package com.cynemex.ai15.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynemex.ai15.database.entity.CreationListInfo
import com.xxtzhinedh.ltxz.R
import utils.TimeFormatter

/** Templates used before: picture, title, last request and its time; a tap reports the template. */
class HistoryRecordAdapter(private val context: Context, var list: MutableList<CreationListInfo>) :
    RecyclerView.Adapter<HistoryRecordAdapter.Holder>() {
    private var listener: ((CreationListInfo) -> Unit)? = null

    fun setOnItemClickListener(l: (CreationListInfo) -> Unit) {
        listener = l
    }

    fun setData(data: MutableList<CreationListInfo>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_history_record, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // An image name with no matching drawable gives id 0.
        holder.imgSrc.setImageResource(context.resources.getIdentifier(item.image, "drawable", context.packageName))
        holder.tvTitle.text = item.title
        holder.tvContext.text = item.messageContent
        // Minutes are the finest unit shown, so two requests within the same minute display the
        // same time.
        holder.tvTime.text = TimeFormatter.format(item.historyTime, "yyyy-MM-dd HH:mm")
        // Captures the item bound now. A tap before any callback is set is ignored.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    override fun getItemCount() = list.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val imgSrc: ImageView = view.findViewById(R.id.imgSrc)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvContext: TextView = view.findViewById(R.id.tvContext)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
    }
}
