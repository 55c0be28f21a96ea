/*
 * Lists chat models vertically and opens a chat screen for a tapped row. Each resume reloads the
 * list from ChatAiActivity.getModelList and shows it without its first entry, so adapter row p is
 * list index p+1. A tap on a row looks the model up again by its title. A tap on the collect icon
 * passes that row's ModelInfo to AppDataRefresher.toggleCollect and then redraws only that row.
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
import com.cynemex.ai15.databinding.FragmentInnerTab2Binding
import com.cynemex.ai15.entity.ModelInfo
import com.cynemex.ai15.util.ClipboardUtils
import kotlinx.coroutines.launch
import utils.AppDataRefresher
import utils.ToastUtils

class AssistantTabFragment : BaseFragment<FragmentInnerTab2Binding>() {

    /**
     * Holds the last list read in onResume, including the first entry that the adapter skips.
     */
    var mListChat: List<ModelInfo>? = null
    val tabAdapter = RecyclerAdapterInner(R.layout.adapter_inner_tab)

    override fun initData() {
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        viewBinding.recyclerView.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { adapter, view, position ->

            toChatActivity(tabAdapter.data[position].title)
        }
        //注册item子view点击事件事件
        tabAdapter.addChildClickViewIds(R.id.ivCollect)
        // toggleCollect runs inside the fragment's lifecycle scope, and notifyItemChanged comes
        // after it so that convert redraws the icon once the call returns.
        tabAdapter.setOnItemChildClickListener { adapter, _, position ->
            lifecycleScope.launch {
                val dataInfo = tabAdapter.data[position]
                AppDataRefresher.toggleCollect(dataInfo, ClipboardUtils.getCollectList())
                tabAdapter.notifyItemChanged(position)



            }

        }

    }

    companion object {
        @JvmStatic
        fun newFragments() = AssistantTabFragment()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_inner_tab2

    /**
     * Looks the model up by title in a freshly read list instead of using the row object. When no
     * title matches, a toast asks the user to retry. Exceptions from starting the activity are
     * printed and dropped.
     */
    private fun toChatActivity(title: String) {
        MyApplication.findModelInfo(ChatAiActivity.getModelList(requireActivity()), title)?.let {
            try {
                ChatAiActivity.startActivity(requireActivity(),it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: run {
            ToastUtils.show(requireActivity(), "数据不正确，请重试~")
        }
    }

    override fun onResume() {
        super.onResume()

        mListChat = ChatAiActivity.getModelList(requireActivity())
        // toMutableList makes a copy before removeAt(0), so the list kept in mListChat still has
        // its first entry. This line expects at least one entry.
        tabAdapter.setList(mListChat!!.toMutableList().apply { removeAt(0) })



    }

    inner class RecyclerAdapterInner(layoutId: Int) : BaseQuickAdapter<ModelInfo, BaseViewHolder>
        (layoutId) {
        override fun convert(holder: BaseViewHolder, item: ModelInfo) {
            val imgResId = getImageResourceId(item.img)
            holder.setBackgroundResource(R.id.imgSrc, imgResId)
            holder.setText(R.id.tvTitle, item.title)
            holder.setImageResource(
                R.id.ivCollect,
                if (item.isCollect == 1) R.mipmap.collect_s else R.mipmap.collect_n
            )
            holder.setText(R.id.tvContext, item.greeting2)
        }

        /**
         * getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
         * then clears the background.
         */
        private fun getImageResourceId(imageName: String): Int {
            return resources.getIdentifier(imageName, "drawable", context.packageName)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
