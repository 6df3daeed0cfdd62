/*
 * Groups VoicePacketItem entries under one tab label; the list can be changed in place.
 */
package com.talrivel.magicsound.bean

data class VoiceList(
    var tab: String,
    var list: MutableList<VoicePacketItem>,
)
