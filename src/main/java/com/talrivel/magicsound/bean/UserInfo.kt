package com.talrivel.magicsound.bean

/**
 * All fields are var; data class equality compares headImg, nickname and openId together.
 */
data class UserInfo(
    var headImg: String,
    var nickname: String,
    var openId: String,
)
