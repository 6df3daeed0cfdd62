package com.talrivel.magicsound.bean

/**
 * All fields are var; data class equality compares phone, userid and udid together.
 */
data class UserInfo(
    var phone: String,
    var userid: String,
    var udid: String,
)
