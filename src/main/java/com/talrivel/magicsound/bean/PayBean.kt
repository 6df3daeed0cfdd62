/*
 * Holds a pay button's text together with its list of MemberListBean entries.
 */
package com.talrivel.magicsound.bean

data class PayBean(
    var payButton: String,
    val memberList: List<MemberListBean>
)
