/*
 * Holds one recognition query response: task id, result and status codes, failure message and
 * FlashResult payload.
 */
package com.talrivel.magicsound.bean

data class TransResult(
    var task_id: String,
    // 任务ID
    var result: String,
    // 查询结果0成功，-1或者其他值失败
    var status: Long,
    // 查询是否成功(0:成功，1:失败，2:任务处理中
    var message: String,
    // 查询失败的原因
    var flash_result: FlashResult,
    // 语音识别结果
)
