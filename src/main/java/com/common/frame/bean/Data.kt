/*
 * Pairs an action string with a result value of any non-null type.
 */
package com.common.frame.bean

data class Data constructor(
   val action: String,
   val result: Any,
)
