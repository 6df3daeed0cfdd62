/*
 * Handles a push notification tap. It reads the "body" extra as JSON, parses it into PushData, and
 * always brings up WelcomeActivity in a new task first. Then the after_open field decides what
 * opens on top: a web page from url, an activity named by its class, or a web page from custom.
 * Any other value opens nothing more. When the extra is null or empty, no parsing or launching
 * happens, and in every case the activity finishes at the end.
 */
package com.talrivel.magicsound.push

import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.bean.PushData
import com.talrivel.magicsound.ui.guide.WelcomeActivity
import com.umeng.message.UmengNotifyClickActivity

class MfrMessageActivity : UmengNotifyClickActivity() {

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        val message = intent?.getStringExtra("body")
        if (!TextUtils.isEmpty(message)) {
            // If the text is not valid JSON, Gson throws here, and nothing in this method catches
            // it.
            val pushData = Gson().fromJson(message, PushData::class.java)
            // For example, {"body":{"after_open":"go_url","url":"…"}} opens WelcomeActivity and
            // then WebActivity with that url.
            when (pushData.body.after_open) {
                "go_url" -> {
                    startActivity(
                        Intent(
                            this@MfrMessageActivity,
                            WelcomeActivity::class.java
                        ).apply {
                            // This activity's context may not be the base of a task, so each
                            // launch sets NEW_TASK.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    WebActivity.startTo(
                        this@MfrMessageActivity,
                        pushData.body.url,
                        ""
                    )
                }

                "go_activity" -> {
                    startActivity(
                        Intent(
                            this@MfrMessageActivity,
                            WelcomeActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    // The payload carries a fully qualified class name. If no class has that name,
                    // this throws ClassNotFoundException.
                    val cls = Class.forName(pushData.body.activity)
                    // This local shadows the intent parameter from here to the end of the branch.
                    val intent = Intent(this@MfrMessageActivity, cls)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)

                }

                "go_custom" -> {
                    startActivity(
                        Intent(
                            this@MfrMessageActivity,
                            WelcomeActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    // The custom field is passed to WebActivity in the url position.
                    WebActivity.startTo(
                        this@MfrMessageActivity,
                        pushData.body.custom,
                        ""
                    )
                }

                else -> {
                    startActivity(
                        Intent(
                            this@MfrMessageActivity,
                            WelcomeActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                }
            }
            // Logs the raw payload only after the branch has run without an exception.
            Log.d("pushlog", "$message")
        }
        // Runs whether or not there was a message, so the activity closes once the tap is handled.
        finish()

    }
}
