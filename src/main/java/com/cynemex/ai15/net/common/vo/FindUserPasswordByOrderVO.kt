/*
 * Holds the user name returned after a password is reset by order.
 */
package com.cynemex.ai15.net.common.vo

class FindUserPasswordByOrderVO(val userName: String)
