/*
 * Carries a message string plus an optional payload that defaults to null.
 */
package com.common.frame.bean

data class MessageEvent(val msg: String, val data: Any? = null)
