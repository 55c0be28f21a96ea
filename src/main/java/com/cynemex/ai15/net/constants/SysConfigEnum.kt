package com.cynemex.ai15.net.constants

/** Server config keys (keyName as the server names them). */
enum class SysConfigEnum(val keyName: String) {
    NEED_SMS_VERIFICATION_CODE("need_sms_verification_code"),
    AITOOL_CONTINUOUS_CHAT_COUNT("aitool_continuous_chat_count"),
    NEED_PAY("need_pay"),
    FREE_USE_COUNT("free_use_count")
}

enum class FeatureEnum { AI_TOOL }
