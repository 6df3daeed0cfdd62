/*
 * Holds a user's profile, membership flag, token and udid; only headImage can be reassigned.
 */
package com.talrivel.magicsound.bean

data class UserBean(
    var headImage: String,
    val memberStatus: Boolean,
    val token: String,
    val udid: String,
    val userId: String,
    val userName: String,
)
