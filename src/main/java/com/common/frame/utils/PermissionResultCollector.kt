/*
 * Sorts each result passed to accept into the allowed, refused or never-ask list by its b and c_4
 * flags, and forwards it to the matching listener callback; once every requested permission is
 * counted, it also reports all three lists together.
 */
package com.common.frame.utils

import c.n.a.a_2

import d.a.l.b_2

class PermissionResultCollector(
    private val listener: PermissionsHelper.OnPermissionListener,
    private val permissions: Array<String>
) : b_2<a_2> {

    var allowed = mutableListOf<a_2>()
    var refused = mutableListOf<a_2>()
    var neverAsk = mutableListOf<a_2>()

    override fun accept(permission: a_2) {
        if (permission.b) {
            this.allowed.add(permission)
            listener.onAllow(permission)
        } else if (permission.c_4) {
            this.refused.add(permission)
            listener.onRefuse(permission)
        } else {
            neverAsk.add(permission)
            listener.onRefuseAndNeverAskAgain(permission)
        }
        // For example, with three permissions requested, onFinish fires on the third accept,
        // whatever mix of outcomes came before.
        if (this.allowed.size + refused.size + neverAsk.size == permissions.size) {
            listener.onFinish(
                allowed.toTypedArray(),
                refused.toTypedArray(),
                neverAsk.toTypedArray()
            )
        }
    }
}
