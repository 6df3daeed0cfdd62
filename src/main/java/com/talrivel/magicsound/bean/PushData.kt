/*
 * Wraps a PushBean body with its display type and message id strings.
 */
package com.talrivel.magicsound.bean

data class PushData(
    var display_type:String,
    var body: PushBean,
    var msg_id:String,
)
