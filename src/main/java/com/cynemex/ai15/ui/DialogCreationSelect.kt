/*
 * Dialog that shows the options of one creation item as a grid and records which one the user
 * picks. The caller passes a callback, a shared selection map, the item and the list info through
 * setDialog before the view is created. The map stores the picked index as a string under the key
 * itemType plus title, and it is used both to highlight the current choice and to write the new
 * one. Picking an option dismisses the dialog, updates the map in place and sends the map and the
 * option text to callback.ok. Cancelling sends callback.cancel.
 */
package com.cynemex.ai15.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mylhyl.circledialog.AbsBaseCircleDialog
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.entity.CreationContentInfo
import com.cynemex.ai15.entity.IDialogSelectCallBack
import com.cynemex.ai15.view.RecyclerSpaceItemDecoration
import density.DensityUtils

class DialogCreationSelect : AbsBaseCircleDialog() {

    companion object {
        /**
         * Never returns null in fact. The dialog is full width with a transparent background, so
         * its layout draws its own shape. Back cancels it, but a touch outside does not.
         */
        fun newInstance(): DialogCreationSelect? {
            val dialog = DialogCreationSelect()
            dialog.setWidth(1f)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setRadius(10)
            dialog.setBackgroundColor(Color.parseColor("#00000000"))
            return dialog
        }
    }

    /**
     * Left null by default but dereferenced with !! on both pick and cancel, so setDialog has to
     * supply it.
     */
    var callback: IDialogSelectCallBack?=null
    /**
     * setDialog() must be called before the view is created, or these lateinit fields throw.
     */
    lateinit var sendRecordData: MutableMap<String, String>
    lateinit var item : CreationContentInfo
    lateinit var info : CreationListInfo
    override fun createView(context: Context?,inflater: LayoutInflater,container: ViewGroup?): View? {
        val root = inflater.inflate(R.layout.dialog_creation222, container, false).apply {
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

            findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                dismiss()
            }

            val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    helper.setText(R.id.tvName,item)

                    // Example: itemType 2 and title "Style" give the key "2Style". The stored
                    // value is a position string written by the click handler below, and toInt
                    // throws if the map holds text that is not a number under this key.
                    val i: Int? = sendRecordData[this@DialogCreationSelect.item.itemType.toString() + this@DialogCreationSelect.item.title]?.toInt()
                    // The adapter has no header, so layoutPosition equals the index into
                    // item.data.
                    val select = i!=null&&i==helper.layoutPosition
                    helper.setBackgroundResource(R.id.llRootLayout,if (select) R.drawable.selecter_main_3454fd_radio8 else R.drawable.shape_main_f5f5f5_radio8)
                    helper.setTextColor(R.id.tvName,Color.parseColor(if (select) "#ffffff" else "#999999"))
                }
            }
            // Column count and both 12dp gaps come from the item's spanCount, so the grid and its
            // spacing stay in step.
            recyclerView.layoutManager = GridLayoutManager(context, this@DialogCreationSelect.item.spanCount)
            recyclerView.addItemDecoration(RecyclerSpaceItemDecoration(this@DialogCreationSelect.item.spanCount, DensityUtils.dp2px(context, 12f), DensityUtils.dp2px(context, 12f)))
            recyclerView.adapter = adapter
            // Null data gives the adapter a null list, which shows an empty grid.
            adapter.setNewData(this@DialogCreationSelect.item.data?.toMutableList())
            adapter.setOnItemClickListener { adapter, _, position ->
                dismiss()

                // Writing into the caller's own map keeps the choice across dialogs and replaces
                // any earlier pick for this key.
                sendRecordData[this@DialogCreationSelect.item.itemType.toString() + this@DialogCreationSelect.item.title] = position.toString()
                adapter.notifyDataSetChanged()

                // Sends an empty string when item.data is null.
                callback!!.ok(sendRecordData, this@DialogCreationSelect.item.data?.get(position)?:"")
            }
        }
        return root
    }

    /**
     * This runs for back-press cancels only. The close button and the item click call dismiss(),
     * which does not trigger onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback!!.cancel()
    }

    fun setDialog(callback: IDialogSelectCallBack, sendRecordData: MutableMap<String, String>, item : CreationContentInfo, info : CreationListInfo) {
        this.callback = callback
        this.sendRecordData = sendRecordData
        this.item = item
        this.info = info
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
