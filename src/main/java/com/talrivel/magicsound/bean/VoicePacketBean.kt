/*
 * Parcelable voice packet summary whose count also gets a suffixed display string.
 */
package com.talrivel.magicsound.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoicePacketBean(var id:String, var count:Int, var title: String, var img:String, var usenum:String, var author:String) :
    Parcelable {
    /**
     * For count 12 this returns "12条".
     */
    fun getCountStr() = "$count"+"条"
}
