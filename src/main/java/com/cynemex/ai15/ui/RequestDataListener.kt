/*
 * Turns AI request callbacks into ChatAiActivity state: the call is kept in mCall, completion
 * clears isResponse and the waiting row, errors launch clearErrorInfoFromError, and success bumps
 * a stored use counter, saves a summary and records the reply. Callbacks after onDestroyFlag is
 * set stop early, though onSucceed bumps the counter first.
 */
package com.cynemex.ai15.ui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.cynemex.ai15.net.ai.AiInterface
import kotlinx.coroutines.launch
import utils.PreferenceStore
import utils.ToastUtils

class RequestDataListener(private val activity: ChatAiActivity) : AiInterface.Listener {

    override fun onCancel(call: okhttp3.Call?) {
        activity.mCall = call
    }

    override fun onComplete() {
        if (activity.onDestroyFlag) return
        activity.isResponse = false
        activity.adapter.hideWaiting()
    }

    override fun onError(data: String) {
        if (activity.onDestroyFlag) return
        // Exactly "Canceled" skips the toast; the error cleanup still runs.
        if ("Canceled" != data) {
            ToastUtils.show(activity, "数据错误，请重试：$data")
        }
        activity.lifecycleScope.launch { activity.clearErrorInfoFromError() }
    }

    override fun onSucceed(data: String) {
        try {
            var useNumberMy = PreferenceStore.get("USE_NUMBERMY", 0) as Int
            useNumberMy += 1
            PreferenceStore.put("USE_NUMBERMY", useNumberMy)

            if (activity.onDestroyFlag) return
            // A non-empty mStrSendInit records the reply under "definal" instead of
            // info.modelType.
            val modelType = if (TextUtils.isEmpty(activity.mStrSendInit)) activity.info.modelType else "definal"
            activity.saveChatSummary(data)
            activity.recordAndShow(modelType, 0, System.currentTimeMillis(), data)
        } catch (_: Exception) {

        }
    }

    override fun onToLongError() {
        if (activity.onDestroyFlag) return
        val data = activity.adapter.data.filter { info ->
            !info.isIgnore && (info.role == 0 || info.role == 1) && info.id == 0
        }
        // Counts visible role 0/1 rows with id 0; six such rows give 4, then requestData retries.
        activity.continuousPosition = data.size - 2
        activity.requestData()
    }
}
