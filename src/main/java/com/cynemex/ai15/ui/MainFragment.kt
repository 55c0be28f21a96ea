/*
 * Lists the records flagged as history, and shows either the list with its clear button (c and a)
 * or b when no such records exist. onRefreshData loads the data, and it runs on each resume and
 * whenever a RefreshHistoryEventBus event reaches it. Clearing first asks for confirmation in a
 * PublicDialog. After confirmation it unflags every record in the adapter, writes them back
 * through the DAO, and posts RefreshCreationListDataEventBus.
 */
package com.cynemex.ai15.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.databinding.FragmentMainBinding
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.entity.RefreshCreationListDataEventBus
import com.cynemex.ai15.entity.RefreshHistoryEventBus
import com.cynemex.ai15.ui.adapter.HistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<FragmentMainBinding>() {

    companion object{
        @JvmStatic
        fun newFragments(): MainFragment = MainFragment()
    }

    var list: MutableList<CreationListInfo> = ArrayList()


    var historyAdapter: HistoryRecordAdapter? = null

    override fun initData() {
        // The adapter starts empty. onRefreshData fills it through setData, and the clear action
        // later reads its list back.
        historyAdapter = HistoryRecordAdapter(requireActivity(), ArrayList())
        historyAdapter!!.setOnItemClickListener {
           HistoryDetailsActivity.
            startActivity(requireActivity(),it)
        }
        viewBinding.c.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.c.adapter = historyAdapter
        viewBinding.a.setOnClickListener {
            val dia = PublicDialog.createWithType(5)
            dia.setOkCallback {
                lifecycleScope.launch {
                    // Clear the history flag on every record and persist the change
                    try {
                        // This uses the adapter's list as last given to setData instead of
                        // querying again, and the update writes those same objects back to the
                        // database.
                        for (i in historyAdapter!!.list) {
                            i.isHistory = false
                        }
                        val modelConfigDao =
                            DatabaseSingle.getInstance().db.creationListInfoDao()
                        modelConfigDao.update(historyAdapter!!.list)
                    } catch (_: Exception) {
                        // If the write fails, the views keep their current state and no refresh
                        // event is posted.
                        return@launch
                    }
                    // This switches straight to the empty state instead of calling onRefreshData,
                    // and any exception from these steps is ignored.
                    try {
                        EventBus.getDefault().post(RefreshCreationListDataEventBus())
                        viewBinding.b.visibility = View.VISIBLE
                        viewBinding.c.visibility = View.GONE
                        viewBinding.a.visibility = View.GONE
                    } catch (_: Exception) {

                    }
                }

            }
            dia.show(childFragmentManager, "PublicDialog1")
        }
    }


    /**
     * The history list is reloaded from the database on each call. For example, 3 history records
     * give c and a with 3 rows. With 0 records, b is shown and setData is skipped, so the adapter
     * keeps its old rows behind the hidden c.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshHistoryEventBus) {
        lifecycleScope.launch {
            val modelConfigDao = DatabaseSingle.getInstance().db.creationListInfoDao()
            val data = modelConfigDao.getHistoryList()
            list = data.toMutableList()
            if (list.size > 0) {
                historyAdapter?.setData(list)
                viewBinding.b.visibility = View.GONE
                viewBinding.c.visibility = View.VISIBLE
                viewBinding.a.visibility = View.VISIBLE
            } else {
                viewBinding.b.visibility = View.VISIBLE
                viewBinding.c.visibility = View.GONE
                viewBinding.a.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The method is called directly with a new event, so the list reloads every time the
        // screen resumes and not only when an event is posted.
        onRefreshData(RefreshHistoryEventBus())
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_main
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
