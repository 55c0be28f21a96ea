/*
 * Shows past picture recognitions. Each saved file path is loaded into the image view with Glide,
 * next to the recognized text and its time. Rows have no click handling. setData replaces the list
 * and redraws every row.
 */
package com.cynemex.ai15.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cynemex.ai15.database.entity.PicComprehendHistoryBean
import com.xxtzhinedh.ltxz.R
import utils.TimeFormatter

/** Picture recognitions: the picture, the recognized text and its time. */
class PicComprehendHistoryRecordAdapter(private val context: Context, var list: MutableList<PicComprehendHistoryBean>) :
    RecyclerView.Adapter<PicComprehendHistoryRecordAdapter.Holder>() {

    fun setData(data: MutableList<PicComprehendHistoryBean>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_pic_comprehend_history_record, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // Glide ties the load to the context's lifecycle. The path is a file in app storage, so it
        // loads without any picker permission.
        Glide.with(context).load(item.path).into(holder.imgSrc)
        holder.tvContext.text = item.result
        // The time is shown to the minute in the yyyy-MM-dd HH:mm pattern.
        holder.tvTime.text = TimeFormatter.format(item.time, "yyyy-MM-dd HH:mm")
    }

    override fun getItemCount() = list.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val imgSrc: ImageView = view.findViewById(R.id.imgSrc)
        val tvContext: TextView = view.findViewById(R.id.tvContext)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
    }
}
