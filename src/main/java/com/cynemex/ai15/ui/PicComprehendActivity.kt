/*
 * Lets the user pick an image after the login, use-count and pay checks. The image is saved under
 * filesDir, shown, and its raw bytes are sent to AiInterface.requestPicture. The listener writes
 * the reply or an error text into tvResult. On success it also inserts a history row pointing at
 * the saved file and posts an event so history screens reload. The loading dialog opened before
 * the request is closed in onComplete.
 */
package com.cynemex.ai15.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.PicComprehendHistoryBean
import com.cynemex.ai15.databinding.ActivityPicComprehendBinding
import com.cynemex.ai15.entity.TextGeneratePicRefreshHistoryEventBus
import com.cynemex.ai15.ext.ensureLogin
import com.cynemex.ai15.ext.ensureUsePay
import com.cynemex.ai15.ext.getAiUseCount
import com.cynemex.ai15.net.ai.AiInterface
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Picks a picture, has the AI describe it, shows and saves the description. The picture is copied
 * into app storage so the history can still show it after the picker's grant ends.
 */
class PicComprehendActivity : BaseActivity<ActivityPicComprehendBinding>() {
    /**
     * GetContent returns null when the user leaves the picker without choosing, and then nothing
     * happens.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) describe(uri) }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_pic_comprehend

    override fun init() {
        getCustomTitle("图片理解")
        viewBinding.btnSelect.setOnClickListener {
            // Each check takes the next step as its block, so the picker opens only if every outer
            // step invokes its block.
            ensureLogin { getAiUseCount(this) { ensureUsePay(this) { pick.launch("image/*") } } }
        }
    }

    private fun describe(uri: Uri) {
        // The whole image is read into memory once, and the same bytes are both saved and sent, so
        // the stored picture is exactly what was recognized.
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // The name has no extension, and the millisecond suffix keeps files from separate picks
        // apart.
        val file = File(filesDir, "pic_comprehend_${System.currentTimeMillis()}")
        file.writeBytes(bytes)
        viewBinding.ivPic.setImageURI(Uri.fromFile(file))
        viewBinding.tvResult.text = "AI正在识别图片..."
        showLoadDialog(false)
        AiInterface.requestPicture(this, bytes, "", object : AiInterface.Listener {
            override fun onSucceed(data: String) {
                viewBinding.tvResult.text = data
                // The insert runs in lifecycleScope, tied to this activity. The refresh event is
                // posted only after the insert returns, so listeners reload a table that already
                // holds the new row.
                lifecycleScope.launch {
                    DatabaseSingle.getInstance().db.creationPicComprehendDao()
                        .insert(PicComprehendHistoryBean(file.absolutePath, data, System.currentTimeMillis()))
                    EventBus.getDefault().post(TextGeneratePicRefreshHistoryEventBus())
                }
            }

            override fun onToLongError() {
                viewBinding.tvResult.text = "图片过大，请换一张"
            }

            override fun onError(data: String) {
                viewBinding.tvResult.text = "识别失败：$data"
            }

            override fun onCancel(call: Call?) {}

            // Closes the dialog shown before the request, after whichever outcome callback ran.
            override fun onComplete() = hideLoadDialog()
        })
    }
}
