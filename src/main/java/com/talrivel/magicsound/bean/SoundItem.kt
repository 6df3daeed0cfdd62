/*
 * Describes one sound entry by an Int id plus code, name, callMode, icon and tab strings.
 */
package com.talrivel.magicsound.bean

data class SoundItem(
    var id: Int,
    var code: String,
    var name: String,
    var callMode: String,
    var icon: String,
    var tab: String
)
