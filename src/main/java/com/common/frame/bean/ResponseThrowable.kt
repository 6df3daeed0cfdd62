package com.common.frame.bean

/**
 * e becomes the cause; the exception's message comes from e, not msg.
 */
data class ResponseThrowable(
    val code: Int? = null,
    var msg: String? = null,
    var e: Throwable? = null
) : Exception(e)
