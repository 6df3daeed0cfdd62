/*
 * Holds one member-list entry; only id is a var, so every other field stays fixed after
 * construction.
 */
package com.talrivel.magicsound.bean

data class MemberListBean(
        var id: Int,
        val name: String,
        val money: String,
        val message: String,
        val describ: String,
        val attr: String,
        val defaultshow: Int
)
