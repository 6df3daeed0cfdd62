/*
 * Groups SoundItem entries under one category name; both the name and the list can be changed
 * after creation.
 */
package com.talrivel.magicsound.bean

data class SoundList(
    var category: String,
    var list: MutableList<SoundItem>,
)
