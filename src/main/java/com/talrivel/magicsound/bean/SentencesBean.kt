/*
 * Holds one sentence's text with Long begin and end times and an Int channel id.
 */
package com.talrivel.magicsound.bean

data class SentencesBean(
    var text: String,
    var begin_time: Long,
    var end_time: Long,
    var channel_id: Int,

)
