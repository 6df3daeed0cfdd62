/*
 * Parcelable grouping of voice packet summaries under one category name.
 */
package com.talrivel.magicsound.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
data class VoicePacketList (
    var category: String,
    var list: ArrayList<VoicePacketBean>
) : Parcelable
