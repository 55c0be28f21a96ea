/*
 * Builds a screen of six buttons that each open a chat in the hosting MainActivity with a fixed
 * prompt string from resources, plus a seventh button that opens a chat with the first model
 * returned by ChatAiActivity.getModelList. initData wires these buttons once. loadData reads all
 * creation-list records from the database during setup and again on every resume, and keeps them
 * in listcreationListInfo.
 */
package com.cynemex.ai15.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.databinding.FragmentMain2Binding
import com.cynemex.ai15.entity.ModelInfo
import kotlinx.coroutines.launch

class MainChatFragment : BaseFragment<FragmentMain2Binding>() {

    companion object {

        @JvmStatic
        fun newFragments(): MainChatFragment = MainChatFragment()
    }

    /**
     * This stays null until initData runs, and the g click handler depends on that assignment
     * having happened.
     */
    var mListChat: List<ModelInfo>? = null
    var listcreationListInfo: MutableList<CreationListInfo> = ArrayList()
    override fun initData() {
        mListChat = ChatAiActivity.getModelList(requireActivity())
        loadData()
        viewBinding.b.setOnClickListener {
            toChatActivityStr(getString(R.string.main2_text1))
        }
        viewBinding.c.setOnClickListener {
            toChatActivityStr(getString(R.string.xypgyaifz))
        }
        viewBinding.a.setOnClickListener {
            toChatActivityStr(getString(R.string.linClck3))
        }
        viewBinding.d.setOnClickListener {
            toChatActivityStr(getString(R.string.linClick4))
        }
        viewBinding.e.setOnClickListener {
            toChatActivityStr(getString(R.string.linClick5))
        }
        viewBinding.f.setOnClickListener {
            toChatActivityStr(getString(R.string.linClick6))
        }
        viewBinding.g.setOnClickListener {
            // If the model list is null or empty, or the host is not MainActivity, this line
            // throws. The exception is only printed, so the click does nothing.
            try {
                (activity as MainActivity).toChatActivityModel(mListChat!![0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Any database error is swallowed, and listcreationListInfo keeps whatever records it
            // held before.
            try {
                val modelConfigDao = DatabaseSingle.getInstance().db.creationListInfoDao()
                val data = modelConfigDao.getAll()
               listcreationListInfo = data.toMutableList()
            } catch (_: Exception) {

            }

        }
    }

    private fun toChatActivityStr(string: String) {
        // The cast works only while the fragment is attached to a MainActivity. Otherwise the
        // failure is printed and no chat opens.
        try {
            (activity as MainActivity)
                .toChatActivityStr(string)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_main2
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
