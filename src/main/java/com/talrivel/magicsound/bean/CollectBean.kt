/*
 * Mutable four-field record; the generated equals and hashCode compare every field, storeTime
 * included.
 */
package com.talrivel.magicsound.bean

data class CollectBean(var sid: Int, var vName: String, var vUrl: String, var storeTime: String)
