/*
 * Holds the Application used for resource lookups.
 */
package com.common.frame.utils

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object Res {

    /**
     * init must run before getColor or getString, or the lateinit access throws.
     */
    private lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(app, id)

    fun getString(@StringRes id: Int, vararg args: Any): String =
        if (args.isEmpty()) app.getString(id) else app.getString(id, *args)
}
