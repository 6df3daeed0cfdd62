/*
 * Holds the body carried by PushData as eight mutable strings, such as title, text and url.
 */
package com.talrivel.magicsound.bean

data class PushBean(
    var after_open: String,
    var ticker: String,
    var custom: String,
    var title: String,
    var play_sound: String,
    var activity: String,
    var url: String,
    var text: String
)
