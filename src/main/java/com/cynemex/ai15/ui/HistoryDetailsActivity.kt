/*
 * startActivity passes a CreationListInfo under EXTRA_DATA. init reads it back, uses its title for
 * the bar, and loads the records for its id in a lifecycle coroutine. The adapter is filled once
 * the query returns, and the empty view shows when the query returns none. Tapping a row hands
 * that record to CreationResultActivity.
 */
package com.cynemex.ai15.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.database.entity.CreationRecordInfo
import com.cynemex.ai15.databinding.ActivityHistoryDetailsBinding
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The saved results of one writing template, newest as the DAO orders them; a row opens the full
 * result.
 */
class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>() {

    companion object {
        /**
         * Lets Java callers write HistoryDetailsActivity.startActivity without going through
         * Companion.
         */
        @JvmStatic
        fun startActivity(context: Context, info: CreationListInfo) {
            // The key must match the one init reads back.
            context.startActivity(Intent(context, HistoryDetailsActivity::class.java).putExtra("EXTRA_DATA", info))
        }
    }

    /**
     * Formats epoch milliseconds in the device time zone, to the minute.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    private val adapter = object : BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            // The preview line keeps at most the first 60 characters of the result, and shorter
            // results show whole.
            holder.setText(android.R.id.text1, format.format(Date(item.time)))
                .setTextColor(android.R.id.text1, Color.parseColor("#A7A7C0"))
                .setText(android.R.id.text2, item.result.take(60))
                .setTextColor(android.R.id.text2, Color.WHITE)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_history_details

    override fun init() {
        // Throws NullPointerException when the screen is started without the extra.
        val info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!
        getCustomTitle(info.title)
        adapter.setOnItemClickListener { _, _, position ->
            CreationResultActivity.startActivity(this, adapter.getItem(position))
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // lifecycleScope cancels this work when the activity is destroyed, so the adapter is not
        // filled after that.
        lifecycleScope.launch {
            val records = DatabaseSingle.getInstance().db.creationRecordInfoDao().getByCreationId(info.id)
            adapter.setList(records)
            viewBinding.emptyView.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
