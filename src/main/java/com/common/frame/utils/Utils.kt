/*
 * Keeps the Application passed to init so other utilities can reach it through app, and offers a
 * check for blank strings.
 */
package com.common.frame.utils

import android.annotation.SuppressLint
import android.app.Application

/**
 * @Description: Utils初始化相关
 */
@SuppressLint("StaticFieldLeak")
object Utils {

    private var sApplication: Application? = null

    /**
     * 获取 Application
     */
    val app: Application
        get() {
            // Reading app before init throws instead of returning null.
            return sApplication ?: throw NullPointerException("u should init first")
        }

    /**
     * 工具类初始化
     */
    fun init(app: Application) {
        sApplication = app
        Res.init(app)
    }

    /**
     * Returns true for null, empty or whitespace-only strings, as judged by
     * Character.isWhitespace.
     */
    fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }
}
