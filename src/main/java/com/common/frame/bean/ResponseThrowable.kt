package com.common.frame.bean

/**
 * throwable becomes the cause; the exception's message comes from throwable, not msg.
 */
data class ResponseThrowable(
    val code: Int? = null,
    var msg: String? = null,
    var throwable: Throwable? = null
) : Exception(throwable)
