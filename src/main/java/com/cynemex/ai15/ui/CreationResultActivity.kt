/*
 * Shows one creation record passed in through the launching intent, with its title, result text
 * and character count, and offers three actions on the result text: save, export and copy. Save
 * writes the text to a new timestamped .txt file in shared external storage and returns its path,
 * or null on an I/O error. Export runs save first and hands the path to ExportResultHelper. On
 * Android R and later, save and export both need all-files access: without it a dialog opens the
 * system settings screen, and a result launcher retries the action on return. Older versions go
 * through ensureWriteAndReadPermission instead.
 */
package com.cynemex.ai15.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.entity.CreationRecordInfo
import com.cynemex.ai15.databinding.ActivityCreationResultBinding
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.ext.ensureWriteAndReadPermission
import com.cynemex.ai15.ext.toast
import com.cynemex.ai15.ext.toastLong
import com.cynemex.ai15.util.ClipboardUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import tools.ExportResultHelper

class CreationResultActivity : BaseActivity<ActivityCreationResultBinding>() {

    companion object {
        /**
         * The record must be Parcelable and travels under the "EXTRA_DATA" key, which init reads
         * back.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    private lateinit var info : CreationRecordInfo;

    override fun init() {
        getCustomTitle("创作结果")
        // The !! makes a launch without the extra crash here, and it must run before initData and
        // the click handlers, since every one of them reads the lateinit info.
        info = intent.getParcelableExtra("EXTRA_DATA")!!


        initData()
        // 导出文本
        viewBinding.tvExport.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val dialog13 = PublicDialog.createWithType(13)
                    dialog13.setOkCallback { t ->
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        // The settings screen's result comes back to myExportActivityLauncher,
                        // which checks access again rather than trusting the result code.
                        myExportActivityLauncher.launch(intent);
                    }
                    dialog13.show(supportFragmentManager, "dialog13")
                } else {
                    export()
                }
            } else {
                ensureWriteAndReadPermission {
                    export()
                }
            }
        }

        // 保存文本
        viewBinding.tvSave.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val dialog13 = PublicDialog.createWithType(13)
                    dialog13.setOkCallback { t ->
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        mySaveActivityLauncher.launch(intent);
                    }
                    dialog13.show(supportFragmentManager, "dialog13")
                } else {
                    // save returns null only when an IOException was caught, so the toast shows
                    // either the full file path or the failure text.
                    toastLong(save()?.let { "保存成功，路径为：$it" } ?: "保存失败")
                }
            } else {
                ensureWriteAndReadPermission {
                    val recordPath = save()
                    toastLong(recordPath?.let { "保存成功，路径为：$it" } ?: "保存失败")
                }
            }
        }

        // 全文复制
        viewBinding.tvCopy.setOnClickListener {
            ClipboardUtils.copy(this,info.result)
            toast("复制成功")
        }

        adControl.setAdLayout(viewBinding.adContainer, this)
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation_result
    }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. If access is still not granted on return,
     * nothing runs and no message is shown.
     */
    private val myExportActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                export()
            }
        }

    }

    private val mySaveActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                toastLong(save()?.let { "保存成功，路径为：$it" } ?: "保存失败")
            }
        }

    }

    // 导出
    private fun export(){
        save()?.let { ExportResultHelper.exportResult(this, it) } ?: toastLong("保存失败")
    }

    // 保存
    private fun save():String?{
        // Uses the root of primary shared storage, so this path only works with the storage
        // permissions checked above.
        val fileRoot = Environment.getExternalStorageDirectory().absolutePath+ "/AI_TOOL/text"
        // The title is followed directly by the epoch milliseconds, e.g. title "Poem" gives
        // "Poem1700000000000.txt", so repeated saves make new files instead of overwriting.
        val fileName = "${info.title}${System.currentTimeMillis()}.txt"
        val file = File(fileRoot, fileName)
        try {
            val parentFile = file.parentFile
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    // A failed mkdirs is not reported here; the FileOutputStream below then throws
                    // FileNotFoundException, an IOException, which the catch turns into a null
                    // result.
                    if (!parentFile.mkdirs() && parentFile.exists()) {
                        parentFile.delete()
                    }
                }
            }
            val fileOutputStream = FileOutputStream(file)
            val writeOut = "${info.result}"
            // use closes the stream even if the write throws; toByteArray encodes in UTF-8.
            fileOutputStream.use { it.write(writeOut.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file.absolutePath
    }

    // 初始化数据
    private fun initData(){
        viewBinding.tvTitle.text = info.title
        viewBinding.tvResult.text = info.result
        // length counts UTF-16 code units, so characters outside the BMP count twice.
        viewBinding.tvCopy.text = "全文复制(${info.result.length}字)"
    }
}
