/*
 * Lists seven stored creation entries and lets the user open one or toggle whether it is
 * collected. loadData reads every row from the database, copies the entries at indices 4 through
 * 10 into the app-wide writingCreationList, and passes that list to the adapter. initData calls
 * loadData once, and EventBus refresh events call it again; onResume reuses the list the last load
 * built. A collect tap flips the flag on the adapter's row and copies it into writingCreationList
 * at the same position. It then redraws that row and writes it to the database.
 */
package com.cynemex.ai15.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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

class WritingTabFragment: BaseFragment<FragmentInnerTabBinding>() {
    companion object {
        fun newFragments(): WritingTabFragment{
            return WritingTabFragment()
        }
    }

    private val tabAdapter = RecyclerAdapterInner(R.layout.adapter_inner_tab)

    override fun useEventBus() = true

    /** Reloads rows changed elsewhere, so a collect toggle never writes back a stale row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshCreationListDataEventBus) = loadData()

    /**
     * Holds the whole table as read by the last loadData; only its entries at indices 4 to 10
     * reach the screen.
     */
    var listcreationListInfo : List<CreationListInfo> = mutableListOf()
    override fun initData() {
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = tabAdapter
        // Opens CreationActivity with the tapped entry, taken from the list the adapter was last
        // given through setList.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            CreationActivity.startActivity(requireContext(), adapter.data[position] as CreationListInfo)
        }
        tabAdapter.addChildClickViewIds(R.id.ivCollect)
        tabAdapter.setOnItemChildClickListener {adapter, view, position ->
            lifecycleScope.launch {
                val model = adapter.data[position] as CreationListInfo
                // The flag is flipped on the row object itself, so the redraw and the database
                // update both see the new value. collectTime is stamped on every toggle, whether
                // the row is being collected or uncollected.
                model.isCollect = !model.isCollect
                model.collectTime = System.currentTimeMillis()
                // The adapter was filled from writingCreationList, so the same position points at
                // the same entry there; this keeps the flag in step for onResume.
                MyApplication.getInstance().writingCreationList.get(position).isCollect=model.isCollect
                adapter.notifyItemChanged(position)
                // The update comes after notifyItemChanged, so the icon changes before the row is
                // saved.
                DatabaseSingle.getInstance().db.creationListInfoDao().update(model)

            }
        }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            try {
                listcreationListInfo = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
                // Only entries 4 to 10 of the stored list are shown on this tab
                MyApplication.getInstance().writingCreationList = arrayListOf<CreationListInfo>()
               // If the table has fewer than 11 rows, one of these get calls throws. The empty
               // catch then leaves the adapter on its previous list, while writingCreationList
               // keeps only the entries added before the failure. For example, with 8 rows it ends
               // up holding the rows at indices 4 to 7.
               MyApplication.getInstance().writingCreationList.add(listcreationListInfo.get(4))
                MyApplication.getInstance().writingCreationList.add(listcreationListInfo.get(5))
                MyApplication.getInstance().writingCreationList.add(listcreationListInfo.get(6))
                MyApplication.getInstance().writingCreationList.add(listcreationListInfo.get(7))
                MyApplication.getInstance().writingCreationList.add(listcreationListInfo.get(8))
                MyApplication.getInstance().writingCreationList.add(listcreationListInfo.get(9))
                MyApplication.getInstance().writingCreationList.add(listcreationListInfo.get(10))

                tabAdapter.setList(MyApplication.getInstance().writingCreationList)
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-applies the app-wide writing list so collect changes made while away show here.
        tabAdapter.setList(MyApplication.getInstance().writingCreationList)
    }
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_inner_tab

    inner class RecyclerAdapterInner(layoutId: Int): BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutId) {
        private fun getImageResourceId(name: String): Int {
            // getIdentifier returns 0 when no drawable has this name, and setBackgroundResource(0)
            // then clears the image view's background.
            return this@WritingTabFragment.resources.getIdentifier(name, "drawable", context.packageName)
        }
        override fun convert(helper: BaseViewHolder, item: CreationListInfo) {
            helper.setBackgroundResource(R.id.imgSrc, getImageResourceId(item.image))
                .setText(R.id.tvTitle,item.title)
                .setImageResource(R.id.ivCollect,if (item.isCollect) {
                    R.mipmap.collect_s
                } else {
                    R.mipmap.collect_n
                
                })
                .setText(R.id.tvContext,item.introduction)
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
