/*
 * Shows the saved picture-comprehend history read through the DatabaseSingle DAO. An empty-state
 * view replaces the list when there is nothing stored. init attaches an adapter that starts empty
 * and then calls onRefreshData itself for the first load. The same method is also an EventBus
 * handler, so later refresh events reload the list.
 */
package com.cynemex.ai15.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.PicComprehendHistoryBean
import com.cynemex.ai15.databinding.ActivityHistoryRecordPicComprehendBinding
import com.cynemex.ai15.entity.TextGeneratePicRefreshHistoryEventBus
import com.cynemex.ai15.ui.adapter.PicComprehendHistoryRecordAdapter

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PicComprehendHistoryRecordActivity : BaseActivity<ActivityHistoryRecordPicComprehendBinding>() {
    override fun isUserEvent(): Boolean = true
    override fun isUserADControl(): Boolean = true
    override fun init() {
        getCustomTitle("历史记录")
        // The adapter starts with an empty list and is only filled by onRefreshData.
        historyAdapter = PicComprehendHistoryRecordAdapter(this, ArrayList())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = historyAdapter
        adControl.setAdLayout(viewBinding.bannerContainer, this)

        // The handler is called directly with a new event to load the first page of data. The
        // event's contents are never read.
        onRefreshData(TextGeneratePicRefreshHistoryEventBus())

        // Finishing here means that pressing back on the creation screen does not return to this
        // history list.
        viewBinding.btnCreate.setOnClickListener {
            startActivity(Intent(this, PicComprehendActivity::class.java))
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: TextGeneratePicRefreshHistoryEventBus) {
       // Launching in lifecycleScope ties the database read and the view updates to this activity,
       // so they are cancelled when it is destroyed.
       lifecycleScope.launch {
            val instance: DatabaseSingle = DatabaseSingle.getInstance()
            val dao = instance.db.creationPicComprehendDao()
            // Each refresh replaces the field with a fresh mutable copy of the DAO result.
            list = dao.getHistoryList().toMutableList()
            if (list != null && list.size > 0) {
                historyAdapter?.setData(list)
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            } else {
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            }
        }
    }

    var historyAdapter: PicComprehendHistoryRecordAdapter? = null
    var list: MutableList<PicComprehendHistoryBean> = mutableListOf<PicComprehendHistoryBean>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record_pic_comprehend
    }
}
