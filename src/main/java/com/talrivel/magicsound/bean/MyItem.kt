/*
 * Holds one display item, made up of a word, a resource id, and optional icon, link, color and
 * description strings.
 */
package com.talrivel.magicsound.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the item can travel in a Bundle; every property has
 * a default, so MyItem() needs no arguments.
 */
@Parcelize
data class MyItem(
        var useWord: String = "",
        var resId: Int = -1,
        var icon: String? = null,
        var wordUrl: String? = null,
        var color: String? = null,
        var desc: String? = null
) : Parcelable
