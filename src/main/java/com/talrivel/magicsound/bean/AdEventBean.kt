/*
 * Immutable ad event record; the media, url, mode and power fields may be null.
 */
package com.talrivel.magicsound.bean

data class AdEventBean(
    val userId: String,
    val oaid: String,
    val title: String,
    val innerMedia: String?,
    val outerMedia: String?,
    val url: String?,
    val mode: String?,
    val power: String?,
    val etype: String,
)
