package com.cynemex.ai15.net

import com.cynemex.ai15.net.event.AutoLoginEvent
import com.cynemex.ai15.net.event.DeleteUserEvent
import org.greenrobot.eventbus.EventBus

object NetManager {
    /** Logs in; the result arrives as an AutoLoginEvent. */
    @JvmStatic
    fun logNet(name: String, passWord: String) = AppExecutors.runNetworkIO {
        val r = HttpManager.call("user/login", mapOf("userName" to name, "passWord" to passWord))
        if (r.code == 0) CacheUtils.saveLogin(name, passWord, r.data)
        EventBus.getDefault().post(AutoLoginEvent(r.code == 0, r.msg))
    }
}

object InterfaceManager {
    object LoginNet {
        /** Cancels the account; on success the local login is cleared. The result arrives as a DeleteUserEvent. */
        @JvmStatic
        fun logoutAccount(reason: String?) = AppExecutors.runNetworkIO {
            val r = HttpManager.call("user/cancel", mapOf("reason" to reason))
            if (r.code == 0) CacheUtils.exitLogin()
            EventBus.getDefault().post(DeleteUserEvent(r.code == 0, r.msg))
        }
    }
}
