/*
 * Plain data holder for one voice entry, not Parcelable, unlike the packet types.
 */
package com.talrivel.magicsound.bean

/**
 * isExpand defaults to false, so callers may omit it.
 */
data class VoicePacketItem(var id: Int,
                           var sid: Int,
                           var tid: Int,
                           var name: String,
                           var url: String,
                           var store: Boolean,
                           var duration: Long,
                           var tab: String,
                           var isExpand: Boolean = false)
