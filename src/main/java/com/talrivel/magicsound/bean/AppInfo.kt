/*
 * Data holder whose three flags and paymendId are fixed; only dataDictionary and texttospeechSound
 * can be reassigned.
 */
package com.talrivel.magicsound.bean

data class AppInfo(
    var dataDictionary: DataDictionary,
    val startPopPage: Boolean,
    val showclose: Boolean,
    val showtest: Boolean,
    val paymendId: Int,
    var texttospeechSound: String
)
