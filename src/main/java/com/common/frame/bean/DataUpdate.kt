/*
 * Pairs an action string with a result payload of any non-null type.
 */
package com.common.frame.bean

data class DataUpdate(val action: String,val result:Any)
