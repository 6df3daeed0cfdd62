/*
 * Describes a help entry where only the title is required, since url defaults to null and showLine
 * to true.
 */
package com.talrivel.magicsound.bean

data class HelpItem(var title: String, var url: String? = null, var showLine: Boolean = true)
