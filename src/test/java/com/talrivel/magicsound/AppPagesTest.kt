/*
 * Drives the settings, about, help-video, share, push, event-logging and web pages under
 * Robolectric against the backend server from AppTest. The checks read the intents each tap starts
 * and do not run the started screens. startApp first runs the launcher with the agreement flag
 * set, waits for it to finish and clears what it queued, so later reads see only starts the test
 * caused. The helpers find a view by its shown text, poll the application shadow for the next
 * started intent, and poll the server's event list past an index for a title.
 */
package com.talrivel.magicsound

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.common.frame.lifecycle.ActivityManager
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.talrivel.magicsound.bean.MyItem
import com.talrivel.magicsound.bean.VoicePacketBean
import com.talrivel.magicsound.cache.isShowAgreement
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.push.MfrMessageActivity
import com.talrivel.magicsound.ui.guide.WelcomeActivity
import com.talrivel.magicsound.ui.help.UsingHelpActivity
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.ui.my.AboutUsActivity
import com.talrivel.magicsound.ui.my.PrivacySettingActivity
import com.talrivel.magicsound.ui.setting.SettingActivity
import com.talrivel.magicsound.ui.voice.VoicePacketDetailActivity
import com.talrivel.magicsound.utils.AndroidXunJS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import java.net.URL

/** A later start (agreement accepted before) through the launcher: config, SDKs and events as the app does them. */
fun AppTest.startApp() {
    // Set before the launcher is built so WelcomeActivity takes the path for an accepted
    // agreement; freshInstall in AppTest clears stored flags before each test, so this must come
    // first.
    isShowAgreement = true
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
    // The launcher finishes itself once its start work is done; waitFor runs the main looper until
    // then, for at most 20 seconds.
    assertTrue(waitFor { welcome.get().isFinishing })
    welcome.pause().stop().destroy()
    // Drops every intent the launcher queued, so started() in the tests returns only intents the
    // test itself caused.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
}

/** J16, J17, J19-J22: settings and about, help video, share, push, events and ads, web pages. */
class AppPagesTest : AppTest() {
    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val app get() = shadowOf(ctx)

    /**
     * Polls for up to 3 seconds while running the main looper and returns the first queued start,
     * or null if there is none; reading an intent takes it off the queue.
     */
    private fun started(): Intent? {
        var i: Intent? = null
        waitFor(3000) { app.nextStartedActivity?.also { i = it } != null }
        return i
    }

    /**
     * Depth-first search for a shown TextView whose text equals the argument exactly; the first
     * match in child order wins, and other leaves give null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && isShown && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the row or button showing [text]. */
    private fun Activity.tap(text: String) {
        // The error lists the screen's texts, so a failed tap shows what was on screen.
        var v = window.decorView.withText(text) ?: error("$text not on ${screenTexts(this)}")
        // Labels usually sit inside a clickable row, so the walk climbs parents until it reaches a
        // view with a click listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Gives the work the click posted 100 ms of looper time before the caller checks the
        // result.
        settle(100)
    }

    /**
     * Skips the first from events, which were logged before the action under test, and waits up to
     * 5 seconds for one with this title; returns the first such event or null.
     */
    private fun newEvents(from: Int, title: String): JsonElement? {
        var e: JsonElement? = null
        waitFor(5000) { server.events().drop(from).firstOrNull { it.asJsonObject["title"].asString == title }?.also { e = it } != null }
        return e
    }

    @Test
    fun j16SettingRowsOpenTheirPagesAndClosingIndividuationRelaunches() {
        startApp()
        // The extra row points at the server's service page, and the started intent must carry
        // that exact URL.
        val service = server.baseUrl() + "voice/dist/service.html"
        val setting = Robolectric.buildActivity(SettingActivity::class.java, Intent(ctx, SettingActivity::class.java)
            .putParcelableArrayListExtra("dynamicList", arrayListOf(MyItem("在线客服", wordUrl = service)))).setup().get()
        settle(200)
        setting.tap("用户协议")
        // The agreement row must open WebActivity with the fixed agreement URL and the row label
        // as its title.
        started()!!.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals("http://cdn.voiceapp.example/voice/agreement/userAgree.html", it.getStringExtra("url"))
            assertEquals("用户协议", it.getStringExtra("title"))
        }
        setting.tap("在线客服")
        assertEquals(service, started()!!.getStringExtra("url"))
        setting.tap("隐私设置")
        // The privacy page is built from the intent the settings row started, so it gets the same
        // extras the app sent.
        val privacy = Robolectric.buildActivity(PrivacySettingActivity::class.java, started()!!).setup().get()
        settle(200)
        privacy.tap("关闭个性化推荐")
        // The row opens a MaterialDialog whose shown text must end with the dialog_close_tips
        // string.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(screenTexts(privacy).any { it.endsWith(privacy.getString(R.string.dialog_close_tips)) })
        // Confirming sets the individuation flag, turns ads off, finishes both pages and starts
        // WelcomeActivity again, as the asserts below check.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(Constant.isCloseIndividuation)
        assertFalse(Constant.canShowAd)
        assertTrue(privacy.isFinishing && setting.isFinishing)
        assertEquals(WelcomeActivity::class.java.name, started()!!.component!!.className)

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val texts = screenTexts(about)
        assertTrue(texts.toString(), texts.contains("tvAppName: " + about.getString(R.string.app_name)))
        // The version comes from the package manager, so the shown text must match what the build
        // declares; an empty name fails the check.
        val version = ctx.packageManager.getPackageInfo(about.packageName, 0).versionName
        assertTrue(texts.toString(), !version.isNullOrEmpty() && texts.contains("tvVersion: $version"))
    }

    @Test
    fun j17UsingHelpPlaysTheConfiguredVideoCourse() {
        startApp()
        val course = server.baseUrl() + "voice/videocourse.mp4"
        // Confirms the server serves the course as video/mp4 before the player is pointed at it.
        assertEquals("video/mp4", URL(course).openConnection().contentType)
        // Robolectric's MediaPlayer only prepares sources it has info for: the course URL gets a
        // 60000 ms duration and no preparation delay, and any other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider { if (it == DataSource.toDataSource(course)) ShadowMediaPlayer.MediaInfo(60000, 0) else null }
        val help = Robolectric.buildActivity(UsingHelpActivity::class.java).setup()
        // Playback must start on its own after setup; the player field is polled for up to 3
        // seconds.
        assertTrue(waitFor(3000) { help.get().mPlayer?.isPlaying == true })
        assertEquals(View.VISIBLE, help.get().findViewById<View>(R.id.videoView).visibility)
        // Pausing the activity must stop the player, and resuming must start it again.
        help.pause()
        assertFalse(help.get().mPlayer!!.isPlaying)
        help.resume()
        assertTrue(help.get().mPlayer!!.isPlaying)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun j19ShareFromMyTabHandsTheLinkToTheShareSheet() {
        startApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(500)
        // Clears what MainActivity started during setup, so the next start read is the share
        // chooser.
        app.clearNextStartedActivities()
        main.tap("我的")
        main.tap("分享")
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT; its text must contain the server's
        // share page.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(server.baseUrl() + "voice/share.html"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun j20PushClickOpensWelcomeThenItsTarget() {
        val page = server.baseUrl() + "voice/share.html"
        // Each after_open value is paired with the page expected next to WelcomeActivity; the
        // custom and url fields both carry the same page.
        for ((afterOpen, target) in listOf("go_url" to WebActivity::class.java.name, "go_custom" to WebActivity::class.java.name,
            "go_activity" to AboutUsActivity::class.java.name)) {
            val body = """{"display_type":"notification","msg_id":"m1","body":{"after_open":"$afterOpen","ticker":"t","custom":"$page",
                "title":"新","play_sound":"true","activity":"${AboutUsActivity::class.java.name}","url":"$page","text":"x"}}"""
            // The activity reads the JSON from the body extra and must finish itself after
            // starting its pages.
            val push = Robolectric.buildActivity(MfrMessageActivity::class.java, Intent().putExtra("body", body)).setup().get()
            assertTrue(push.isFinishing)
            // generateSequence stops at the first null, so this drains every queued start in
            // order.
            val opened = generateSequence { app.nextStartedActivity }.toList()
            // Sorting makes the check independent of start order; go_activity, for example, must
            // give exactly WelcomeActivity and AboutUsActivity. The after_open value is used as
            // the failure message.
            assertEquals(afterOpen, listOf(WelcomeActivity::class.java.name, target).sorted(), opened.map { it.component!!.className }.sorted())
            // In the two web cases, the web intent's url extra must be the page from the body.
            if (target == WebActivity::class.java.name) assertEquals(page, opened.first { it.component!!.className == target }.getStringExtra("url"))
        }
    }

    @Test
    fun j21ScreensLogEventsAndEveryAdFailsOverWithoutReward() {
        // Counting first means only events logged by this run are matched.
        val from = server.events().size
        startApp()
        assertEquals("view", newEvents(from, "启动")!!.asJsonObject["etype"].asString)
        // The splash ad fails against this server; the logged event must carry the splash code id
        // and 20001.
        newEvents(from, "穿山甲错误码")!!.asJsonObject.let {
            assertEquals("YOUR_SPLASH_AD_CODE_ID", it["innerMedia"].asString)
            assertEquals("20001", it["outerMedia"].asString)
        }
        // Reads packet 2's usenum from the server's category list; comparing it before and after
        // shows whether a send was counted.
        fun usenum(): String = JsonParser.parseString(URL(server.baseUrl() + "vc/category").readText()).asJsonObject["data"].asJsonArray
            .flatMap { it.asJsonObject["list"].asJsonArray }.first { it.asJsonObject["id"].asString == "2" }.asJsonObject["usenum"].asString
        val used = usenum()
        val detail = Robolectric.buildActivity(VoicePacketDetailActivity::class.java, Intent().putExtra("item",
            VoicePacketBean("2", 2, "撒娇卖萌", "", used, ""))).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rvList)
        // Waits until the list has bound its first row.
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(0) != null })
        val adsFrom = server.events().size
        // The first row's wx button must log a send event whose title holds the packet name and
        // clip id 201.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.wx).performClick()
        assertTrue(newEvents(adsFrom, "点击变声-语音包-撒娇卖萌-201-发送") != null)
        // secondText is the reward-video choice; the reward ad then fails, and the event must
        // carry the reward code id.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondText).performClick()
        assertEquals("YOUR_REWARD_VIDEO_CODE_ID", newEvents(adsFrom, "穿山甲错误码")!!.asJsonObject["innerMedia"].asString)
        settle(500)
        // With the ad failed there is no reward: nothing is started and usenum is unchanged.
        assertNull(started())
        assertEquals(used, usenum())
    }

    @Test
    fun j22WebPageLoadsWithBridgeRetriesAfterErrorAndHandsOtherSchemesOut() {
        // This test skips the launcher, so the app's init runs directly; the currentActivity check
        // at the end relies on the tracking it sets up.
        MyApp.instance.init()
        val url = server.baseUrl() + "voice/agreement/userAgree.html"
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url).putExtra("title", "用户协议")).setup().get()
        val view = web.findViewById<WebView>(R.id.webView)
        val shadow = shadowOf(view)
        // The page must load the url extra and register an AndroidXunJS bridge under the name App.
        assertEquals(url, shadow.lastLoadedUrl)
        assertTrue(shadow.getJavascriptInterface("App") is AndroidXunJS)
        assertTrue(screenTexts(web).any { it.endsWith("用户协议") })

        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        // Replaces the active network's capabilities; without NET_CAPABILITY_INTERNET the page
        // counts as offline.
        fun online(on: Boolean) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        online(false)
        // onPageFinished is called directly; while offline it must hide the WebView and show the
        // error view.
        shadow.webViewClient.onPageFinished(view, url)
        val error = web.findViewById<View>(R.id.error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, view.visibility)
        online(true)
        // A tap while online must reload exactly once, and the next page finish must swap the
        // views back.
        error.performClick()
        assertEquals(1, shadow.reloadInvocations)
        shadow.webViewClient.onPageFinished(view, url)
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.VISIBLE, view.visibility)

        // A minimal main-frame GET request, so shouldOverrideUrlLoading can be called with any
        // URL.
        fun request(u: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(u)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Another scheme is handed out: the client returns true and starts ACTION_VIEW with the
        // URL as data.
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(view, request("weixin://wap/pay?prepayid=1")))
        started()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("weixin://wap/pay?prepayid=1", it.dataString)
        }
        // The page's own URL loads in place and starts nothing.
        assertFalse(shadow.webViewClient.shouldOverrideUrlLoading(view, request(url)))
        assertNull(started())
        // A link to another host loads without the bridge; back on the page's own host it returns.
        assertFalse(shadow.webViewClient.shouldOverrideUrlLoading(view, request("http://other.example/page.html")))
        assertNull(shadow.getJavascriptInterface("App"))
        shadow.webViewClient.shouldOverrideUrlLoading(view, request(url))
        assertTrue(shadow.getJavascriptInterface("App") is AndroidXunJS)

        // The bridge opens a second web page; closing it leaves the first one tracked as current.
        AndroidXunJS(web).toWebUser()
        // toWebUser started a second WebActivity; running it through its lifecycle from that
        // intent must leave the first page as ActivityManager's current activity.
        Robolectric.buildActivity(WebActivity::class.java, started()!!).setup().pause().stop().destroy()
        assertSame(web, ActivityManager.currentActivity)
    }
}
