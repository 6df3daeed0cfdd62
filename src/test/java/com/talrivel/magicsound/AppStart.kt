package com.talrivel.magicsound

import com.talrivel.magicsound.ui.guide.WelcomeActivity
import org.junit.Test
import org.robolectric.Robolectric

/** The README's start: launches the launcher activity as the device would and prints what the screen shows. */
class AppStart : AppTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        settle(1000)
        println("== ${activity.javaClass.name}")
        screenTexts(activity).forEach { println(it) }
    }
}
