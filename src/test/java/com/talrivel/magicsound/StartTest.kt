/*
 * Drives the first launch through Robolectric: WelcomeActivity shows a consent dialog, and
 * agreeing finishes it and starts GuideActivity. The guide's pages lead to MainActivity, which in
 * turn opens ExperienceActivity. Each next activity is built from the intent its predecessor
 * started, as caught by nextStarted, after the predecessor's controller has been torn down. A
 * second launch in the same test must find consent remembered and go straight to MainActivity, and
 * a separate case checks that disagreeing finishes the launcher.
 */
package com.talrivel.magicsound

import android.content.Intent
import android.view.View
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.ui.experience.ExperienceActivity
import com.talrivel.magicsound.ui.guide.GuideActivity
import com.talrivel.magicsound.ui.guide.WelcomeActivity
import com.talrivel.magicsound.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1: first start from the launcher through consent, configuration, guide and main screen. */
class StartTest : AppTest() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun nextStarted(cls: Class<*>): Intent? {
        var found: Intent? = null
        // Robolectric's nextStartedActivity removes each intent it returns, so intents for other
        // classes are dropped while searching; found stays null if none matches.
        waitFor { app.nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { found = it } != null }
        return found
    }

    @Test
    fun firstStartAgreeingGoesThroughGuideToMainAndPaywall() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreeButton).performClick()
        val guideIntent = nextStarted(GuideActivity::class.java)!!
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        // Agreeing must have loaded the app info, whose memberlock link points at the test server.
        assertTrue(Constant.appInfo!!.dataDictionary.memberlock.startsWith(server.baseUrl()))

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup()
        // The fourth tap on nextButton leaves the guide and starts MainActivity.
        repeat(4) { guide.get().findViewById<View>(R.id.nextButton).performClick(); settle(100) }
        val mainIntent = nextStarted(MainActivity::class.java)!!
        guide.pause().stop().destroy()

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        settle(500)
        val tabs = screenTexts(main)
        // Tab labels are matched by their ending only, so a text with any prefix still counts; the
        // message lists what was found.
        assertTrue(tabs.toString(), listOf("变声器", "语音包", "收藏", "我的").all { t -> tabs.any { it.endsWith(t) } })
        assertTrue(nextStarted(ExperienceActivity::class.java) != null)

        // A second start skips the agreement and the guide.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        settle(300)
        // Only a dialog that is showing and holds an agree button would count as a second consent
        // prompt.
        assertNull(ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.agreeButton) != null })
        assertEquals(MainActivity::class.java.name, nextStarted(MainActivity::class.java)?.component?.className)
    }

    @Test
    fun disagreeingClosesTheLauncher() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.disagreeButton).performClick()
        settle(100)
        assertTrue(welcome.isFinishing)
    }
}
