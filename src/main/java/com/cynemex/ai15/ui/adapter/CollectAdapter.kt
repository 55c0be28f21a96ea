/*
 * Binds CreationListInfo entries to item_collect rows and resolves each entry's image name to a
 * drawable when the row is bound. Assigning list redraws every row. The tap callback is read when
 * a row is tapped, so it can be set after rows are bound.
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

/** Collected templates and models: picture, title, introduction; a tap reports the entry. */
class CollectAdapter(private val context: Context, list: MutableList<CreationListInfo>) :
    RecyclerView.Adapter<CollectAdapter.Holder>() {
    /**
     * Only assigning a new list notifies the adapter. Adding to or removing from the current list
     * does not redraw anything.
     */
    var list: MutableList<CreationListInfo> = list
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var listener: ((CreationListInfo) -> Unit)? = null

    fun setOnItemClickListener(l: (CreationListInfo) -> Unit) {
        listener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // A name with no matching drawable resolves to id 0.
        holder.imgSrc.setImageResource(context.resources.getIdentifier(item.image, "drawable", context.packageName))
        holder.tvTitle.text = item.title
        holder.tvContext.text = item.introduction
        // A fresh listener is set on each bind, capturing this row's item. While no callback is
        // set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    override fun getItemCount() = list.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val imgSrc: ImageView = view.findViewById(R.id.imgSrc)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvContext: TextView = view.findViewById(R.id.tvContext)
    }
}
