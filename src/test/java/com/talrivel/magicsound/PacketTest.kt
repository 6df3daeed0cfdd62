/*
 * Exercises voice packets, search, collections, the floating bubble and the send and share gates
 * through real activities against the backend server, logging in through LoginActivity when a test
 * needs a user. Every test runs after the app's init. Outcomes are read from the server through
 * the Koin HttpRepository (collected sids, a packet's usenum) or from the voice database, polling
 * with waitFor because results arrive from other threads. Rows are found by their shown text and
 * climbed to the list item, and started intents are taken from the application shadow, so a start
 * read by one check is gone for the next.
 */
package com.talrivel.magicsound

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.magicsound.bean.VoiceBean
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.db.VoiceManager
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.ui.collect.CollectionFragment
import com.talrivel.magicsound.ui.home.HomeFragment
import com.talrivel.magicsound.ui.login.LoginActivity
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.ui.search.SearchActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.ui.voice.VoicePacketDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** J8 voice packets, J9 search, J10 collections, J18 floating window, and the gates they rest on. */
class PacketTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on each access; stopKoin in AppTest ends that context after every test.
     */
    private val repo get() = KoinJavaComponent.get<HttpRepository>(HttpRepository::class.java)

    /** The user agreed at first start: the launcher has run the app's init (SDKs, activity tracking). */
    @Before
    fun consented() = MyApp.instance.init()

    /**
     * Polls for up to 5 seconds; starts that fail the match are still taken off the queue and
     * dropped, so one call can consume several.
     */
    private fun nextStarted(match: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        waitFor(5000) { shadowOf(app).nextStartedActivity?.takeIf(match)?.also { found = it } != null }
        return found
    }

    private fun started(cls: Class<*>) = nextStarted { it.component?.className == cls.name }

    /**
     * Registers a launcher activity for the package, so the app finds it installed; the send
     * checks expect an intent for that package.
     */
    private fun installChatApp(pkg: String) {
        val c = ComponentName(pkg, "$pkg.Launcher")
        shadowOf(app.packageManager).addActivityIfNotPresent(c)
        shadowOf(app.packageManager).addIntentFilterForActivity(c, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Logs in through LoginActivity (phone + SMS code from the server). */
    private fun login(phone: String) {
        val c = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val a = c.get()
        a.mBinding.phoneInput.setText(phone)
        a.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        // Asks the server for an SMS code; the server keeps the last code per phone, which the
        // next line waits for.
        a.findViewById<View>(R.id.register_view).performClick()
        waitFor { server.lastCode(phone) != null }
        a.mBinding.codeInput.setText(server.lastCode(phone))
        a.findViewById<View>(R.id.login_view).performClick()
        // A successful login finishes the page; it is then destroyed so it does not stay tracked.
        assertTrue(waitFor { a.isFinishing })
        c.pause().stop().destroy()
    }

    /** The shown list row (RecyclerView item) holding the text. */
    private fun row(root: View, text: String): View {
        var v = text(root, text)
        // Climbs to the direct child of the RecyclerView, which is the row's item view.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * True once the text appears inside a list row within 20 seconds; exceptions from row() count
     * as not yet.
     */
    private fun shows(root: View, text: String) = waitFor { runCatching { row(root, text) }.isSuccess }

    private fun nav(main: MainActivity, position: Int) {
        // Bottom navigation is a RecyclerView, and clicking the item at the position switches the
        // tab.
        main.mBinding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(300)
    }

    private fun text(root: View, text: String): View {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root) ?: throw AssertionError("no $text")
    }

    private fun detail(id: String): Activity {
        // Fetches the packet bean from the server, so the detail page opens with the same data the
        // tab would pass.
        val bean = runBlocking { repo.category().data.flatMap { it.list }.first { it.id == id } }
        return Robolectric.buildActivity(VoicePacketDetailActivity::class.java, Intent(app, VoicePacketDetailActivity::class.java).putExtra("item", bean)).setup().get()
    }

    private fun search(content: String) =
        Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("content", content)).setup().get()

    private fun tapRow(a: Activity, clip: String, button: Int) {
        assertTrue(shows(a.window.decorView, clip))
        row(a.window.decorView, clip).findViewById<View>(button).performClick()
        settle(300)
    }

    /**
     * Inserts only the database row; the returned path is the key later passed to
     * VoiceManager.getById.
     */
    private fun saveVoice(name: String, time: Long) = "${app.externalCacheDir}/MagicSound/$time.wav".also {
        runBlocking { VoiceManager.insertVoiceToDataBase(VoiceBean(it, name, 3000, "萝莉", time)) }
    }

    private fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Searches every window root, because the bubble and its panel are added as windows apart from
     * the activity.
     */
    private fun floatView(id: Int) = WindowManagerGlobal.getInstance().windowViews.firstOrNull { it.findViewById<View>(id) != null }

    private fun tapFloat(v: View) {
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point 50 ms apart count as a tap for the bubble.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, it, 5f, 5f, 0)) }
        settle(200)
    }

    private fun stored() = runBlocking { repo.storeList().data.map { it.sid } }

    private fun usenum(id: String) = runBlocking { repo.category().data.flatMap { it.list }.first { it.id == id }.usenum.toInt() }

    /** J8 */
    @Test
    fun voicePacketTabListsCategoriesAndDetailCollectsAndSendsFreeClip() {
        login("13800000008")
        installChatApp("com.tencent.mm")
        // Read before the send, so the server's count can be checked for a rise of exactly one.
        val used = usenum("1")
        Constant.showYyb = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        // In this test position 1 opens the packet list, with its category tabs.
        nav(main, 1)
        assertTrue(shows(main.window.decorView, "游戏开黑"))
        val tabs = screenTexts(main)
        assertTrue(tabs.toString(), tabs.any { it.endsWith(": 热门") } && tabs.any { it.endsWith(": 搞笑") })
        row(main.window.decorView, "游戏开黑").performClick()

        val detail = Robolectric.buildActivity(VoicePacketDetailActivity::class.java, started(VoicePacketDetailActivity::class.java)).setup().get()
        val root = detail.window.decorView
        assertTrue(listOf("跟我冲", "稳住别浪", "我来救你").all { shows(root, it) })

        row(root, "跟我冲").findViewById<View>(R.id.favor).performClick()
        // The favor button must store clip 101 on the server and then show as selected.
        assertTrue(waitFor { 101 in stored() })
        assertTrue(waitFor { row(root, "跟我冲").findViewById<View>(R.id.favor).isSelected })

        row(root, "稳住别浪").findViewById<View>(R.id.tv_collapse).performClick()
        settle(200)
        row(root, "稳住别浪").findViewById<View>(R.id.wx).performClick()
        // This packet is free, so wx starts the chat app directly and the server counts one use.
        assertEquals("com.tencent.mm", nextStarted { true }?.`package` ?: "")
        assertTrue(waitFor { usenum("1") == used + 1 })
    }

    /** J9 */
    @Test
    fun searchFromPacketTabListsClipsByNameOrTheEmptyTip() {
        Constant.showYyb = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        nav(main, 1)
        main.findViewById<EditText>(R.id.etSearch).setText("好呀")
        main.findViewById<View>(R.id.btnSearch).performClick()
        val found = Robolectric.buildActivity(SearchActivity::class.java, started(SearchActivity::class.java)).setup().get()
        assertTrue(shows(found.window.decorView, "早上好呀") && shows(found.window.decorView, "晚上好呀老铁"))
        // Exactly two clips must match the search text.
        assertEquals(2, found.adapter.data.size)

        val none = search("不存在的语音")
        settle(500)
        // A search with no match leaves the adapter empty and shows the empty tip.
        assertTrue(none.adapter.data.isEmpty())
        assertTrue(screenTexts(none).any { it.endsWith(": 未找到相关语音包") })
    }

    /** J10 */
    @Test
    fun collectionTabListsMadeVoicesNewestFirstAndTheUsersFavourites() {
        login("13800000010")
        // Collects clip 102 directly through the repository, so it appears under favourites.
        runBlocking { repo.collect(102) }
        // Times 1000 and 2000 set the order: newest first puts the 2000 voice above the other.
        val old = saveVoice("旧录音", 1000)
        val new = saveVoice("新录音", 2000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        nav(main, 1)
        val root = main.window.decorView
        assertTrue(shows(root, "旧录音"))
        val texts = screenTexts(main)
        assertTrue(texts.toString(), texts.indexOfFirst { it.endsWith(": 新录音") } < texts.indexOfFirst { it.endsWith(": 旧录音") })

        row(root, "旧录音").findViewById<View>(R.id.edit).performClick()
        settle(300)
        dialogRoot().findViewById<EditText>(R.id.etName).setText("改名录音")
        dialogRoot().findViewById<View>(R.id.confirmView).performClick()
        assertTrue(shows(root, "改名录音"))
        // The rename must reach the database row keyed by the path.
        assertTrue(waitFor { runBlocking { VoiceManager.getById(old) }?.fileName == "改名录音" })
        row(root, "新录音").findViewById<View>(R.id.delete).performClick()
        settle(300)
        dialogRoot().findViewById<View>(R.id.confirmText).performClick()
        // Deleting must remove the row from the database and then from the list.
        assertTrue(waitFor { runBlocking { VoiceManager.getById(new) } == null })
        assertTrue(waitFor { runCatching { row(root, "新录音") }.isFailure })

        (text(root, "我的收藏").parent as View).performClick()
        assertTrue(shows(root, "稳住别浪"))
        // Uncollecting 102 must leave the server list empty and drop the row.
        row(root, "稳住别浪").findViewById<View>(R.id.tv_collect).performClick()
        assertTrue(waitFor { stored().isEmpty() })
        assertTrue(waitFor { runCatching { row(root, "稳住别浪") }.isFailure })
    }

    /** J18 */
    @Test
    fun floatSwitchShowsTheBubbleWhosePanelLeadsBackToCollectionsAndHome() {
        // Lets the app draw overlays, so the bubble window can be added.
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        nav(main, 2)
        main.findViewById<View>(R.id.tv_open_float).performClick()
        assertTrue(Constant.openFloat)
        fun shown() = main.supportFragmentManager.fragments.first { it.isVisible }
        // Each pass taps the bubble to open the panel; close_time must open collections at page 1
        // and tabs at page 0.
        listOf(R.id.close_time to 1, R.id.tabs to 0).forEach { (button, page) ->
            tapFloat(floatView(R.id.icon_image)!!)
            floatView(R.id.tabs)!!.findViewById<View>(button).performClick()
            settle(300)
            assertEquals(page, (shown() as CollectionFragment).mBinding.viewPager.currentItem)
        }
        tapFloat(floatView(R.id.icon_image)!!)
        floatView(R.id.tabs)!!.findViewById<View>(R.id.record_play_image).performClick()
        settle(300)
        // The record button in the panel must switch to the home tab.
        assertTrue(shown() is HomeFragment)

        // A quick drag moves the bubble along with the finger: no tap, so the panel stays closed.
        val t = SystemClock.uptimeMillis()
        // Only the screen X passed to obtain changes, from 5 to 300; setLocation puts each event's
        // view coordinates back at 5,5.
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f).forEach { (action, screenX) ->
            floatView(R.id.icon_image)!!.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, screenX, 5f, 0).apply { setLocation(5f, 5f) })
        }
        settle(200)
        assertNull(floatView(R.id.tabs))

        // Switching the toggle again must clear the flag and remove the bubble window.
        nav(main, 2)
        main.findViewById<View>(R.id.tv_open_float).performClick()
        settle(100)
        assertFalse(Constant.openFloat)
        assertNull(floatView(R.id.icon_image))
    }

    /** Gate: the pack tab (detail) or the clip tab (search) decides free / reward video / VIP */
    @Test
    fun sendGateFollowsThePackTabInDetailAndTheClipTabInSearch() {
        installChatApp("com.tencent.mobileqq")
        val used = usenum("2")
        // Packet 2 is gated by its tab: the dialog offers a reward video or VIP.
        val ads = detail("2")
        tapRow(ads, "早上好呀", R.id.qq)
        // Choosing the reward video fails the ad, so nothing is started.
        dialogRoot().findViewById<View>(R.id.secondText).performClick()
        settle(1000)
        assertNull(shadowOf(app).nextStartedActivity)
        tapRow(ads, "早上好呀", R.id.qq)
        // firstText must lead to VipActivity.
        dialogRoot().findViewById<View>(R.id.firstText).performClick()
        assertNotNull(started(VipActivity::class.java))

        // Packet 3 needs membership: a toast and VipActivity, and no use counted.
        tapRow(detail("3"), "你瞅啥", R.id.qq)
        assertEquals("需要开通会员", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertNotNull(started(VipActivity::class.java))
        assertEquals(used, usenum("2"))

        // From search, the clip's own tab makes the same clip free, so the chat package starts and
        // usenum rises by one.
        tapRow(search("早上好呀"), "早上好呀", R.id.qq)
        assertEquals("com.tencent.mobileqq", nextStarted { true }?.`package` ?: "")
        assertTrue(waitFor { usenum("2") == used + 1 })
    }

    /** Uncollect sends sid from the detail and tid from search */
    @Test
    fun uncollectInDetailAndSearchRemovesTheClipFromTheServerList() {
        login("13800000018")
        val d = detail("1")
        // Tapping favor again must remove 101 from the server and clear the selected state.
        tapRow(d, "跟我冲", R.id.favor)
        assertTrue(waitFor { 101 in stored() })
        tapRow(d, "跟我冲", R.id.favor)
        assertTrue(waitFor { 101 !in stored() })
        assertTrue(waitFor { !row(d.window.decorView, "跟我冲").findViewById<View>(R.id.favor).isSelected })

        tapRow(d, "跟我冲", R.id.favor)
        assertTrue(waitFor { 101 in stored() })
        // Search must show the clip as stored; uncollecting there must also remove it from the
        // server.
        val s = search("跟我冲")
        assertTrue(waitFor { s.adapter.data.firstOrNull()?.store == true })
        tapRow(s, "跟我冲", R.id.favor)
        assertTrue(waitFor { 101 !in stored() })
        assertTrue(waitFor { s.adapter.data.first().store == false })
    }

    /** Gate: sharing a made voice from the Collection tab */
    @Test
    fun collectionShareNeedsMembershipOrTheRewardVideo() {
        installChatApp("com.tencent.mm")
        saveVoice("分享录音", 3000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        nav(main, 1)
        val root = main.window.decorView
        fun share() {
            assertTrue(shows(root, "分享录音"))
            row(root, "分享录音").findViewById<View>(R.id.share).performClick()
            settle(300)
            row(dialogRoot(), "微信").performClick()
            settle(300)
        }
        // Clears earlier starts, so the null check below sees only the share.
        shadowOf(app).clearNextStartedActivities()
        share()
        // A non-member gets the gate dialog and nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)
        dialogRoot().findViewById<View>(R.id.firstText).performClick()
        assertNotNull(started(VipActivity::class.java))

        // As a member, the same share must start the chat package directly.
        Constant.isMember = true
        share()
        assertEquals("com.tencent.mm", nextStarted { true }?.`package` ?: "")
    }
}
