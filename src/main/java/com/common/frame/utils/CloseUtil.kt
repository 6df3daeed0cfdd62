/*
 * Closes each given stream in turn and skips nulls.
 */
package com.common.frame.utils

import java.io.Closeable
import java.io.IOException

object CloseUtil {

    fun closeIO(vararg closeables: Closeable?) {
        for (c in closeables) {
            try {
                // An IOException is printed, and the loop goes on to the remaining streams.
                c?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
