/*
 * Room entity for one voice file; filePath is the primary key, so each path has at most one row.
 */
package com.talrivel.magicsound.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VoiceBean(
    @PrimaryKey
    var filePath: String,
    var fileName: String,
    var duration: Long,
    var voiceType: String,
    var timestamp: Long
)
