/*
 * Checks three rules: the MTA_CHANNEL meta-data switching off the splash ad or the paywall page,
 * the udid, timestamp and sign headers the app's OkHttp client sends, and the crash handler
 * writing a log and restarting MainActivity. metaData edits the package info Robolectric holds for
 * the app, so AppUtil sees a changed channel without a rebuild.
 */
package com.talrivel.magicsound

import android.content.Intent
import android.os.Environment
import android.provider.Settings
import apk.channel.reader.cache.ChannelCache
import com.talrivel.magicsound.cache.androidId
import com.talrivel.magicsound.http.RetrofitHelper
import com.talrivel.magicsound.ui.experience.ExperienceActivity
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.utils.AppUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.Permission

/** Rules the pages rest on: the channel from the manifest, the request signature, the crash log. */
class AppRulesTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The installed package's mutable meta-data Bundle; writes here change what the package
     * manager returns.
     */
    private fun metaData() = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData

    private fun channel(name: String) = metaData().putString("MTA_CHANNEL", name)

    /**
     * Counts server events carrying the splash code id; an unchanged count means no splash ad was
     * requested.
     */
    private fun splashAdTries() = server.events().count { it.asJsonObject["innerMedia"]?.asString == "YOUR_SPLASH_AD_CODE_ID" }

    @Test
    fun channelMetaDataSkipsSplashAdOnXiaomiAndPaywallOnHuawei() {
        // With the isXiaoMi channel, a full start must not add a splash ad event.
        channel("xiaomi")
        assertTrue(AppUtil.isXiaoMi && !AppUtil.isHuaWei)
        val tries = splashAdTries()
        startApp()
        settle(500)
        assertEquals(tries, splashAdTries())

        // With the isHuaWei channel, MainActivity must start no ExperienceActivity and leave no
        // dialog showing.
        channel("huawei")
        assertTrue(AppUtil.isHuaWei && !AppUtil.isXiaoMi)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(500)
        val opened = generateSequence { shadowOf(context).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(opened.toString(), ExperienceActivity::class.java.name in opened)
        assertNull(ShadowDialog.getShownDialogs().firstOrNull { it.isShowing })

        // A channel config without hume_channel_id and no MTA_CHANNEL: no channel, no crash.
        ChannelCache.channels[1] = "{\"other_id\":\"1\"}"
        metaData().remove("MTA_CHANNEL")
        try {
            assertEquals("", AppUtil.getChannel())
        } finally {
            // Runs in finally, so a failed assert does not leave this config for later tests.
            ChannelCache.channels[1] = ""
        }
    }

    @Test
    fun requestsCarryTheSignatureTheBackendChecks() {
        // A fixed ANDROID_ID makes both the udid header and the signature input known.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6a7b")
        startApp()
        var sent: Request? = null
        // Copies the app's Retrofit client and appends one interceptor, which records the request
        // after the client's existing application interceptors have changed it.
        val client = (RetrofitHelper.retrofit.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }.build()
        // An empty POST to the server, to capture the headers.
        val reply = client.newCall(Request.Builder().url(server.baseUrl() + "user/myInfo").post(ByteArray(0).toRequestBody()).build()).execute().use { it.code }
        assertEquals(200, reply)
        val h = sent!!.headers
        assertEquals("5a1b2c3d4e5f6a7b", androidId)
        assertEquals(androidId, h["u_udid"])
        // No user is logged in, so no user id header is sent.
        assertNull(h["u_userId"])
        // Rebuilds the signature as MD5 over udid, the sent timestamp and the salt joined as
        // shown; %032x left-pads to 32 hex digits, so leading zero bytes are kept.
        val md5 = MessageDigest.getInstance("MD5").digest("udid=$androidId&timestamp=${h["u_timestamp"]}&YOUR_SIGN_SALT".toByteArray())
        assertEquals(String.format("%032x", BigInteger(1, md5)), h["u_sign"])
    }

    @Test
    fun crashIsLoggedToExternalCacheAndRestartsMain() {
        // Marks external storage as mounted, so the handler can write under externalCacheDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        startApp()
        // If the handler calls System.exit, this turns it into a SecurityException the test
        // catches; every other check is allowed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("no sound"))
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // single() requires exactly one file in the crash folder, and fails on zero or several.
        val log = File(context.externalCacheDir, "crash").listFiles()!!.single()
        assertTrue(log.name.endsWith(".txt") && log.readText().contains("IllegalStateException: no sound"))
        val restart = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart must clear the task and pass the log text, which starts with Log Head, in
        // the message extra.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && restart.getStringExtra("message")!!.contains("Log Head"))
    }
}
