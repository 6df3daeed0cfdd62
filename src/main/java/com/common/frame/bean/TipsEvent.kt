/*
 * Holds mutable tips, button and message text, plus an optional error message defaulting to null.
 */
package com.common.frame.bean

data class TipsEvent(
    var tips: String,
    var button: String,
    var msg: String,
    var errorMsg: String? = null,
)
