/*
 * Mutable record of a file's id, name, path, size, creation time, duration and integer type.
 */
package com.common.frame.bean

data class FileInfo(
    var fileId: Int,
    var fileName: String,
    var filePath: String,
    var fileSize: Long,
    var createTime: Long,
    var duration: Long,
    var fileType: Int
)
