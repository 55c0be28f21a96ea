/*
 * Fragment that shows a two-column grid of saved chat beans above a three-page ViewPager whose tab
 * headers stay in step with the current page. initData wires the grid first, then the pager, then
 * the create buttons and tab clicks, all through viewBinding. The grid is reloaded from
 * ClipboardUtils.loadChatBeans in getDate on every onResume and again after a removal. Tapping a
 * grid item opens ChatAiActivity with a ModelInfo built from that bean. Tapping its collect icon
 * asks for confirmation, removes chats by that bean's modelType and reloads. Page changes and tab
 * clicks both go through selectTab, which restyles the headers and sets the page.
 */
package com.cynemex.ai15.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.MyApplication
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.databinding.FragmentCreationBinding
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.entity.AiChatBean
import com.cynemex.ai15.entity.ModelInfo
import com.cynemex.ai15.entity.ModelJsonCollectBean
import com.cynemex.ai15.ui.adapter.VFAdapter
import com.cynemex.ai15.util.ClipboardUtils
import java.util.LinkedList

class CreationFragments  : BaseFragment<FragmentCreationBinding?>(){
    /**
     * Built when the fragment is constructed, before any view exists; adapter() attaches it to the
     * RecyclerView later.
     */
    private val chatAdapter = ChatBeanAdapter( R.layout.adapter_more_fun3)
    companion object {
        @JvmStatic
        fun newFragments(): CreationFragments {
            return CreationFragments()
        }
    }

    /**
     * Holds the list from the latest getDate call, including null when nothing was loaded.
     */
    var mListChat: LinkedList<AiChatBean>? = null

    /**
     * viewPagers appends three fragments here, so it holds three entries after one call and more
     * if that method runs again.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_creation
    }

    override fun initData() {
        super.initData()
        adapter();
        viewPagers();

        viewBinding!!.btnCreate.setOnClickListener {
            startActivity(Intent(requireActivity(), CreateChatActivity::class.java))
        }
        viewBinding!!.btnCreateChat.setOnClickListener {
            startActivity(Intent(requireActivity(), CreateChatActivity::class.java))
        }

        viewBinding!!.tabLayout1.setOnClickListener{selectTab(0)}
        viewBinding!!.tabLayout2.setOnClickListener{selectTab(1)}
        viewBinding!!.tabLayout3.setOnClickListener{selectTab(2)}
    }

    override fun onResume() {
        super.onResume()
        getDate()
    }

    private fun adapter(){
        viewBinding!!.recyclerView.layoutManager = GridLayoutManager(context, 2)
        viewBinding!!.recyclerView.adapter = chatAdapter


        // Position indexes chatAdapter.data. The bean's name, modelType, content and
        // essentialinformation are copied into ModelInfo, and the remaining arguments are fixed
        // values.
        chatAdapter.setOnItemClickListener { adapter, view, position ->
            val modelInfo =
                ModelInfo(
                    chatAdapter.data[position].name,
                    chatAdapter.data[position].modelType,
                    chatAdapter.data[position].content,
                    chatAdapter.data[position].essentialinformation,
                    1,
                    "dh",
                    0,
                    ""
                )
            ChatAiActivity.startActivity(requireActivity(),modelInfo)
        }
        // Only taps on ivCollect reach the child-click listener below.
        chatAdapter.addChildClickViewIds(R.id.ivCollect)
        chatAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dialog = PublicDialog.createWithType(9)
            // data[position] is read when OK is pressed, not when the icon was tapped. getDate
            // then reloads so the grid reflects the removal.
            dialog.setOkCallback{
                MyApplication.getInstance().removeChatByModelType(chatAdapter.data[position].modelType);
                getDate()
            }
            dialog.show(childFragmentManager,"pubdia9");
        }

    }

    var list = mutableListOf<CreationListInfo>();
    inner class RecyclerAdapter(layoutId: Int): BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutId) {


        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            // getIdentifier looks up a drawable by name and returns 0 when none has that name.
            val resourceId = getImageResourceId(item.image);
            holder.setImageResource(R.id.imgSrc, resourceId)
            holder.setText(R.id.tvTitle,item.title)
            // The filled or empty collect icon follows the boolean isCollect.
            holder.setImageResource(R.id.ivCollect, if (item.isCollect) R.mipmap.collect_s else R.mipmap.collect_n)
            holder.setText(R.id.tvContext,item.introduction)
        }

        private fun getImageResourceId(imageName: String?): Int {
            return resources.getIdentifier(imageName, "drawable", context.getPackageName())
        }
    }

    inner class ModelCollectAdapter(layoutId: Int): BaseQuickAdapter<ModelJsonCollectBean, BaseViewHolder>(layoutId) {


        override fun convert(holder: BaseViewHolder, item: ModelJsonCollectBean) {
            // Here img is used directly as a resource id, and the collect icon is filled only when
            // isCollect equals 1.
            holder.setImageResource(R.id.imgSrc, item.img)
            holder.setText(R.id.tvTitle,item.title)
            holder.setImageResource(R.id.ivCollect, if (item.isCollect==1) R.mipmap.collect_s else R.mipmap.collect_n)
            holder.setText(R.id.tvContext,item.context)
        }

        private fun getImageResourceId(imageName: String?): Int {
            return resources.getIdentifier(imageName, "drawable", context.getPackageName())
        }
    }

    inner class ChatBeanAdapter(layoutId: Int): BaseQuickAdapter<AiChatBean, BaseViewHolder>(layoutId) {


        /**
         * Binds only the title and text. The imgSrc and ivCollect views in the row are left as the
         * layout defines them.
         */
        override fun convert(holder: BaseViewHolder, item: AiChatBean) {
            // 设置标题
            holder.setText(R.id.tvTitle,item.name)
            holder.setText(R.id.tvContext,item.content)
        }
    }

    /**
     * A null or empty result hides the grid but leaves the adapter's old data in place. Any
     * exception while loading is printed and the views stay as they were.
     */
    private fun getDate(){
        try {
            val list = ClipboardUtils.loadChatBeans();
            this.mListChat=list;
            if (list==null || list.isEmpty()){
                viewBinding!!.recyclerView.visibility=View.GONE
            }else{
                chatAdapter.setList(mListChat)
                viewBinding!!.recyclerView.visibility=View.VISIBLE
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Example: i=1 makes tvTab2 white and the other two #A7A7C0, and shows only indicator2.
     * INVISIBLE keeps the other indicators' space so the headers don't shift.
     */
    private fun selectTab(i:Int){
        viewBinding!!.tvTab1.setTextColor(if (i==0) Color.parseColor("#ffffff") else Color.parseColor("#A7A7C0"))
        viewBinding!!.tvTab2.setTextColor(if (i==1) Color.parseColor("#ffffff") else Color.parseColor("#A7A7C0"))
        viewBinding!!.tvTab3.setTextColor(if (i==2) Color.parseColor("#ffffff") else Color.parseColor("#A7A7C0"))

        viewBinding!!.indicator1.visibility=if (i==0) View.VISIBLE else View.INVISIBLE
        viewBinding!!.indicator2.visibility=if (i==1) View.VISIBLE else View.INVISIBLE
        viewBinding!!.indicator3.visibility=if (i==2) View.VISIBLE else View.INVISIBLE
        // When the page changes, onPageSelected calls selectTab again with the same index. That
        // second call finds the page already current, so it does not loop.
        viewBinding!!.viewPager.currentItem=i;
    }

    private fun viewPagers(){
        mFragments.add(MediaToolTabFragment.newFragments());
        mFragments.add(WritingTabFragment.newFragments());
        mFragments.add(AssistantTabFragment.newFragments());

        // VFAdapter gets the fragment list, the child fragment manager and the pager itself.
        viewBinding!!.viewPager.adapter = VFAdapter(
            mFragments,
            childFragmentManager,
            viewBinding!!.viewPager
        )

        // With three pages, a limit of 3 keeps every page created while the user moves between
        // them.
        viewBinding!!.viewPager.offscreenPageLimit = 3;
        viewBinding!!.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                v: Float,
                @Px i1: Int
            ) {
            }

            // Swipes reach the headers through this call, so swiping and tapping end in the same
            // state.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ViewPager2 adapter that returns stored fragment instances. setFragmentList must be called
     * before pages are requested: with no list, getItemCount reports 0 and createFragment would
     * throw on the null list.
     */
    class FragmentListAdapter(fragmentActivity: Fragment) : FragmentStateAdapter(fragmentActivity) {
        private var fragmentList: List<Fragment>? = null

        override fun createFragment(position: Int): Fragment {
            return fragmentList!![position]
        }

        override fun getItemCount(): Int {
            return if (fragmentList == null) 0 else fragmentList!!.size
        }

        fun setFragmentList(fragmentList: List<Fragment>?) {
            this.fragmentList = fragmentList
        }
    }
}
