/*
 * Launches other installed apps by package name through the shared openApp extension. Two of the
 * helpers fix the package names themselves.
 */
package com.talrivel.magicsound.utils

import android.content.Context
import com.common.frame.base.openApp

object OpenUtil {
    fun openWX(context: Context) = context.openApp("com.tencent.mm")

    fun openQQ(context: Context) = context.openApp("com.tencent.mobileqq")

    fun openApp(context: Context, packageName: String) = context.openApp(packageName)
}
