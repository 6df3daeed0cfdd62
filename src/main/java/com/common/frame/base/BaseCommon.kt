/*
 * Gathers stateless helpers for screens: starting activities with optional extras, building
 * fragments by reflection with arguments, debounced clicks, result handling, opening settings or
 * other apps, JSON pretty-printing and colour parsing. The only state is the timestamp each
 * setSingleClick listener captures. The RxJava helpers chain in one order: async returns a stream,
 * while bindLifeCycle returns a subscribe proxy that ends the operator chain.
 */
package com.common.frame.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy

import com.common.frame.utils.Utils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Extras are added only when a bundle is given; otherwise the target starts with none.
 */
fun Fragment.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

/**
 * The result returns through this fragment's onActivityResult with the same requestCode.
 */
fun Fragment.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivityForResult(intent, requestCode)
}

/**
 * Every pair becomes a String argument, and a repeated key keeps its last value. The class is
 * resolved by name through this context's class loader and built with its public no-arg
 * constructor, so a fragment without one fails with NoSuchMethodException.
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(vararg pair: Pair<String, String>): T {
    val bundle = Bundle()
    pair.forEach {
        bundle.putString(it.first, it.second)
    }

    val className = T::class.java.name
    val classLoader = this.classLoader
    val loadFragmentClass = FragmentFactory.loadFragmentClass(classLoader, className)
    val fragment = loadFragmentClass.getConstructor().newInstance() as T
    // Giving the bundle the fragment's class loader lets later reads resolve the fragment's own
    // classes.
    bundle.classLoader = fragment.javaClass.classLoader
    fragment.arguments = bundle
    return fragment
}

/**
 * Same as the pair variant with no pairs: the fragment always gets an empty, non-null arguments
 * bundle.
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(): T {
    val bundle = Bundle()
    val className = T::class.java.name
    val classLoader = this.classLoader
    val loadFragmentClass = FragmentFactory.loadFragmentClass(classLoader, className)
    val fragment = loadFragmentClass.getConstructor().newInstance() as T
    bundle.classLoader = fragment.javaClass.classLoader
    fragment.arguments = bundle
    return fragment
}

/**
 * Unlike the other two variants, a null args leaves the fragment's arguments null rather than
 * empty.
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(args: Bundle?): T {
    val className = T::class.java.name
    val classLoader = this.classLoader
    val loadFragmentClass = FragmentFactory.loadFragmentClass(classLoader, className)
    val fragment = loadFragmentClass.getConstructor().newInstance() as T

    args?.let {
        it.classLoader = fragment.javaClass.classLoader
        fragment.arguments = it
    }
    return fragment
}

/**
 * Activity counterparts of the fragment helpers, with the activity itself as the Intent context.
 */
fun Activity.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

fun Activity.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivityForResult(intent, requestCode)
}

/**
 * A click runs onclick only if at least ignoreTime ms passed since the last accepted one; with
 * 1000, clicks at t, t+400 and t+1200 run at t and t+1200. The first click always passes because
 * the timer starts at 0, and each call gets its own timer and replaces any earlier click listener.
 */
fun View.setSingleClick(ignoreTime: Int = 1000, onclick: (View) -> Unit) {
    var lastClickMillis: Long = 0
    setOnClickListener(object :View.OnClickListener {
        override fun onClick(v: View?) {
            val nowMillis = System.currentTimeMillis()
            if (nowMillis - lastClickMillis >= ignoreTime) {
                lastClickMillis = nowMillis
                onclick(this@setSingleClick)
            }
        }
    })
}

/**
 * Without an intent only the code is set, so the caller's onActivityResult gets null data.
 */
fun Activity.finishWithResult(resultCode: Int = Activity.RESULT_OK, intent: Intent? = null) {
    if (intent == null) {
        setResult(resultCode)
    } else {
        setResult(resultCode, intent)
    }
    finish()
}

fun Activity.openSetting(code: Int) {
    //开启设置页面
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The package scheme with this app's name opens its own details page, and returning reaches
    // onActivityResult with code.
    val uri: Uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivityForResult(intent, code)
}

val isDebug: Boolean
    get() = try {
        (Utils.app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (ignore: java.lang.Exception) {
        false
    }

//nullable
fun <T> List<T>?.isNotEmpty(): Boolean {
    // Null and empty lists both give false.
    return this != null && !this.isEmpty()
}

fun Context.openApp(packageName: String) {
    // Also null when the package has no launcher entry; either way nothing starts.
    val intentApp = packageManager.getLaunchIntentForPackage(packageName)
    // no launch intent when the package is not installed
    intentApp?.let { startActivity(it) }
}

// landscape or reverse landscape
fun isLandscape(flag: Int): Boolean {
    // Sensor and user landscape flags give false.
    return flag == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || flag == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
}

/**
 * Only the first non-whitespace character decides: '{' parses the whole text as an object, '[' as
 * an array, anything else returns the input unchanged. With 4 spaces "[1,2]" becomes a four-line
 * array indented by four. Malformed JSON is printed and the input returned, and empty or blank
 * input also comes back as is, so the result is never null.
 */
fun formatJson(json: String, indentSpaces: Int = 4): String? {
    try {
        for (i in json.indices) {
            when (json[i]) {
                '{' -> {
                    return JSONObject(json).toString(indentSpaces)
                }
                '[' -> {
                    return JSONArray(json).toString(indentSpaces)
                }
                else -> {
                    if (Character.isWhitespace(json[i])) {
                        continue
                    } else {
                        return json
                    }
                }
            }
        }
    } catch (ignore: JSONException) {
        ignore.printStackTrace()
    }
    return json
}

fun getColorInt(s: String): Int {
    // Accepts forms such as #RRGGBB and #AARRGGBB; anything else throws IllegalArgumentException,
    // which is not caught here.
    return Color.parseColor(s)
}

// subscribe and delay on background schedulers, deliver on the main thread
fun <T> Flowable<T>.async(withDelay: Long = 0L): Flowable<T> {
    // Even with the default 0, delay moves each item onto the computation scheduler before
    // observeOn hands it to the main thread; errors are not held back by the delay.
    return this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Observable counterpart with the same scheduling.
 */
fun <T> Observable<T>.async(withDelay: Long = 0L): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Disposes the subscription when the owner reaches ON_DESTROY; threading operators must come
 * before this call because it returns a proxy.
 */
fun <T> Flowable<T>.bindLifeCycle(owner: LifecycleOwner): FlowableSubscribeProxy<T> {
    return this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
}

fun <T> Observable<T>.bindLifeCycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    return this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
}
