/*
 * Drives the account screens end to end under Robolectric against the test server: paywall, SMS
 * login, the My tab, avatar upload, VIP payment, feedback and complaint. Helpers log in through
 * the real login screen, read toasts, and click views by their shown text. They also call the
 * server directly over HTTP to check what it stored. The tests share global Constant state, so
 * each test logs in with its own phone number.
 */
package com.talrivel.magicsound

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.ui.experience.ExperienceActivity
import com.talrivel.magicsound.ui.experience.FreeExperienceActivity
import com.talrivel.magicsound.ui.feedback.ComplaintActivity
import com.talrivel.magicsound.ui.feedback.FeedbackActivity
import com.talrivel.magicsound.ui.info.UserInfoActivity
import com.talrivel.magicsound.ui.login.LoginActivity
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** J2, J11–J15: paywall, login, My tab, avatar, VIP purchase, feedback and complaint. */
class AccountTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Gives the text of every toast shown so far, oldest first. The cast expects each toast's view
     * to be a TextView.
     */
    private fun toasts() = shadowOf(app).shownToasts.map { (it.view as TextView).text.toString() }

    private fun nextStarted(cls: Class<*>, millis: Long = 20000): Intent? {
        var found: Intent? = null
        // nextStartedActivity removes each intent it returns, so starts of other classes seen
        // while polling are discarded. The result is null if no start of cls appears within
        // millis.
        waitFor(millis) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { found = it } != null }
        return found
    }

    /** Clicks the shown text [text] under [root], or the nearest clickable view holding it. */
    private fun click(root: View, text: String) {
        // Searches depth-first for the first shown TextView whose text matches exactly.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root) ?: throw AssertionError("no \"$text\" shown")
        // Climbs from the text to the first ancestor with a click listener, so a label inside a
        // clickable row triggers the row.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        settle(300)
    }

    /**
     * Picks the last dialog that is still showing, which is the one opened most recently.
     */
    private fun dialogRoot() = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    private fun http(path: String, userId: String = ""): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        // The user id goes in the u_userId header only when one is given. Paths under user/ are
        // sent as POST, and all others as GET.
        if (userId.isNotEmpty()) c.setRequestProperty("u_userId", userId)
        if (path.startsWith("user/")) c.requestMethod = "POST"
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** Logs in on LoginActivity: phone, "get code", the code the server sent, agreement ticked or not, "log in". */
    private fun logIn(phone: String, agree: Boolean = true, code: String? = null): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Both inputs are taken as the first child of their layout containers.
        val (phoneInput, codeInput) = listOf(R.id.layoutPhone, R.id.layoutCode).map { login.findViewById<ViewGroup>(it).getChildAt(0) as EditText }
        phoneInput.setText(phone)
        // Counts the success toasts already shown, so the wait below detects the new one even
        // after earlier logins.
        val sent = toasts().count { it == "获取验证码成功" }
        login.findViewById<View>(R.id.register_view).performClick()
        assertTrue(waitFor { toasts().count { it == "获取验证码成功" } > sent })
        codeInput.setText(code ?: server.lastCode(phone))
        if (agree) login.findViewById<View>(R.id.cbAgreement).performClick()
        login.findViewById<View>(R.id.login_view).performClick()
        // Only a ticked agreement with the server's own code is expected to close the screen, so
        // only that case waits up to 20 s. The other cases wait 1.5 s and return with the screen
        // still open.
        waitFor(if (agree && code == null) 20000 else 1500) { login.isFinishing }
        return login
    }

    @Test
    fun paywallOpensVipOrTrialAndLeavesOnceMember() {
        logIn("13800000002")
        // From here on, every media source reports a duration of 10000 ms with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }
        val first = Robolectric.buildActivity(ExperienceActivity::class.java).setup().get()
        first.findViewById<View>(R.id.btnExperience).performClick()
        assertNotNull(nextStarted(FreeExperienceActivity::class.java))
        // btnStart opens the VIP page and also closes the paywall screen.
        first.findViewById<View>(R.id.btnStart).performClick()
        assertNotNull(nextStarted(VipActivity::class.java))
        assertTrue(first.isFinishing)

        // An expired membership keeps the paywall; a current one sends it on to the main screen.
        server.setMember(Constant.userId, LocalDate.now().minusDays(1).toString())
        val paywall = Robolectric.buildActivity(ExperienceActivity::class.java).setup()
        assertNull(nextStarted(MainActivity::class.java, 2000))
        assertFalse(Constant.isMember)
        server.setMember(Constant.userId, LocalDate.now().plusDays(30).toString())
        // Pausing and resuming the same screen makes it check the membership again, and the new
        // expiry 30 days out then opens MainActivity.
        paywall.pause().resume()
        assertNotNull(nextStarted(MainActivity::class.java))
        assertTrue(Constant.isMember)
    }

    @Test
    fun loginWithSmsCodeNeedsTheAgreement() {
        val refused = logIn("13800000011", agree = false)
        assertTrue(toasts().contains("请同阅读并意用户协议"))
        assertFalse(refused.isFinishing || Constant.isLogin)

        assertTrue(logIn("13800000011").isFinishing)
        assertEquals("13800000011", Constant.phone)
        // The default user name is a fixed prefix plus the last four digits of the phone:
        // 13800000011 gives 用户0011.
        assertEquals("用户0011", Constant.userInfo.userName)
        assertEquals(Constant.userInfo.userId, Constant.userId)
        // The server also knows the new user id, because myInfo answers with code 200.
        assertTrue(http("user/myInfo", Constant.userId).contains("\"code\":200"))
    }

    @Test
    fun loginRefusesAShortPhoneOrAWrongCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Three clicks give three toasts, in order. The first is for wechat_view before the
        // agreement is ticked. The next two come from asking for a code and then logging in with
        // the 10-digit 1380000001, and both are refused as a wrong phone number.
        login.findViewById<View>(R.id.wechat_view).performClick()
        (login.findViewById<ViewGroup>(R.id.layoutPhone).getChildAt(0) as EditText).setText("1380000001")
        login.findViewById<View>(R.id.register_view).performClick()
        login.findViewById<View>(R.id.cbAgreement).performClick()
        login.findViewById<View>(R.id.login_view).performClick()
        settle(500)
        assertEquals(listOf("请同意用户使用协议", "请输入正确手机号", "请输入正确手机号"), toasts())
        // The short number never reached the server, so no code was recorded for it.
        assertNull(server.lastCode("1380000001"))

        // The fixed code 000000 is refused with a wrong-code toast, and the user stays logged out.
        val refused = logIn("13800000021", code = "000000")
        assertTrue(waitFor { toasts().contains("验证码错误") })
        assertFalse(refused.isFinishing || Constant.isLogin)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun myTabShowsTheUserSetsTheDelayAndCancelsTheAccount() {
        logIn("13800000012")
        val userId = Constant.userId
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(500)
        click(main.window.decorView, "我的")
        assertTrue(waitFor { screenTexts(main).any { it.endsWith("用户0012") } })
        // screenTexts puts the view's id name in front of each text. Filtering on the tvTitle
        // prefix therefore gives the seven row titles of the My tab, in order.
        assertEquals(listOf("帮助与反馈", "隐私协议", "在线客服", "使用帮助", "设置", "分享", "注销账号"),
            screenTexts(main).filter { it.startsWith("tvTitle: ") }.map { it.removePrefix("tvTitle: ") })

        main.findViewById<View>(R.id.tv_select_time).performClick()
        settle(300)
        // Choosing 3秒 in the delay dialog stores 3 in Constant.selectTime and shows it on the
        // settingImage row.
        click(dialogRoot(), "3秒")
        assertEquals(3L, Constant.selectTime)
        assertTrue(screenTexts(main).contains("settingImage: 3秒"))

        click(main.window.decorView, "注销账号")
        click(dialogRoot(), "注销")
        assertTrue(waitFor { toasts().contains("注销成功") })
        assertFalse(Constant.isLogin)
        val texts = screenTexts(main)
        // After the account is cancelled, the header shows the logged-out text and the cancel row
        // is gone. The failure message lists every text on screen.
        assertTrue(texts.toString(), texts.any { it.endsWith("未登录") } && texts.none { it.endsWith("注销账号") })
        // The server no longer finds a user under the saved id.
        assertTrue(http("user/myInfo", userId).contains("用户不存在"))
    }

    @Test
    fun membershipLiftsAdsUntilLocalLogout() {
        logIn("13800000016")
        // Ads are switched on first, so canShowAd dropping to false can come only from the
        // membership.
        Constant.showAd = true
        server.setMember(Constant.userId, LocalDate.now().plusDays(7).toString())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.window.decorView, "我的")
        assertTrue(waitFor { screenTexts(main).any { it.endsWith("会员截止" + LocalDate.now().plusDays(7)) } })
        assertFalse(Constant.canShowAd)
        click(main.window.decorView, "退出登录")
        // Logging out locally turns ads back on and shows the buy prompt in place of the expiry
        // date.
        assertTrue(Constant.canShowAd && !Constant.isLogin)
        assertTrue(screenTexts(main).any { it.endsWith("立即开通 , 尊享特权") })
    }

    @Test
    fun avatarFromTheGalleryIsUploadedAndStored() {
        logIn("13800000013")
        MyApp.instance.init()
        // Camera and image-read permissions are granted before the info screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        info.findViewById<View>(R.id.headConstraintLayout).performClick()
        settle(300)
        click(dialogRoot(), "相册")
        // Choosing 相册 must start a GET_CONTENT pick for a result, and the reply to it is given
        // below with a file Uri.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val png = File(app.cacheDir, "me.png")
        // An 8×8 ARGB bitmap is compressed to PNG, written to the cache, and returned as the pick
        // result.
        png.writeBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The upload is complete once headImage points under the server's files/icon/ path.
        // Downloading from that URL must then give back the same bytes as the picked file.
        assertTrue(waitFor { Constant.userInfo.headImage.startsWith(server.baseUrl() + "files/icon/") })
        assertArrayEquals(png.readBytes(), URL(Constant.userInfo.headImage).readBytes())
    }

    @Test
    fun vipPayNeedsTheAgreementAndThePayPageGrantsNothing() {
        logIn("13800000014")
        Constant.memberLock = server.baseUrl() + "voice/dist/memberlock.html?paymentId=" // as /start/up gives it
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertTrue(waitFor { screenTexts(vip).any { it.endsWith("年度会员") } })
        click(vip.window.decorView, "年度会员")
        vip.findViewById<View>(R.id.btnPay).performClick()
        // Paying before the agreement is ticked opens a dialog quoting the payment agreement and
        // starts no web page.
        settle(300)
        assertTrue(screenTexts(vip).any { it.contains("《会员付费协议》") })
        assertNull(nextStarted(WebActivity::class.java, 300))

        click(dialogRoot(), "取消")
        // ivSelect is clicked to tick the agreement before the second payment attempt.
        vip.findViewById<View>(R.id.ivSelect).performClick()
        settle(1000)
        vip.findViewById<View>(R.id.btnPay).performClick()
        val pay = nextStarted(WebActivity::class.java)!!
        val url = pay.getStringExtra("url")!!
        // The page URL is memberLock with payment id 2 appended.
        assertEquals(server.baseUrl() + "voice/dist/memberlock.html?paymentId=2", url)
        assertTrue(http(url.removePrefix(server.baseUrl())).contains("未开通会员"))
        // Loading the page grants nothing: it reports no membership, and the server still stores
        // memberStatus false.
        assertTrue(http("user/myInfo", Constant.userId).contains("\"memberStatus\":false"))
    }

    @Test
    fun feedbackAndComplaintReachTheServer() {
        logIn("13800000015")
        // Runs the same steps on both screens, each paired with the success toast it must show.
        for ((cls, done) in listOf(FeedbackActivity::class.java to "反馈成功", ComplaintActivity::class.java to "投诉成功")) {
            val screen = Robolectric.buildActivity(cls).setup().get()
            // Sending with empty text keeps the screen open and shows a prompt, which is checked
            // after the loop.
            screen.findViewById<View>(R.id.btn_right).performClick()
            settle(500)
            assertFalse(screen.isFinishing)
            screen.findViewById<EditText>(R.id.etContent).setText("$done 变声没有声音")
            screen.findViewById<View>(R.id.btn_right).performClick()
            assertTrue(waitFor { screen.isFinishing })
            assertTrue(toasts().contains(done))
            // The server's newest feedback record must hold this user and the exact text sent.
            assertEquals(Constant.userId to "$done 变声没有声音", server.feedback().last().let { it.user() to it.content() })
        }
        // Each screen showed its own empty-content prompt once, feedback first.
        assertEquals(listOf("请输入反馈内容", "请输入你要投诉的问题"), toasts().filter { it.startsWith("请输入") })
    }
}
