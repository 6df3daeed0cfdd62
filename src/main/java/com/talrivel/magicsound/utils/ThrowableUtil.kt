/*
 * Returns a throwable's full stack trace, causes included, as one string.
 */
package com.talrivel.magicsound.utils

object ThrowableUtil {
    fun getFullStackTrace(e: Throwable) = e.stackTraceToString()
}
