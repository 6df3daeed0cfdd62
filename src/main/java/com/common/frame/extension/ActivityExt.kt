/*
 * Extension helpers that start activities from an Activity, a View or a bare Context, optionally
 * waiting for a result, and that finish an activity with a result. The Activity overloads that
 * take pairs or a map hand them to arrayToBundle or mapToBundle, then defer to the Bundle
 * overload. That overload attaches extras only when a Bundle is present. The Context-based
 * launches need a FragmentActivity, and only the pair-based one falls back to
 * ActivityManager.currentActivity.
 */
package com.common.frame.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.common.frame.lifecycle.ActivityManager

/**
 * 带参数返回
 */
fun Activity.finishWithResult(
    intent: Intent? = null,
    resultCode: Int = Activity.RESULT_OK
) {
    // The result is set before finish() so the caller receives it. Without an intent, only the
    // code is returned.
    if (intent != null) {
        setResult(resultCode, intent)
    } else {
        setResult(resultCode)
    }

    finish()
}

fun Activity.navigateForResult(
    requestCode: Int,
    cls: Class<*>,
    vararg pair: Pair<String, Any?>
) {
    navigateForResult(requestCode, cls, arrayToBundle(pair))
}

fun Activity.navigateTo(
    cls: Class<*>,
    vararg pair: Pair<String, Any?>
) {
    navigateTo(cls, arrayToBundle(pair))
}

/**
 * 跳转到应用设置界面
 *
 * @param requestCode 请求码 */
fun Activity.openSetting(requestCode: Int = 0) {
    // Opens the system app-details settings screen. The package URI names this app, so the screen
    // shows this app's own page.
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.data = Uri.fromParts("package", packageName, null)
    startActivityForResult(intent, requestCode)
}


fun Activity.navigateForResult(
    requestCode: Int,
    cls: Class<*>,
    bundle: Bundle? = null
) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivityForResult(intent, requestCode)
}

fun Activity.navigateTo(
    cls: Class<*>,
    map: MutableMap<String, Any?>
) {
    navigateTo(cls, mapToBundle(map))
}

fun Activity.navigateTo(
    cls: Class<*>,
    bundle: Bundle? = null
) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

fun View?.navigateTo(
    cls: Class<*>,
    vararg pair: Pair<String, Any?>
) {
    // A null View gives a null context, which the called function then resolves through
    // ActivityManager.currentActivity.
    navigateTo(this?.context, cls, *pair)
}

fun View?.navigateTo(
    cls: Class<*>,
    bundle: Bundle? = null
) {
    navigateTo(this?.context, cls, bundle)
}

/**
 * Uses the context when it is a FragmentActivity, otherwise ActivityManager.currentActivity. If
 * neither is available, nothing is started.
 */
fun navigateTo(
    context: Context?,
    cls: Class<*>,
    vararg pair: Pair<String, Any?>
) {
    (context as? FragmentActivity ?: ActivityManager.currentActivity)?.let {
        Intent(it, cls).apply {
            putExtras(arrayToBundle(pair))
        }.apply {
            it.startActivity(this)
        }
    }
}


/**
 * Unlike the pair overload, this one has no fallback. A null or non-FragmentActivity context, such
 * as the one from a null View, starts nothing.
 */
fun navigateTo(
    context: Context?,
    cls: Class<*>,
    bundle: Bundle? = null
) {
    (context as? FragmentActivity)?.let {
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        it.startActivity(intent)
    }
}
