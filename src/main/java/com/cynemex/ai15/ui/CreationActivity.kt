/*
 * Shows a generation form described by a CreationListInfo from the intent, sends the filled-in
 * values to AiInterface and shows the returned text in a list footer. RecyclerAdapter draws three
 * kinds of rows and writes every edit into sendRecordData, keyed by item type plus title. init
 * reads that same map to check required fields and to build the prompt sentence. A request runs
 * only after the login check and the getAiUseCount and ensureUsePay gates. A successful result is
 * saved as a CreationRecordInfo, which the footer's copy and export actions then read, and
 * onDestroy cancels the call that onCancel handed over.
 */
package com.cynemex.ai15.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.MyApplication
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.database.entity.CreationRecordInfo
import com.cynemex.ai15.databinding.ActivityCreationBinding
import com.cynemex.ai15.dialog.DialogCreation
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.entity.CreationContentInfo
import com.cynemex.ai15.entity.IDialogCallBack
import com.cynemex.ai15.entity.IDialogOkCancelCallBack
import com.cynemex.ai15.entity.IDialogSelectCallBack
import com.cynemex.ai15.entity.RefreshCreationListDataEventBus
import com.cynemex.ai15.entity.RefreshHistoryEventBus
import com.cynemex.ai15.ext.ensureUsePay
import com.cynemex.ai15.ext.ensureWriteAndReadPermission
import com.cynemex.ai15.ext.getAiUseCount
import com.cynemex.ai15.ext.toast
import com.cynemex.ai15.net.CacheUtils
import com.cynemex.ai15.net.ai.AiInterface
import com.cynemex.ai15.util.ClipboardUtils
import com.cynemex.ai15.util.KotlinUtils
import kotlinx.coroutines.launch
import tools.ExportResultHelper
import utils.PreferenceStore
import utils.StatusBarHelper
import utils.ToastUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * Screen for one creation template, opened through the companion startActivity with the template
 * as a Parcelable extra.
 */
class CreationActivity : BaseActivity<ActivityCreationBinding>() {

    /**
     * Set only from AiInterface's onCancel callback; onDestroy cancels it when present.
     */
    var mCall: Call? = null

    /**
     * Assigned at the start of init from the "EXTRA_DATA" extra; the adapter's select dialog and
     * the generate button both read it, so it must be set before any row is bound.
     */
    lateinit var info: CreationListInfo

    /**
     * Binds one row per CreationContentInfo by itemType: 1 is a pick-from-list row, 2 is free text
     * with an optional length cap, and 3 is a short field whose limit may come from its prompt
     * text. Every row stores its value under itemType followed by title, so an item of type 2
     * titled "主题" uses the key "2主题".
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) : BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {

        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
        }

        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when(helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.tvTitle,item.title)
                    // Tapping the row opens DialogCreationSelect with the current map, this item
                    // and the template. On ok, the map the dialog returns replaces sendRecordData
                    // as a whole, and the chosen text is shown.
                    helper.getView<LinearLayout>(R.id.linClickDialog).setOnClickListener {
                        val dialog = DialogCreationSelect.newInstance()!!
                        dialog.setDialog(object : IDialogSelectCallBack {
                            override fun ok(txt: MutableMap<String, String>, str: String) {
                                // This swaps the whole map reference, so every other row's stored
                                // value now comes from the map the dialog returned.
                                sendRecordData = txt
                                helper.setText(R.id.tvTitle2,str)
                            }

                            override fun cancel() {

                            }
                        }, sendRecordData, item, info)
                        dialog.show(supportFragmentManager, "DialogCreationSelect")
                    }
                    try {
                        var str: String? = null

                        // A select row stores the index of its chosen option as a string; init
                        // seeds "0", so before any choice this reads item.data[0].
                        val s = sendRecordData[(item.itemType.toString() + "" + item.title)]?.toInt()
                        if (item.data != null && s != null) {
                            str = item.data!![s]
                        }
                        // If the stored value is not an integer, toInt throws and the catch skips
                        // this setText.
                        helper.setText(R.id.tvTitle2, str)
                    }catch (e:Exception){
                    }
                }
                2 -> {
                    // setGone(id, true) hides the view, so the clear button and the counter appear
                    // only when their flags are true.
                    helper.setGone(R.id.llClear,!(item.showClearTextType2))
                    helper.setGone(R.id.tvNum,!item.showNumType2)
                    helper.setText(R.id.tvTitle,"${item.title}")
                    helper.setGone(R.id.tvNotNull,!item.notNull)
                    val editText = helper.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    helper.getView<View>(R.id.llClear).setOnClickListener {
                        editText.setText("")
                    }
                    // A recycled row drops the watcher of the item it showed before.
                    (editText.getTag(R.id.edittext) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // Caps the text at maxType2 characters. For example, with maxType2 50 and 53
                    // characters pasted, characters 50 to 53 are deleted and the counter reads
                    // "50/50". The delete triggers this callback again, and that second pass finds
                    // the length within the cap. Without a counter, a maxType2 of -1 or 0 means no
                    // cap. Every change is written back into the map.
                    editText.addTextChangedListener(object : TextWatcher{
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            if (item.showNumType2) {
                                if (s.length > item.maxType2) s.delete(item.maxType2, s.length)
                                helper.setText(R.id.tvNum, "${s.length}/${item.maxType2}")
                            }else{
                                if (item.maxType2 != -1 && item.maxType2 != 0){
                                    if (s.length > item.maxType2) s.delete(item.maxType2, s.length)
                                }
                            }
                            sendRecordData[item.itemType.toString() + "" +item.title] = s.toString()
                        }
                    }.also { editText.setTag(R.id.edittext, it) })
                    if (item.showNumType2){
                        // The counter starts at zero; the setText below runs the watcher just
                        // added, which sets the real count and writes the same value back into the
                        // map.
                        helper.setText(R.id.tvNum, "0/${item.maxType2}")
                    }
                    // With no stored entry this sets null, which gives an empty field; the watcher
                    // then stores "" for this key.
                    editText.setText(sendRecordData[item.itemType.toString() + "" + item.title])
                }
                3 -> {
                    helper.setText(R.id.tvTitle,item.title)
                    helper.setGone(R.id.tvNotNull,!item.notNull)
                    // The page-count row shows the unit label "页" in dark grey in place of a
                    // counter; if showNumType3 is set, the counter text below overwrites the
                    // label.
                    if (item.title == "PPT页数"){
                        helper.setGone(R.id.tvNumType3,false)
                        helper.setText(R.id.tvNumType3,"页")
                        helper.setTextColor(R.id.tvNumType3,Color.parseColor("#333333"))
                    }else{
                        helper.setGone(R.id.tvNumType3,!item.showNumType3)
                    }

                    val editText = helper.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt

                    // The two fixed titles always get a digits-only keyboard. Other rows get one
                    // only when their prompt contains one of the two "not more than" phrases.
                    if (item.title != "字数" && item.title != "PPT页数"){
                        if (item.inputPrompt!!.contains("字数不要超过") || item.inputPrompt!!.contains("不超过")){
                            editText.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                    }else{
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }

                    (editText.getTag(R.id.edittext) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // Unlike type 2, the stored text is restored before the new watcher is
                    // attached, so restoring it does not rerun the limit logic and the counter is
                    // filled in by hand on the next line.
                    editText.setText(sendRecordData[item.itemType.toString() + "" + item.title])
                    if (item.showNumType3){
                        helper.setText(R.id.tvNumType3, "${editText.text.toString().length}/${item.maxType3}")
                    }
                    editText.addTextChangedListener(object : TextWatcher{
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }

                        // First applies a counter cap or a fixed maxType3 cap, as type 2 does.
                        // With neither, the upper bound is parsed from the prompt. For a prompt
                        // ending in "（字数不要超过800）", the split yields "800", so typing 950 replaces
                        // the field with "800" and stores it.
                        override fun afterTextChanged(s: Editable) {
                            try {
                            if (item.showNumType3) {
                                if (s.length > item.maxType3) s.delete(item.maxType3, s.length)
                                helper.setText(R.id.tvNumType3, "${s.length}/${item.maxType3}")
                            }else{//创作对字数的限制逻辑
                                if (item.maxType3 != -1 && item.maxType3 != 0){
                                    if (s.length > item.maxType3) s.delete(item.maxType3, s.length)
                                }
                                else{
                                    if (item.inputPrompt!!.contains("字数不要超过")){
                                        val str = item.inputPrompt!!.split("字数不要超过")[1].split("）")[0]
                                        if (TextUtils.isEmpty(s.toString()) == false && s.toString().toInt() > str.toInt()){
                                            // This setText re-enters the watcher; on that pass the
                                            // value equals the bound and is stored. The return
                                            // then stops this outer pass from storing again.
                                            editText.setText(str)
                                            sendRecordData[item.itemType.toString() + "" +item.title] = editText.text.toString()
                                            return
                                        }
                                    }else if (item.inputPrompt!!.contains("不超过")){
                                        // For a prompt such as "不超过300字", the text between the
                                        // phrase and "字" gives "300".
                                        val str = item.inputPrompt!!.split("不超过")[1].split("字")[0]
                                        if (TextUtils.isEmpty(s.toString()) == false && s.toString().toInt() > str.toInt()){
                                            editText.setText(str)
                                            sendRecordData[item.itemType.toString() + "" +item.title] = editText.text.toString()
                                            return
                                        }
                                    }else if (item.inputPrompt!!.contains("小于")){
                                        val str = item.inputPrompt!!.split("小于")[1].split("字")[0]
                                        if (TextUtils.isEmpty(s.toString()) == false && s.toString().toInt() > str.toInt()){
                                            editText.setText(str)
                                            sendRecordData[item.itemType.toString() + "" +item.title] = editText.text.toString()
                                            return
                                        }
                                    }else if (item.inputPrompt!!.contains("字以内")){
                                        // Here the bound is the text before the phrase, so
                                        // "500字以内" gives "500".
                                        val str = item.inputPrompt!!.split("字以内")[0]
                                        if (TextUtils.isEmpty(s.toString()) == false && s.toString().toInt() > str.toInt()){
                                            editText.setText(str)
                                            sendRecordData[item.itemType.toString() + "" +item.title] = editText.text.toString()
                                            return
                                        }
                                    }
                                }
                            }
                            // When the typed text is not an integer, toInt throws, the catch below
                            // skips this store, and the map keeps its earlier value.
                            sendRecordData[item.itemType.toString() + "" +item.title] = s.toString()
                            }catch (e: Exception){}
                        }
                    }.also { editText.setTag(R.id.edittext, it) })
                }
            }
        }
    }

    /**
     * Starts empty; init fills it with a copy of the template's content list and adds the footer.
     */
    val adapter: RecyclerAdapter = RecyclerAdapter(ArrayList())

    /**
     * Shared between the adapter and init. Select rows hold an option index as a string, and other
     * rows hold their raw text. The select dialog can replace the whole map.
     */
    var sendRecordData: MutableMap<String, String> = mutableMapOf()

    private var strFinal: MutableList<String> = mutableListOf(
        "公众号文章的标题",
        "公众号文章的全文",
        "公众号文章的大纲",
        "公众号文章的灵感",
        "公众号文章的开头段",
        "微信朋友圈文案",
        "微博文案",
        "小红书风格笔记内容",
        "小红书风格种草文案",
        "小红书风格笔记标题"
    )

    /**
     * Null until a generation succeeds; the footer's copy and export actions dereference it with
     * !!.
     */
    var creationRecordInfo: CreationRecordInfo? = null
    /**
     * One progress dialog, reused for every request: shown before the call and dismissed in
     * onComplete.
     */
    var dialogCreation = DialogCreation.create()

    override fun init() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        StatusBarHelper.setup(this)

        // A missing extra makes !! throw here, before any view is set up.
        info =
            intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!

        viewBinding!!.btnBack.setOnClickListener { finish() }
        viewBinding!!.ivIcon.setImageResource(getImageResourceId(info.image))
        viewBinding!!.tvIntro.text = info.introduction
        viewBinding!!.tvTitle.text = info.title
        val myApplication = MyApplication.getInstance()
        // The action label depends on whether MyApplication recognises this template's title.
        if (myApplication.hasCreationTitle(info.title)) {
                viewBinding!!.tvAction.setText("写作")
        }else{
                viewBinding!!.tvAction.setText("媒体工具")
        }

        viewBinding!!.btnDetails.setOnClickListener { HistoryDetailsActivity.startActivity(this,info) }
        viewBinding!!.ivCollect.setImageResource(if (info.isCollect) R.mipmap.collect_new_s else R.mipmap.collect_new_n)

        //选择类型的项默认选第一个
        val contentInfo = info.content.filter { it.itemType == 1 }
        contentInfo.forEach {
            // The stored "0" is an index into the option list, read by convert and by the prompt
            // builder. It also lets isInputComplete skip select rows.
            sendRecordData[it.itemType.toString() + "" + it.title] = "0"
        }

        viewBinding!!.recyclerView.layoutManager = LinearLayoutManager(this@CreationActivity)
        viewBinding!!.recyclerView.adapter = adapter
        // toMutableList hands the adapter its own copy, so adapter changes do not touch
        // info.content.
        adapter.setNewData(info.content.toMutableList())
        val footerLayout: View = layoutInflater.inflate(R.layout.adapter_footer, null)

        footerLayout.findViewById<LinearLayout>(R.id.linShared).setOnClickListener {
                    // On API 30 and above, export needs all-files access. Without it, dialog type
                    // 13 opens the system settings page through myExportActivityLauncher, whose
                    // callback exports once access is granted. Lower versions ask for read/write
                    // permission first.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (!Environment.isExternalStorageManager()) {
                            val publicDialog = PublicDialog.createWithType(13);
                            publicDialog.setOkCallback(object : IDialogCallBack {
                                override fun ok(txt: String) {
                                    val intent = Intent()
                                    intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                                    intent.setData( Uri.parse("package:" + packageName))
                                    myExportActivityLauncher.launch(intent)
                                }
                            });
                            publicDialog.show(supportFragmentManager, "dialog13");
                        } else {
                            export()
                        }
                    } else {
                        ensureWriteAndReadPermission(this@CreationActivity){
                            export()
                        }
                    }

        }

        footerLayout.findViewById<LinearLayout>(R.id.linCopys).setOnClickListener {
            ClipboardUtils.copy(this@CreationActivity, creationRecordInfo!!.result);
            toast(this, "复制成功")
        }
        adapter.addFooterView(footerLayout)

        viewBinding!!.ivCollect.setOnClickListener {
            // Runs in lifecycleScope so the DAO update can be called. collectTime is refreshed on
            // both collect and un-collect, and the event lets other screens reload their lists.
            lifecycleScope.launch {
                info.apply {
                    this.isCollect = !this.isCollect
                    this.collectTime = System.currentTimeMillis()
                }
                MyApplication.getInstance().setCollectByTitle(info.title,info.isCollect)
                DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
                viewBinding!!.ivCollect.setImageResource(if (info.isCollect) R.mipmap.collect_new_s else R.mipmap.collect_new_n)
                EventBus.getDefault().post(RefreshCreationListDataEventBus())
            }
        }

        viewBinding!!.btnGenerate.setOnClickListener {

            // Takes the first required non-select row whose title contains "字数"; only that row
            // gets the 1000 check below.
            val list: MutableList<CreationContentInfo> = arrayListOf()
            info.content.forEach {
                if (it.itemType != 1 && it.title.contains("字数")){
                    if (it.notNull == true) list.add(it)
                }
            }
            val contentInfo =if (list.isNotEmpty())list[0] else null
            if (!isInputComplete()){
                com.blankj.utilcode.util.ToastUtils.showShort("请把必填项填写完整！")
            }else {
                //只限制字数
                if (contentInfo!=null && (sendRecordData[contentInfo.itemType.toString() + "" + contentInfo.title]?.toIntOrNull() ?: Int.MAX_VALUE) > 1000) {
                    com.blankj.utilcode.util.ToastUtils.showShort("要求字数不能大于1000！")
                    return@setOnClickListener
                }

                // Builds the prompt in content order. Select rows turn their stored index into the
                // option text, and empty text rows are skipped. For example, template X with a
                // select row A on option "正式" and a text row B holding "春天" gives
                // "请帮我做一个X，A为正式，B为春天".
                var sendData = "请帮我做一个${info.title}，"
                info.content.forEach {
                    if (it.itemType == 1) {
                        sendData += "${it.title}为${sendRecordData[it.itemType.toString() + "" +it.title]?.toInt()?.let { index -> it.data?.get(index) }}，"
                    } else {
                        if (!TextUtils.isEmpty(sendRecordData[it.itemType.toString() + "" +it.title])){
                            sendData += "${it.title}为${sendRecordData[it.itemType.toString() + "" +it.title]}，"
                        }
                    }
                }

                // Drops the trailing "，" left by the last appended part.
                sendData = sendData.substring(0, sendData.length - 1);

                // A user who is not logged in gets dialog type 7, which leads to LoginActivity;
                // nothing is sent.
                if (!CacheUtils.isLogin()) {
                    val dialog = PublicDialog.createWithType(7)
                    dialog.setOkCallback(object : IDialogCallBack {
                        override fun ok(txt: String) {
                            startActivity(Intent(this@CreationActivity, LoginActivity::class.java))
                        }
                    })
                    dialog.show(supportFragmentManager, "PublicDialog");
                } else {
                    // The request is built only when both gate helpers call their block.
                    getAiUseCount(this) {
                        ensureUsePay(this) {
                            dialogCreation.setCallback(object : IDialogOkCancelCallBack {
                                override fun ok(str: String?) {

                                }

                                // Cancelling the progress dialog asks for confirmation with dialog
                                // type 6. Ok finishes the screen, and onDestroy then cancels
                                // mCall; cancel shows the progress dialog again.
                                override fun cancel() {
                                    val dialog6 = PublicDialog.createWithType(6)
                                    dialog6.setOkCancelCallback(object : IDialogOkCancelCallBack {
                                        override fun ok(txt: String) {
                                            finish()
                                        }

                                        override fun cancel() {
                                            dialogCreation.show(supportFragmentManager, "dialogCreation")
                                        }
                                    })
                                    dialog6.show(supportFragmentManager, "PublicDialog6")
                                }
                            })
                            dialogCreation.show(supportFragmentManager, "dialogCreation")
                            AiInterface.requestResponse(this,sendData,"",object : AiInterface.Listener{
                                override fun onSucceed(data: String) {
                                    // Persists the prompt and the answer as a new record, marks
                                    // the template as history with this prompt and time, posts
                                    // both refresh events, and switches the footer from its
                                    // placeholder views to the result text.
                                    lifecycleScope.launch {
                                        val creationRecordInfo = CreationRecordInfo(info.id, info.title, "$sendData", "$data", System.currentTimeMillis());
                                        this@CreationActivity.creationRecordInfo = creationRecordInfo
                                        DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(this@CreationActivity.creationRecordInfo!!)
                                        info.apply {
                                            this.isHistory = true
                                            this.messageContent = sendData
                                            this.historyTime = System.currentTimeMillis()
                                        }
                                        DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
                                        EventBus.getDefault().post(RefreshHistoryEventBus())
                                        EventBus.getDefault().post(RefreshCreationListDataEventBus())
                                        val footer = adapter.footerLayout!!
                                        footer.findViewById<LinearLayout>(R.id.linDateVisible1).visibility = View.VISIBLE
                                        footer.findViewById<TextView>(R.id.linDateVisible2).visibility = View.VISIBLE

                                        footer.findViewById<ImageView>(R.id.footVisible1).visibility = View.GONE
                                        footer.findViewById<TextView>(R.id.footVisible2).visibility = View.GONE
                                        footer.findViewById<TextView>(R.id.footVisible3).visibility = View.GONE
                                        footer.findViewById<TextView>(R.id.footVisible4).visibility = View.GONE
                                        val linDateVisible2 = footer.findViewById<TextView>(R.id.linDateVisible2)
                                        linDateVisible2.text = this@CreationActivity.creationRecordInfo!!.result
                                        //记录使用次数
                                        var useCount: Int = PreferenceStore.get("USE_NUMBERMY", 0) as Int
                                        PreferenceStore.put("USE_NUMBERMY", ++useCount)

                                        try {
                                            // Position data.size is the slot right after the last
                                            // form row, where the footer sits when the adapter has
                                            // no header.
                                            viewBinding!!.recyclerView.scrollToPosition(if (adapter.data.size > 0) adapter.data.size else 0)
                                        }catch (e:Exception){}
                                    }

                                }

                                override fun onToLongError() {

                                }

                                override fun onError(data: String) {
                                    // Errors reported as "Canceled" are not shown, so a cancelled
                                    // request does not produce an error toast.
                                    if ("Canceled" != data) ToastUtils.show(this@CreationActivity,  "数据错误，请重试：$data")
                                }

                                override fun onCancel(call: Call?) {
                                    // Keeps the live call so onDestroy can cancel it.
                                    mCall = call
                                }
                                override fun onComplete() {
                                    // Closes the progress dialog once the request has finished.
                                    dialogCreation.dismiss()
                                }
                            })
                        }
                    }

                }
            }

        }

        adControl.setAdLayout(viewBinding!!.adContainer, this)

    }

    /**
     * Writes the last result to storage under its title via KotlinUtils.save, then hands the
     * returned path to ExportResultHelper.
     */
    private fun export() {
        val path = KotlinUtils.save(creationRecordInfo!!.title, creationRecordInfo!!.result)
        ExportResultHelper.exportResult(this, path)
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts. After the settings page returns, export runs only on R and
     * above, and only if access is now granted.
     */
    private val myExportActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) if (Environment.isExternalStorageManager()) export() }

    /**
     * getIdentifier returns 0 when no drawable has this name.
     */
    private fun getImageResourceId(imageName: String): Int {
        val resources: Resources = resources
        val packageName = packageName
        return resources.getIdentifier(imageName, "drawable", packageName)
    }

    //单独用一个集合来存必填的输入项，然后对这些项做校验
    private fun isInputComplete(): Boolean {
        // Select rows are left out because init seeds each one with "0". A required row with no
        // entry or an empty one fails the check.
        val contentInfo = info.content.filter { it.itemType != 1 }
        val list: MutableList<CreationContentInfo> = arrayListOf()
        contentInfo.forEach {
            if (it.notNull == true) list.add(it)
        }
        list.forEach {
            if (TextUtils.isEmpty(sendRecordData[it.itemType.toString() + "" +it.title])){
                return false
            }
        }
        return true
    }

    override fun isUserADControl(): Boolean {
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops an in-flight request whose callbacks would otherwise reach a destroyed screen.
        if (null != mCall) mCall!!.cancel()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation
    }

    companion object {
        /**
         * Puts the template under the same "EXTRA_DATA" key that init reads back.
         */
        fun startActivity(
            context: Context,
            info: CreationListInfo
        ) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
