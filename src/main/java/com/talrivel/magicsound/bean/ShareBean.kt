/*
 * Pairs an Int resource id with a title string, both mutable.
 */
package com.talrivel.magicsound.bean

data class ShareBean(
    var resId: Int,
    var title: String
)
