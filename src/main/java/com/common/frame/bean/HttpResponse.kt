/*
 * Generic wrapper pairing a numeric code and message with a typed data payload.
 */
package com.common.frame.bean

data class HttpResponse<T>(val code: Int, val message:String,val data:T)
