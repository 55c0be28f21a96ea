/*
 * Event payloads; the net layer posts AutoLoginEvent and DeleteUserEvent through EventBus.
 */
package com.cynemex.ai15.net.event

class AutoLoginEvent(val isSuccess: Boolean, val msg: String?)

class EventRegister(val name: String?, val password: String?)

class DeleteUserEvent(val isSuccess: Boolean, val msg: String?)

class PayEvent(val isSucceed: Boolean)

class PayResultEvent(val isSuccess: Boolean)
