package com.common.frame.bean

/**
 * Changing showRedDot or nextChoiceRandom changes equals and hashCode; avoid mutating while
 * hashed.
 */
data class NavigationItem(
   val selectIcon: Int,
   val normalIcon: Int,
   val text: String,
   var showRedDot: Boolean = false, //是否展示红色小圆点
   var nextChoiceRandom: Int = 0,
)
