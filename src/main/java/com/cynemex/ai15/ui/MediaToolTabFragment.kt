/*
 * Shows creation tools from the local database and lets the user open or collect each one.
 * loadData reads all CreationListInfo rows in the lifecycle scope, copies the first four into
 * MyApplication's shared creationList and gives that list to the adapter. onResume reapplies the
 * same shared list, and an EventBus refresh event runs loadData again. A tap on the collect icon
 * flips the row's flag in memory, copies it into the shared list, redraws the row and then writes
 * the row back through the DAO.
 */
package com.cynemex.ai15.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.MyApplication
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.databinding.FragmentInnerTabBinding
import com.cynemex.ai15.entity.RefreshCreationListDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MediaToolTabFragment : BaseFragment<FragmentInnerTabBinding>() {


    private val tabAdapter = RecyclerAdapterInner(R.layout.adapter_inner_tab)

    override fun useEventBus() = true

    /** Reloads rows changed elsewhere, so a collect toggle never writes back a stale row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshCreationListDataEventBus) = loadData()

    /**
     * Only rows at indices 0 to 3 are shown. With fewer than four rows, an index throws, the catch
     * swallows it and setList is never reached, so the adapter keeps whatever it showed before.
     */
    private fun loadData() {
        lifecycleScope.launch {
            try {
                val list = DatabaseSingle.getInstance().db.creationListInfoDao().getAll()
                listcreationListInfo = list.toMutableList()
                MyApplication.getInstance().creationList= arrayListOf()
                MyApplication.getInstance().creationList.add(listcreationListInfo[0])
                MyApplication.getInstance().creationList.add(listcreationListInfo[1])
                MyApplication.getInstance().creationList.add(listcreationListInfo[2])
                MyApplication.getInstance().creationList.add(listcreationListInfo[3])
                tabAdapter.setList(MyApplication.getInstance().creationList)
            } catch (e: Exception) {
                // load failures are ignored
            }
        }
    }

    /**
     * Holds the full result of the last getAll, of which only the first four rows reach the
     * adapter.
     */
    var listcreationListInfo: MutableList<CreationListInfo> = mutableListOf()

    override fun onResume() {
        super.onResume()

        // Reapplies the shared list on every resume. Before loadData() finishes, this shows an
        // empty list.
        tabAdapter.setList(MyApplication.getInstance().creationList)

    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            = R.layout.fragment_inner_tab


    override fun initData() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        viewBinding.recyclerView.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { adapter, _, position ->
            CreationActivity.startActivity(requireContext(), adapter.data[position] as CreationListInfo)

        }
        //注册item子view点击事件事件
        tabAdapter.addChildClickViewIds(R.id.ivCollect)
        tabAdapter.setOnItemChildClickListener { adapter, _, position ->
            lifecycleScope.launch {
                (adapter.data[position] as CreationListInfo).let {
                    // collectTime records the moment of the toggle in epoch milliseconds, next to
                    // the flipped flag.
                    it.isCollect = !it.isCollect
                    it.collectTime = System.currentTimeMillis()
                    // Adapter positions match creationList positions because the adapter was
                    // filled from that list, so the same index updates the shared entry.
                    MyApplication.getInstance().creationList[position].isCollect= it.isCollect
                    adapter.notifyItemChanged(position)
                    // The DAO gets the same object the adapter holds, carrying both the flipped
                    // flag and the new collectTime.
                    DatabaseSingle.getInstance().db.creationListInfoDao().update(it)
                }
            }
        }
        // The first load happens while the view is being set up, and later loads come from refresh
        // events.
        loadData()

    }

    companion object {
        fun newFragments() = MediaToolTabFragment()
    }

    inner class RecyclerAdapterInner(layoutId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutId) {

        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setBackgroundResource(R.id.imgSrc, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)

            // isCollect is a Boolean here, so true picks the filled icon and false picks the empty
            // one.
            holder.setImageResource(R.id.ivCollect, if (item.isCollect) R.mipmap.collect_s else R.mipmap.collect_n)
            holder.setText(R.id.tvContext, item.introduction)

        }

        /**
         * Returns 0 for an unknown drawable name, which clears the row's image background.
         */
        private fun getImageResourceId(imageName: String): Int {
            return resources.getIdentifier(imageName, "drawable", context.packageName)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
