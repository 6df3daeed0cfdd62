/*
 * Small String helpers: put the string on the system clipboard through the application context and
 * show a toast, pretty-print it when it is JSON, and write it to the debug log.
 */
package com.common.frame.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import com.common.frame.utils.Utils
import com.hjq.toast.ToastUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun String.copy() {
    val cmb = Utils.app.getSystemService(Context
        .CLIPBOARD_SERVICE) as ClipboardManager
    cmb.setPrimaryClip(ClipData.newPlainText("Label", this))
    ToastUtils.show("已复制")
}

/**
 * Only the first non-whitespace char decides: '{' parses as an object, '[' as an array, anything
 * else returns the string unchanged. For example, "  [1,2]" is printed with 4-space indent. An
 * empty or blank string also comes back as is, and malformed JSON prints its stack trace and
 * returns the original.
 */
fun String.formatJson(indentSpaces: Int = 4): String { return try {
    for (char in this) {
        when {
            char == '{' -> return JSONObject(this).toString(indentSpaces)
            char == '[' -> return JSONArray(this).toString(indentSpaces)
            !char.isWhitespace() -> return this
        }
    }
    this
} catch (e: JSONException) {
    e.printStackTrace()
    this
} }

fun String.debugLog(tag: String = "@@") {
    Log.d(tag, this)
}
