/*
 * Holds a nullable toast message, empty by default, and a required Long duration.
 */
package com.common.frame.bean

data class ToastBean(
   var msg: String? = "",
   var duration: Long,
)
