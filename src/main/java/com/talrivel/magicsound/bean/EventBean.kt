/*
 * Immutable event record whose fields are all non-null strings.
 */
package com.talrivel.magicsound.bean

data class EventBean(
    val userId: String,
    val oaid: String,
    val url: String,
    val etype: String,
    val title: String,
    val mode: String,
    val innerMedia: String,
    val outerMedia: String,
)
