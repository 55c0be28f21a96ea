/*
 * Runs a chat screen with an AI model: messages sit in a RecyclerView, each turn is saved under a
 * modelType in a local database, and replies arrive through AiInterface. A ModelInfo extra opens a
 * named model whose stored history pages in on pull-to-refresh; a string extra sends that text at
 * once and skips every database write. sendData records the user row, adds a waiting row, sets
 * isResponse and calls requestData, whose StreamCallBack appends reply rows on the UI thread,
 * removes the waiting row and clears isResponse. filterContinuousList uses continuousPosition to
 * choose which recent messages go out as context, and a welcome row marked isIgnore heads each
 * fresh list.
 */
package com.cynemex.ai15.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.MyApplication
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.ChatHistoryOld
import com.cynemex.ai15.database.entity.ChatInfo
import com.cynemex.ai15.databinding.ActivityChatAiBinding
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.entity.IDialogCallBack
import com.cynemex.ai15.entity.IDialogOkCancelCallBack
import com.cynemex.ai15.entity.ModelInfo
import com.cynemex.ai15.entity.RefreshEventbus
import com.cynemex.ai15.ext.ensureLogin
import com.cynemex.ai15.net.AppExecutors
import com.cynemex.ai15.net.CacheUtils
import com.cynemex.ai15.net.ai.AiInterface
import com.cynemex.ai15.net.ai.StreamCallBack
import com.cynemex.ai15.net.constants.SysConfigEnum
import com.cynemex.ai15.util.ClipboardUtils
import kotlinx.coroutines.launch
import utils.AppDataRefresher
import utils.StatusBarHelper
import utils.StreamUtils
import utils.TimeFormatter
import utils.ToastUtils
import okhttp3.Call
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class ChatAiActivity : BaseActivity<ActivityChatAiBinding>() {

    /**
     * Assigned only when the ModelInfo extra is present; in the string-extra mode it stays
     * uninitialized and reading it throws UninitializedPropertyAccessException, which is why most
     * readers test mStrSendInit first.
     */
    internal lateinit var info: ModelInfo
    /**
     * The visible message list; besides drawing rows it supplies the request context and the
     * end-of-list indexes that hideWaiting and deleteErrorInfoDatabase depend on.
     */
    internal val adapter = RecyclerAdapter(R.layout.item_chat_ai)
    /**
     * True from sendData until over() or requestError(); while set, new sends are refused and back
     * press asks for confirmation.
     */
    internal var isResponse = false
    /**
     * Assigned only in the edit-menu branch of init; in every other mode it stays null and the ?.
     * visibility calls do nothing.
     */
    var imgviewRight: ImageView? = null
    /**
     * Count of stored rows for the current modelType; it sets the paging offset in getHistoryData
     * and decides whether welcome rows show the history hint.
     */
    internal var historyCount = 0

    /** 历史记录分页页码，每页 10 条 */
    private var page = 1
    /**
     * Id of the first row from getModelTypeLast, passed to every page query; it stays
     * Int.MAX_VALUE when nothing is stored.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    var mCall: Call? = null
    /**
     * Set at the start of onDestroy so stream callbacks that arrive afterwards skip state changes
     * and the error dialog.
     */
    var onDestroyFlag = false
    /**
     * Non-empty only for the string-extra entry and serves as the mode switch: rows use "definal"
     * as modelType, no system prompt is sent, and neither messages nor the summary are stored.
     */
    internal var mStrSendInit: String = ""

    /** 连续聊天时锁定的记录的锁定位置 **/
    internal var continuousPosition = -1

    override fun isUserEvent(): Boolean = true

    /**
     * Reads the extras, sets up one of three title-bar variants, wires the back button, then
     * either loads history and the welcome row or sends the passed-in text at once.
     */
    override fun init() {

        // ADJUST_RESIZE keeps the input bar above the soft keyboard, and STATE_HIDDEN keeps the
        // keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        StatusBarHelper.setup(this)

        val original = intent.getParcelableExtra<ModelInfo>("EXTRA_DATA")

        if (original == null) {
            // Without a ModelInfo the string extra is required; if both are missing, the !!
            // throws.
            mStrSendInit = intent.getStringExtra("EXTRA_DATA_CHAT_STR")!!
            getCustomTitle(getString(R.string.aiznzj))

        } else {
            info = original

            // Titles found in the category list get the collect button, the aiznzj title whose
            // text after "common" is not in the content list gets the edit menu, and custom chats
            // found by name get their own menu. The split("common")[1] calls need modelType to
            // contain "common", or indexing throws.
            if (!info.title.equals(getString(R.string.aiznzj)) && MyApplication.getInstance().getCategoryList().contains(
                    info.title
                )
            ) {
                //收藏按钮
                val img = findViewById<ImageView>(R.id.imgClickRight)
                if (img != null) {
                    img.setVisibility(View.VISIBLE)
                }

                // After toggleCollect the icon is chosen from info.isCollect again, so it shows
                // whatever state the toggle left in info.
                img.setOnClickListener(View.OnClickListener
                {
                    AppDataRefresher.toggleCollect(info, ClipboardUtils.getCollectList())
                    if (info.isCollect > 0) img?.setImageResource(R.mipmap.collect_new_s)
                    else img?.setImageResource(R.mipmap.collect_new_n)
                })

                // Shows the starting collect state before any click.
                if (info.isCollect > 0) img?.setImageResource(R.mipmap.collect_new_s)
                else img?.setImageResource(R.mipmap.collect_new_n)
            } else if (info!!.title.equals(getString(R.string.aiznzj)) && !MyApplication.getInstance().getContentList().contains(
                    info!!.modelType.split("common")[1]
                )
            ) {

                // Menu position 2 clears the history, position 3 opens feedback, and any other
                // position trims the list when it holds more than four rows, or clears it
                // otherwise.
                imgviewRight = setChatRightEdit { position ->

                    if (position == 2) {
                        clearChatHistory()

                    } else if (position == 3) {
                        var intentAbout = Intent(_this(), FeedBackActivity::class.java)
                        startActivity(intentAbout)

                    } else {
                        if (adapter.data.size > 4)
                            lifecycleScope.launch { trimChatList(adapter.data) }
                        else clearChatHistory()
                    }

                }
            } else if (MyApplication.getInstance().findChatByName(info.title) != null) {
                // Flag 1 opens the editor for this chat and flag 3 clears its history; any other
                // flag asks for confirmation, then removes the custom chat by the modelType found
                // under its title and closes the screen.
                setCustomChatRightEdit { flag ->
                    if (flag == 1) {
                        CreateChatActivity.startIntent(this@ChatAiActivity, info!!.title)
                    } else if (flag == 3) {
                        clearChatHistory()
                    } else {
                        val publicDialog9 = PublicDialog.createWithType(9)
                        publicDialog9.setOkCallback { txt ->
                            MyApplication.getInstance().removeChatByModelType(
                                MyApplication.getInstance()
                                    .findChatByName(info.title).modelType
                            )
                            ToastUtils.show(this@ChatAiActivity, "删除成功")
                            finish()
                        }
                        publicDialog9.show(supportFragmentManager, "pubdia9")
                    }
                }
            }
            getCustomTitle(info.title)
        }


        findViewById<ImageView>(R.id.imgClickFinish).setOnClickListener(View.OnClickListener
        {
            onBackPressed()
        })

        // The adapter and listeners must be attached before the welcome row or any message is
        // added.
        initView()
        if (TextUtils.isEmpty(mStrSendInit)) {
            lifecycleScope.launch { setIsRefreshAndWelcome(info) }
        } else {
            addFirstWelcome()
            // The free-text mode has no stored history, so pull-to-refresh is turned off.
            viewBinding.swipeRefresh.isEnabled = false
            viewBinding.editText.setText(mStrSendInit)
            // Sends the passed-in text straight away, through the same path as the send button.
            sendData()
        }
    }

    /**
     * Counts stored rows so pull-to-refresh is enabled only when history exists, and remembers the
     * id of the first row from getModelTypeLast. For the aiznzj title whose modelType suffix after
     * "common" is in the title list, that suffix is sent as the first question; for example
     * "commonFoo" splits into "" and "Foo", and "Foo" is sent.
     */
    private suspend fun setIsRefreshAndWelcome(info: ModelInfo) {
        if (!TextUtils.isEmpty(mStrSendInit)) {
            viewBinding.swipeRefresh.isEnabled = false
        } else {
            val db = DatabaseSingle.getInstance().db.chatInfoDao()
            historyCount = db.getModelTypeCount(info.modelType)
            viewBinding.swipeRefresh.isEnabled = historyCount > 0

            val dbData = db.getModelTypeLast(info.modelType)

            if (dbData != null && dbData.isNotEmpty()) {
                lastHistoryChatInfoId = dbData[0].id
            }
        }

        // Both branches add the welcome row first, so a question sent automatically appears below
        // it.
        if (info.title.equals(getString(R.string.aiznzj)) && MyApplication.getInstance().getTitleList().contains(
                info.modelType.split("common")[1]
            )
        ) {
            addFirstWelcome()
            viewBinding.editText.setText(info.modelType.split("common")[1])
            sendData()
        } else {
            addFirstWelcome()
        }


    }

    /**
     * Pull-to-refresh pages older history in, and the send button checks for empty text before
     * handing off to InitViewUseCountAction behind the login check.
     */
    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.swipeRefresh.setOnRefreshListener { lifecycleScope.launch { getHistoryData() } }
        viewBinding.sendLayout.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
                ToastUtils.show(_this(), "请输入内容")
                return@setOnClickListener
            }
            ensureLogin {
                InitViewUseCountAction(this@ChatAiActivity).invoke()
            }
        }

    }

    /**
     * Binds rows by role: 0 fills the AI bubble, 1 fills the user bubble, and 2 shows the animated
     * loading image. An AI row with isIgnore is drawn as the welcome header instead of a bubble.
     */
    inner class RecyclerAdapter(layoutID: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutID) {
        override fun convert(helper: BaseViewHolder, item: ChatInfo) {

            // showTime is non-empty only when recordAndShow judged that enough time had passed, so
            // most rows hide the time label.
            helper.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) helper.setText(R.id.tvTime, item.showTime)


            helper.getView<View>(R.id.aiLayout).visibility =
                if (item.role == 0) View.VISIBLE else View.GONE
            if (item.role == 0) helper.setText(R.id.tvAiContent, item.content)

            helper.getView<View>(R.id.meLayout).visibility =
                if (item.role == 1) View.VISIBLE else View.GONE
            if (item.role == 1) helper.setText(R.id.tvMeContent, item.content)

            helper.getView<View>(R.id.aiWaitingLayout).visibility =
                if (item.role == 2) View.VISIBLE else View.GONE
            val imgLoad = helper.getView<ImageView>(R.id.ivLoadAiMessage)
            imgLoad.visibility = if (item.role == 2) View.VISIBLE else View.GONE
            if (item.role == 2)
                Glide.with(context).asGif().load(R.drawable.load_ai_message).into(imgLoad)

            // Depends on layoutPosition at bind time, so it stays correct only because every
            // change calls notifyDataSetChanged, which rebinds the row that used to be last.
            helper.getView<View>(R.id.answerCompleteLayout).visibility =
                if (item.role == 0 && !item.isIgnore && helper.layoutPosition == adapter.data.size - 1) View.VISIBLE else View.GONE

            // While page is 1 no history has been loaded yet, so the hint invites a pull; after a
            // load it marks the boundary above the newer messages.
            helper.getView<View>(R.id.historyLayout).visibility =
                if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
            if (historyCount > 0 && item.isIgnore) {
                helper.setText(
                    R.id.tvHistoryContent,
                    if (page == 1) "下拉查看记录" else "以上是历史消息"
                )
            }

            val imgAi = helper.getView<View>(R.id.imgCopyVisibleAi)
            // The listener is set again on each bind because recycled views would otherwise copy
            // the text of an earlier item.
            imgAi.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    copyChatText(item.content)
                }
            })

            // The welcome row hides the normal AI bubble and shows the header block with icon,
            // greeting and quick prompts.
            if (item.role == 0 && item.isIgnore) {
                helper.getView<View>(R.id.aiLayout).visibility = View.GONE
                helper.getView<View>(R.id.linShowAIFirst).visibility = View.VISIBLE


                // The icon is found by resource name from info.img; getIdentifier returns 0 when
                // no drawable has that name.
                if (TextUtils.isEmpty(mStrSendInit) && MyApplication.getInstance().getCategoryList().contains(info!!.title)) {
                    helper.getView<ImageView>(R.id.imgSets).setImageResource(
                        resources.getIdentifier(
                            info!!.img, "drawable", packageName
                        )
                    )
                    helper.getView<TextView>(R.id.linVisibleFastTest).visibility = View.VISIBLE
                    helper.getView<LinearLayout>(R.id.linVisibleFast).visibility = View.VISIBLE


                    // Each known category title gets two preset prompts, and tapping one sends
                    // that prompt through sendDates.
                    if (info!!.title.equals("历史专家")) {
                        helper.getView<TextView>(R.id.tvClick1).setText(getString(R.string.lszj1))
                        helper.getView<TextView>(R.id.tvClick2).setText(getString(R.string.lszj2))
                        helper.getView<View>(R.id.tvClick1)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.lszj1))
                            })

                        helper.getView<View>(R.id.tvClick2)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.lszj2))
                            })

                    } else if (info!!.title.equals("生活经验")) {
                        helper.getView<TextView>(R.id.tvClick1).setText(getString(R.string.shjy1))
                        helper.getView<TextView>(R.id.tvClick2).setText(getString(R.string.shjy2))
                        helper.getView<View>(R.id.tvClick1)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.shjy1))
                            })
                        helper.getView<View>(R.id.tvClick2)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.shjy2))
                            })
                    } else if (info!!.title.equals("星座情感")) {
                        helper.getView<TextView>(R.id.tvClick1).setText(getString(R.string.xzqg1))
                        helper.getView<TextView>(R.id.tvClick2).setText(getString(R.string.xzqg2))
                        helper.getView<View>(R.id.tvClick1)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.xzqg1))
                            })
                        helper.getView<View>(R.id.tvClick2)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.xzqg2))
                            })
                    } else if (info!!.title.equals("饮食计划")) {
                        helper.getView<TextView>(R.id.tvClick1).setText(getString(R.string.ysjh1))
                        helper.getView<TextView>(R.id.tvClick2).setText(getString(R.string.ysjh2))
                        helper.getView<View>(R.id.tvClick1)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.ysjh1))
                            })
                        helper.getView<View>(R.id.tvClick2)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.ysjh2))
                            })
                    } else if (info!!.title.equals("高情商表达")) {
                        helper.getView<TextView>(R.id.tvClick1).setText(getString(R.string.gqsbd1))
                        helper.getView<TextView>(R.id.tvClick2).setText(getString(R.string.gqsbd2))
                        helper.getView<View>(R.id.tvClick1)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.gqsbd1))
                            })
                        helper.getView<View>(R.id.tvClick2)
                            .setOnClickListener(View.OnClickListener {
                                sendDates(getString(R.string.gqsbd2))
                            })
                    } else if (info.title.equals(getString(R.string.aiznzj))) {
                        helper.getView<LinearLayout>(R.id.linVisibleFast).visibility = View.GONE
                        helper.getView<TextView>(R.id.linVisibleFastTest).visibility = View.GONE
                    }

                    // The aiznzj entries whose suffix is in the title list show a fixed header
                    // string; all others show the model's greeting.
                    if (info.title.equals(getString(R.string.aiznzj)) && MyApplication.getInstance().titleList.contains(
                            info.modelType.split("common")[1]
                        )
                    ) {
                        helper.getView<TextView>(R.id.tvTitles)
                            .setText(getString(R.string.wsndaidhzj_text3333))
                    } else
                        helper.getView<TextView>(R.id.tvTitles).text = info!!.greeting


                } else {
                    helper.getView<TextView>(R.id.linVisibleFastTest).visibility = View.GONE
                    helper.getView<LinearLayout>(R.id.linVisibleFast).visibility = View.GONE
                    // The free-text entry has no ModelInfo, so its row shows its own greeting.
                    helper.getView<TextView>(R.id.tvTitles).text = if (TextUtils.isEmpty(mStrSendInit)) info!!.greeting else item.content
                    helper.getView<ImageView>(R.id.imgSets).setImageResource(
                        resources.getIdentifier(
                            "dh", "drawable", packageName
                        )
                    )
                }
            } else {
                helper.getView<View>(R.id.linShowAIFirst).visibility = View.GONE
                helper.getView<View>(R.id.aiLayout).visibility =
                    if (item.role == 0) View.VISIBLE else View.GONE
            }
        }

        /**
         * Puts a welcome row back when the list is empty before SendDatesUseCountAction runs, so
         * the list is never empty when messages are added.
         */
        private fun sendDates(text: String) {
            ensureLogin {
                if (adapter.data.isEmpty()) addFirstWelcome()
                SendDatesUseCountAction(this@ChatAiActivity, text).invoke()
            }
        }

        //显示等待item
        fun showWaiting() {
            // The placeholder carries time 0 and role 2, so it is drawn as the loading row and is
            // skipped by filterContinuousList.
            val item: ChatInfo = ChatInfo("", 2, 0L, "", "", false, 0)
            adapter.data.add(item)
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }



        //收回等待item
        fun hideWaiting() {
            // The placeholder is expected at the end, or one row earlier when a reply row has
            // already been added after it; for example with [welcome, user, waiting, reply] the
            // last row has role 0, so index 2 is removed.
            var index = adapter.data.size - 1
            if (adapter.data[index].role != 2) index = adapter.data.size - 2
            adapter.data.removeAt(index)
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }
    }

    /**
     * Replaces the whole list with one welcome row marked isIgnore. Ordinary models use their own
     * modelType and greeting; labelled models and the free-text mode use "definal" with the
     * default greeting.
     */
    private fun addFirstWelcome() {
        val list = ArrayList<ChatInfo>()

        if (TextUtils.isEmpty(mStrSendInit) && !MyApplication.getInstance().getLabelList()
                .contains(info.modelType)
        ) { //普通模型使用自身的欢迎语，否则使用默认欢迎语

            val item = ChatInfo(
                info.modelType, 0, 0L, "", info!!.greeting, true, 0
            )
            list.add(item)
        } else {

            val item = ChatInfo(
                "definal", 0, 0L, "", getString(R.string.wsndaidhzj_text2), true, 0
            )
            list.add(item)
        }
        adapter.setNewData(list)
    }

    /** 清空当前模型的聊天记录 **/
    private fun clearChatHistory() {
        // The database delete runs in a coroutine while the in-memory reset below happens at once;
        // page returns to 1 for the hint text, and continuousPosition returns to -1 so the next
        // request's context starts fresh.
        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.chatInfoDao()
            dao.delete(info.modelType)
        }
        historyCount = 0
        page = 1
        continuousPosition = -1
        adapter.data.clear()
        addFirstWelcome()
        imgviewRight?.visibility = View.GONE

    }

    private fun cancelLoading() {
        viewBinding.swipeRefresh.isRefreshing = false
    }

    //发送消息
    internal fun sendData() {
        if (TextUtils.isEmpty(viewBinding.editText.getText().toString())) {
            ToastUtils.show(_this(), "请输入文字")
            return
        }
        if (isResponse) {
            ToastUtils.show(_this(), "正在回答中，请回答完毕后再发送")
            return
        }
        // Rows in free-text mode are tagged "definal" because that mode has no model.
        val str = if (TextUtils.isEmpty(mStrSendInit)) info!!.modelType else "definal"
        saveChatSummary(viewBinding?.editText?.text.toString())
        recordAndShow(
            str, 1, System.currentTimeMillis(), viewBinding?.editText?.text.toString()
        )
        viewBinding.editText.setText("")
        adapter.showWaiting()
        isResponse = true
        requestData()
    }

    fun copyChatText(text: String) {
        ClipboardUtils.copy(this, text)
    }

    /**
     * Handles only events tagged 1000, copying the current chatBean's name, type, greeting and
     * system text into info, then retitles and rebinds so the header shows the new greeting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun constantEvent(refreshEventbus: RefreshEventbus) {
        if (refreshEventbus.tag == 1000) {
            info.title = MyApplication.getInstance().chatBean.name
            info.modelType = MyApplication.getInstance().chatBean.modelType
            info.greeting = MyApplication.getInstance().chatBean.content
            info.system = MyApplication.getInstance().chatBean.essentialinformation
            setCustomTitleText(info.title)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Keeps one summary row per modelType: the first message inserts a ChatHistoryOld with display
     * name and icon, and later messages overwrite its text and time. It is skipped in free-text
     * mode or when the model has no display name.
     */
    internal fun saveChatSummary(str: String) {
        try {
            if (TextUtils.isEmpty(mStrSendInit)) {
                val displayName = MyApplication.getInstance().getDisplayName(info.modelType)
                if (!TextUtils.isEmpty(displayName)) {
                    lifecycleScope.launch {
                        val count =
                            DatabaseSingle.getInstance().db.chatHistoryOldDao()
                                .getModelTypeCount(info.modelType)
                        if (count <= 0) {
                            DatabaseSingle.getInstance().db.chatHistoryOldDao()
                                .insert(
                                    ChatHistoryOld(
                                        info!!.modelType,
                                        System.currentTimeMillis(),
                                        displayName,
                                        str,
                                        MyApplication.getInstance().getIconRes(info.modelType)
                                    )
                                )
                        } else {
                            val oldInfo =
                                DatabaseSingle.getInstance().db.chatHistoryOldDao()
                                    .getInfoInModelTypeSingle(info.modelType)
                            oldInfo.setContext(str)
                            oldInfo.setTime(System.currentTimeMillis())
                            DatabaseSingle.getInstance().db.chatHistoryOldDao().update(oldInfo)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs the request on the network executor, with the context from filterContinuousList and the
     * model's system text. Each responseStr given to singleTalk becomes its own AI row on the UI
     * thread, startNext removes the waiting row, over() clears isResponse, and requestError
     * removes the waiting row and offers to delete the failed message.
     */
    internal fun requestData() {
        AppExecutors.runNetworkIO {
            try {
                var systemTips: String? = ""
                if (TextUtils.isEmpty(mStrSendInit)) systemTips = info!!.system
                AiInterface.requestResponse(
                    this@ChatAiActivity,
                    filterContinuousList(),
                    systemTips,
                    object : StreamCallBack {
                        override fun singleTalk(responseStr: String?) {
                            runOnUiThread {
                                try {

                                    recordAndShow(
                                        if (TextUtils.isEmpty(mStrSendInit)) info!!.modelType else "definal",
                                        0,
                                        System.currentTimeMillis(),
                                        responseStr!!
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }

                        override fun startNext() {
                            adapter.hideWaiting()
                        }

                        override fun over() {
                            // After onDestroy the flag is left as it is, since no later send can
                            // happen.
                            if (onDestroyFlag) {
                                return
                            }

                            isResponse = false

                        }

                        override fun requestError() {
                            adapter.hideWaiting()
                            if (onDestroyFlag) {
                                return
                            }
                            isResponse = false
                            val dialog8 =
                                PublicDialog.createWithType(8)
                            dialog8.setOkCallback(object : IDialogCallBack {
                                override fun ok(txt: String) {
                                    // Deletes the unanswered user message from the list and the
                                    // database when the dialog is confirmed.
                                    lifecycleScope.launch { deleteErrorInfoDatabase() }
                                }
                            })
                            dialog8.show(supportFragmentManager, "PublicDialog8")

                        }

                        // Too-long requests are handed to RequestDataListener.
                        override fun toLongError() {
                            RequestDataListener(this@ChatAiActivity).onToLongError()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Picks the failed user message: the second-to-last row if it has role 1, otherwise the last
     * row. With [welcome, user] after the waiting row is gone, the second-to-last is the welcome
     * row, so index 1 is chosen. The database row is matched by its time value.
     */
    internal suspend fun deleteErrorInfoDatabase() {
        val index =
            if (adapter.data[adapter.data.size - 2].role == 1) adapter.data.size - 2 else adapter.data.size - 1
        var data = adapter.data[index]
        val db = DatabaseSingle.getInstance().db.chatInfoDao()
        db.delete(data.time)
        adapter.data.removeAt(index)
        adapter.notifyDataSetChanged()
    }

    //本地数据库与展示
    internal fun recordAndShow(
        modelType: String,
        role: Int,
        time: Long,
        content: String
    ) {
        // A time label is added only to user messages sent more than 300000 ms (five minutes)
        // after the previous row; with the previous row at 10:00:00 and a send at 10:06:00 the gap
        // is 360000, so "10:06" is shown.
        val showTime: String =
            if (role == 1 && adapter.data.size > 0 && time - adapter.data[adapter.data.size - 1].time > 300000L)
                TimeFormatter.format(time, "HH:mm")
            else ""
        val info: ChatInfo = ChatInfo(modelType, role, time, showTime, content, false, 0)
        adapter.data.add(info)
        adapter.notifyDataSetChanged()
        // Once a message exists there is something to edit or trim, so the edit button is shown.
        imgviewRight?.visibility = View.VISIBLE
        viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)

        if (TextUtils.isEmpty(mStrSendInit))
            lifecycleScope.launch { setDatabase(info) }
    }

    private suspend fun setDatabase(info: ChatInfo) {
        val db =
            DatabaseSingle.getInstance().db
        db.chatInfoDao().insert(info)
    }


    /** 翻页加载更多的会话数据 **/
    internal suspend fun getHistoryData() {
        val offset = historyCount - page * 10
        val limit = if (offset < 0) 10 - (0 - offset) else 10

        val db = DatabaseSingle.getInstance().db
        val data: List<ChatInfo> =
            db.chatInfoDao().getInfoInModelTypePage(info.modelType, lastHistoryChatInfoId, limit, offset)

        if (data.isNotEmpty()) {
            adapter.data.addAll(0, data)
            adapter.notifyDataSetChanged()
            page++
            imgviewRight?.visibility = View.VISIBLE
        }
        cancelLoading()
        if (data.size < 10 || offset <= 0) {
            viewBinding.swipeRefresh.isEnabled = false
        }

    }

    /** 筛选连续聊天中需要继续的回答列表 **/
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        // Keeps user and AI rows that are neither the welcome row nor given a non-zero id, so the
        // waiting placeholder and any row with an id are left out.
        var aiAnswerInfos =
            adapter.data.filter { it.role == 0 || it.role == 1 }.filter { it.isIgnore == false }
                .filter { it.id == 0 }

        val newAnswerInfos = ArrayList<ChatInfo>()
        aiAnswerInfos.forEachIndexed { index, chatInfo ->
            if (index > continuousPosition) newAnswerInfos.add(chatInfo)
        }
        val noNeedAddInfo = ArrayList<ChatInfo>()
        // The configured count is doubled because each exchange is a user message plus a reply.
        val continuousCount: Int = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2
        // When the rows after continuousPosition exceed the limit, only the latest message is sent
        // and continuousPosition moves to size - 2 of the filtered list. With a limit of 6,
        // position -1 and seven messages, only index 6 is sent and the position becomes 5, so the
        // next request starts from index 6.
        if (newAnswerInfos.size > continuousCount) {
            noNeedAddInfo.add(newAnswerInfos[newAnswerInfos.size - 1])
            continuousPosition = aiAnswerInfos.size - 2
        } else noNeedAddInfo.addAll(newAnswerInfos)

        return noNeedAddInfo
    }


    /**
     * While a reply is streaming, confirms before leaving; on OK, one of two cleanup coroutines is
     * chosen by title and modelType, and the screen closes even when that choice throws, since
     * finish() follows the catch.
     */
    override fun onBackPressed() {
        if (isResponse) { //正在回答中，退出前弹窗确认
            var dialog6 = PublicDialog.createWithType(6)
            dialog6.setOkCancelCallback(object : IDialogOkCancelCallBack {
                override fun ok(txt: String) {
                    try {
                        if (!info.title.equals(getString(R.string.aiznzj))) {

                            lifecycleScope.launch { clearErrorInfoFromBackOk1() }
                        } else if (info.modelType.contains("common") && MyApplication.getInstance().titleList.contains(
                                info.modelType.split("common")[1]
                            )
                        ) {
                            lifecycleScope.launch { clearErrorInfoFromBackOk2() }
                        }
                    } catch (e: Exception) {
                    }
                    finish()
                }

                override fun cancel() {
                }

            })
            dialog6.show(getSupportFragmentManager(), "PublicDialog6")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Set before super.onDestroy() so callbacks still running see the screen as closing.
        onDestroyFlag = true
        super.onDestroy()
        if (mCall != null) {
            mCall!!.cancel()
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_ai
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, info: ModelInfo) {
            val intent = Intent(context, ChatAiActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, str: String) {
            val intent = Intent(context, ChatAiActivity::class.java)
            intent.putExtra("EXTRA_DATA_CHAT_STR", str)
            context.startActivity(intent)
        }

        /**
         * Builds the model list from the JSON array in assets/model.json and marks each entry
         * collected or not. title is read with getString and throws when absent, while the other
         * fields default to empty; any exception makes the whole call return an empty list.
         */
        @JvmStatic
        fun getModelList(context: Context): List<ModelInfo> {
            return try {
                val list = ArrayList<ModelInfo>()
                val assets = context.assets

                val jsonStr = StreamUtils.readAll(assets.open("model.json")).toString()
                val jsonArray = JSONArray(jsonStr)

                val collectList = ClipboardUtils.getCollectList()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.optJSONObject(i)
                    val modelInfo = ModelInfo(
                        obj.getString("title"),
                        obj.optString("modelType"),
                        obj.optString("greeting"),
                        obj.optString("system"),
                        0,
                        obj.optString("img"), 0, obj.optString("greeting2")
                    )
                    AppDataRefresher.markCollect(modelInfo, collectList)
                    list.add(modelInfo)
                }
                list
            } catch (e: Exception) {
                ArrayList<ModelInfo>()
            }
        }
    }
}
