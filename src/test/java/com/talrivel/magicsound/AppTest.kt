package com.talrivel.magicsound

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.common.frame.utils.CacheManager
import com.talrivel.magicsound.db.VoiceDb
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** Base of the job tests: the backend stand-in on the loopback address, the app pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: BackendServer = BackendServer.start(0).also { System.setProperty("magicsound.baseUrl", it.baseUrl()) }
    }

    /** Each test starts as a fresh install: stored flags cleared. */
    @Before
    fun freshInstall() {
        CacheManager.removeWithKeys(CacheManager.getAllKeys())
    }

    /** Each test ends as the process would: Koin stopped, no subscriber of this test left on the event bus, no open database. */
    @After
    fun stopApp() {
        stopKoin()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        VoiceDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper, waiting for work on other threads (network, audio) to post back. */
    fun settle(millis: Long = 3000) {
        waitFor(millis) { false }
    }

    fun waitFor(millis: Long = 20000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(30)
        }
        return false
    }
}

/** Makes the user a member until the date: the test sets the expiry on the stand-in's own user record. */
fun BackendServer.setMember(userId: String, expireDate: String) = synchronized(this) {
    val users = BackendServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(this) as Map<*, *>
    users[userId]!!.javaClass.getDeclaredField("expireDate").apply { isAccessible = true }.set(users[userId], expireDate)
}

/** Visible texts of an activity and its shown dialogs, with their view ids. */
fun screenTexts(activity: Activity): List<String> {
    val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) {
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
            out.add("$id: ${v.text}")
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    roots.forEach { walk(it) }
    return out
}
