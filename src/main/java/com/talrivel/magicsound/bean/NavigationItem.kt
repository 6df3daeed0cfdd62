/*
 * Pairs a selected and a normal icon value with a label, and all three are read-only.
 */
package com.talrivel.magicsound.bean

data class NavigationItem(val selectIcon: Int, val normalIcon: Int, val text: String)
