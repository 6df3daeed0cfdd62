/*
 * Combines a member status flag, an expiry string and a list of MyItem entries.
 */
package com.talrivel.magicsound.bean

data class MyInfo(
        var memberStatus: Boolean,
        var expireDate: String,
        var dynamicList: List<MyItem>
)
