/*
 * Shows the user's collected items in a list, offers a clear-all action, and opens the right
 * screen when an item is tapped. Every onResume calls loadData, which rebuilds the list from
 * MyApplication's collected items plus each model from ChatAiActivity.getModelList whose isCollect
 * is 1. That list then goes into historyAdapter and chooses between the list view and the empty
 * view. Clearing all works on the adapter's current list: it unmarks each item, writes the list to
 * the database, then tells other screens to refresh through AppDataRefresher and an EventBus
 * event.
 */
package com.cynemex.ai15.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.MyApplication
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.databinding.ActivityCollectBinding
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.entity.RefreshCreationListDataEventBus
import com.cynemex.ai15.ui.adapter.CollectAdapter
import utils.AppDataRefresher
import utils.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CollectActivity : BaseActivity<ActivityCollectBinding?>() {
    /**
     * Replaced on every loadData call, so it only holds what the latest resume produced.
     */
    var list= mutableListOf<CreationListInfo>();
    var historyAdapter: CollectAdapter? = null
    override fun isUserADControl(): Boolean {
        return true
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_collect
    }

    override fun init() {
        getCustomTitle("我的收藏");

        // Starts empty; loadData fills it on the first onResume, which runs after init.
        historyAdapter=CollectAdapter(this, arrayListOf());
        historyAdapter!!.setOnItemClickListener {
            // A title found in the category list opens a chat through toChatActivity; any other
            // title, such as a custom item, opens CreationActivity with the whole item.
            if (MyApplication.getInstance().getCategoryList().contains(it.title)){
                toChatActivity(it.title);
            }else{
                CreationActivity.startActivity(this,it);
            }
        }

        viewBinding!!.commitLayout.setOnClickListener {
            val dialog: PublicDialog =
                PublicDialog.createWithType(5)
            dialog.setOkCallback {
                // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    try {
                        // Items are changed in place, so the same objects that are passed to
                        // update carry isCollect=false.
                        for (item in historyAdapter!!.list){
                            item.isCollect=false
                        }

                        // If any step in this block throws, the exception is swallowed and the
                        // later steps, including the switch to the empty view, do not run.
                        DatabaseSingle.getInstance().db.creationListInfoDao()
                            .update(historyAdapter!!.list)
                        AppDataRefresher.refresh();
                        EventBus.getDefault().post(RefreshCreationListDataEventBus())
                        viewBinding!!.commitLayout.visibility=View.GONE
                        viewBinding!!.notDateLayout.visibility=View.VISIBLE
                        viewBinding!!.recyclerView.visibility=View.GONE
                    }catch (e: Exception){

                    }
                }
            }
            dialog.show(supportFragmentManager, "PublicDialog1")
        }

        viewBinding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding!!.recyclerView.adapter = historyAdapter

        adControl.setAdLayout(viewBinding!!.adLayout,this)
    }

    override fun onResume() {
        super.onResume()
        loadData();
    }

    private fun loadData(){
        list= MyApplication.getInstance().getCollectedItems();
        //合成自定义角色
        val modelList = ChatAiActivity.getModelList(this);
        if (modelList.size>0){
            for (i in modelList){
                if (i.isCollect==1){
                    // Only collected models are turned into list entries here, with title,
                    // greeting2 and the image as a string filled in positionally.
                    list.add(CreationListInfo(i.title,i.greeting2,"???",0,0,""+i.img,"",arrayListOf(),true,false,false));
                }
            }
        }

        // When the list is empty, the adapter keeps its previous contents; only the views are
        // switched, so the old rows are hidden rather than cleared.
        if (list.size>0){
            viewBinding!!.commitLayout.visibility=View.VISIBLE;
            historyAdapter?.list=list
            viewBinding!!.notDateLayout.visibility=View.GONE
            viewBinding!!.recyclerView.visibility=View.VISIBLE
        }else{
            viewBinding!!.commitLayout.visibility=View.GONE
            viewBinding!!.notDateLayout.visibility=View.VISIBLE
            viewBinding!!.recyclerView.visibility=View.GONE
        }
    }

    /**
     * Looks the name up in the model list with findModelInfo. A miss shows a retry toast, and a
     * failure while starting the chat is only printed.
     */
    private fun toChatActivity(name: String) {
        val modelList =
            ChatAiActivity.getModelList(this)
        val modelInfo = MyApplication.findModelInfo(
            (modelList),
            name
        )
        if (modelInfo != null) {
            try {
                ChatAiActivity.startActivity(this, modelInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.show(this, "数据不正确，请重试~")
        }
    }
}
