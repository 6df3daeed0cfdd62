/*
 * Runs end-to-end Robolectric tests of the voice features: the free trial recorder, effects in
 * MagicSoundActivity, text to speech into a WAV, importing local audio from MediaStore, and
 * sharing, along with the membership and reward-ad gates in front of them. Before each test the
 * app is initialised and the microphone yields a 440 Hz sine at 16 kHz. Pitch-changing effects are
 * therefore checked by measuring the output frequency with hz and near. Every MediaPlayer shadow
 * is collected as it is created, so playing can tell which file a player has started. Dialogs are
 * found by fragment tag and list rows are tapped by adapter position.
 */
package com.talrivel.magicsound

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.media.AudioManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseDialogFragment
import com.common.frame.bean.MessageEvent
import com.talrivel.magicsound.db.VoiceManager
import com.talrivel.magicsound.ui.experience.FreeExperienceActivity
import com.talrivel.magicsound.ui.file.ImportFileActivity
import com.talrivel.magicsound.ui.home.HomeFragment
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.ui.sound.MagicSoundActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.ui.word.WordSoundDialog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.audio.Wav

/** J3-J7: free trial, record and change, text to speech, import, send; and the gates they rest on. */
class VoiceTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds every ShadowMediaPlayer in creation order; an index into it lets a check ignore
     * players made earlier.
     */
    private val players = ArrayList<ShadowMediaPlayer>()
    /** Samples the microphone has given so far. */
    private var heard = 0

    /** The app as started after consent (MyApp.init); the microphone hears a 440 Hz tone, paced as a real one. */
    @Before
    fun startedApp() {
        MyApp.instance.init()
        // Granted up front so recording and reading MediaStore audio proceed without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        // Every source reports a 1000 ms duration and no preparation delay, so prepare completes
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(b: ByteArray, off: Int, len: Int, blocking: Boolean): Int {
                // At 16 kHz with 2-byte samples the microphone delivers 32 bytes per millisecond,
                // so a 3200-byte read sleeps 100 ms, as real capture would.
                Thread.sleep(len / 32L)
                for (i in 0 until len / 2) {
                    // Taking the phase from the running heard count keeps the sine continuous
                    // across reads; each 16-bit sample is written low byte first.
                    val s = (8000 * sin(2 * PI * 440 * heard++ / 16000)).toInt()
                    b[off + 2 * i] = s.toByte(); b[off + 2 * i + 1] = (s shr 8).toByte()
                }
                // Each read always fills and reports the full requested length.
                return len
            }
        })
    }

    /**
     * A player counts only if its data source is this path and its state is STARTED; from skips
     * players created before that index.
     */
    private fun playing(path: String, from: Int = 0) =
        players.drop(from).any { it.dataSource == DataSource.toDataSource(path) && it.state == ShadowMediaPlayer.State.STARTED }

    /**
     * Writes one second (16000 samples) of a sine at amplitude 8000, 16 kHz mono, into the app's
     * external files folder.
     */
    private fun toneWav(name: String, hz: Int = 440) = File(app.getExternalFilesDir(null), name).also { f ->
        Wav(16000, 1, ShortArray(16000) { (8000 * sin(2 * PI * hz * it / 16000)).toInt().toShort() }).write(f.path)
    }

    /** Pitch of a 16 kHz mono WAV from its zero crossings. */
    private fun hz(path: String): Double {
        // Skips a 44-byte header, so this expects a plain WAV with the data chunk right after fmt.
        val s = ByteBuffer.wrap(File(path).readBytes(), 44, File(path).length().toInt() - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val d = ShortArray(s.remaining()).also { s.get(it) }
        // A full cycle crosses zero twice, so frequency is sign changes divided by 2 and by
        // seconds: one second of 440 Hz gives about 880 changes, 880 / 2 / 1 = 440.
        return (1 until d.size).count { (d[it - 1] < 0) != (d[it] < 0) } / 2.0 / (d.size / 16000.0)
    }

    /**
     * The tolerance is 10 percent of the expected pitch; for 660 Hz the result must lie between
     * 594 and 726.
     */
    private fun near(expected: Double, path: String) = hz(path).let { assertTrue("$it Hz, not $expected", abs(it - expected) < expected * 0.1) }

    private fun RecyclerView.row(i: Int): View {
        // An unmeasured RecyclerView has no view holders, so it is laid out at an exact 1080x1920;
        // the row asked for must fall within that first screen.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Without an id the whole row is clicked; otherwise the child view with that id is.
     */
    private fun RecyclerView.tap(i: Int, id: Int = View.NO_ID) = row(i).let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()

    private fun dialog(owner: FragmentActivity, tag: String): BaseDialogFragment<*>? {
        // Settling first lets the pending fragment transaction run; the cast is nullable, so a
        // missing tag gives null.
        settle(100)
        return owner.supportFragmentManager.fragments.lastOrNull { it.tag == tag } as BaseDialogFragment<*>?
    }

    private fun BaseDialogFragment<*>.click(id: Int) = requireDialog().findViewById<View>(id).performClick()

    private fun share(dialog: BaseDialogFragment<*>?, title: String) =
        dialog!!.requireDialog().findViewById<RecyclerView>(R.id.recyclerView).tap(listOf("微信", "QQ", "其他").indexOf(title))

    /**
     * Null when no toast was shown or its view is not a TextView.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun started(cls: Class<*>) = started(cls.name)

    private fun started(name: String): Intent? {
        var found: Intent? = null
        // Works like StartTest's search but waits up to 5000 ms; intents for other activities are
        // consumed along the way.
        waitFor(5000) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == name }?.also { found = it } != null }
        return found
    }

    /** Taps an effect that changes the voice at once; returns the changed file, once it plays. */
    private fun change(a: MagicSoundActivity, i: Int): String {
        val old = a.mViewModel.savePath
        a.mBinding.recyclerView.tap(i)
        // Requires both a new savePath and a started player on it, so a tap that only changes the
        // path does not pass.
        assertTrue(waitFor { a.mViewModel.savePath != old && playing(a.mViewModel.savePath) })
        return a.mViewModel.savePath
    }

    private fun magicSound(path: String, isWord: Boolean = false): MagicSoundActivity {
        val intent = Intent(app, MagicSoundActivity::class.java).putExtra("filePath", path).putExtra("isWord", isWord)
        val a = Robolectric.buildActivity(MagicSoundActivity::class.java, intent).setup().get()
        // Waits for at least two entries in soundList so later taps by index have rows to hit.
        assertTrue(waitFor { a.soundList.size >= 2 })
        return a
    }

    /**
     * Records the data of every "sound" EventBus message; tests assert it stays empty to show that
     * nothing was sent.
     */
    class Sent {
        val paths = ArrayList<Any?>()
        @Subscribe
        fun on(e: MessageEvent) { if (e.msg == "sound") paths.add(e.data) }
    }

    @Test
    fun freeTrialRecordsAndPlaysTheVoiceWithEachChosenEffect() {
        val c = Robolectric.buildActivity(FreeExperienceActivity::class.java).setup()
        val a = c.get()
        // Four effects must be listed before any row can be tapped.
        assertTrue(waitFor { a.adapter.data.size == 4 })
        a.mBinding.recyclerView.tap(0) // 萝莉, chosen before recording
        a.mBinding.recordButton.performClick()
        assertEquals("点击停止", a.mBinding.tvRecord.text.toString())
        // About a second of the 440 Hz tone is recorded.
        settle(1000)
        a.mBinding.recordButton.performClick()
        assertEquals("点击录音", a.mBinding.tvRecord.text.toString())
        val dir = File(app.externalCacheDir, "MagicSoundFree")
        assertTrue(waitFor { playing(a.mViewModel.savePath) })
        // Besides the changed file, the folder must hold exactly one other file, the raw
        // recording.
        val raw = dir.listFiles()!!.single { it.path != a.mViewModel.savePath }.path
        near(440.0, raw)
        // 萝莉 raises pitch by 1.5: 440 Hz in, 660 Hz out; 大叔 below gives 308, that is 0.7 × 440.
        near(660.0, a.mViewModel.savePath)

        val first = a.mViewModel.savePath
        a.mBinding.recyclerView.tap(1) // 大叔: the same recording again, lower
        assertTrue(waitFor { a.mViewModel.savePath != first && playing(a.mViewModel.savePath) })
        near(308.0, a.mViewModel.savePath)

        a.mBinding.recordButton.performClick() // recording when the screen closes: the microphone is let go
        settle(300)
        c.pause().stop().destroy()
        settle(300)
        // If the microphone were still read after destroy, heard would grow during the next 500
        // ms.
        val before = heard
        settle(500)
        assertEquals(before, heard)
        // Closing the screen must also leave the trial folder empty.
        assertEquals(0, dir.listFiles()!!.size)
    }

    @Test
    fun recordingChangedWithAFreeEffectIsSavedAndPrepayEffectsGoToVip() {
        val input = toneWav("voice.wav")
        val a = magicSound(input.path)
        assertEquals(listOf("经典变声", "方言变声"), listOf(a.mBinding.firstTab.text.toString(), a.mBinding.secondTab.text.toString()))
        assertTrue(waitFor { playing(input.path) })
        val out = change(a, 1) // 萝莉, free
        near(660.0, out)
        // getAllData may give null, hence orEmpty; the saved row is looked up by the changed
        // file's path.
        val row = { runBlocking { VoiceManager.getAllData() }.orEmpty().singleOrNull { it.filePath == out } }
        assertTrue(waitFor { row() != null })
        assertEquals("萝莉", row()!!.voiceType)

        // tvAli switches the list to the second set of voices, whose fifth entry is gated for
        // members.
        a.findViewById<View>(R.id.tvAli).performClick()
        assertEquals(listOf("标准女声", "标准男声", "粤语", "四川话", "东北话"), a.adapter.data.map { it.name })
        a.mBinding.recyclerView.tap(4) // 东北话, prepay
        assertEquals("需要开通会员", toast())
        assertTrue(started(VipActivity::class.java) != null)
    }

    @Test
    fun typedTextIsSpokenIntoAWavAndOpenedInTheEffectPlayer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // HomeFragment is the main screen's fragment tagged "0".
        val home = main.supportFragmentManager.findFragmentByTag("0") as HomeFragment
        home.requireView().findViewById<View>(R.id.btnWord).performClick()
        settle(100)
        val word = home.childFragmentManager.findFragmentByTag("wordSound") as WordSoundDialog
        assertTrue(waitFor { word.mViewModel.initialized })
        word.mBinding.secondImage.performClick()
        // An empty text box must give a toast and start nothing.
        assertEquals("您未输入任何内容", toast())
        word.mBinding.etContent.setText("你好")
        word.mBinding.secondImage.performClick()
        val intent = started(MagicSoundActivity::class.java)!!
        assertTrue(intent.getBooleanExtra("isWord", false))
        assertTrue(waitFor(3000) { !shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible }) // closed: keyboard hidden
        val wav = File(intent.getStringExtra("filePath")!!)
        val b = ByteBuffer.wrap(wav.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        // Offset 24 of a plain WAV header holds the sample rate and offset 40 the data size.
        // NativeNui renders each character as rate/5 samples, 3200 at 16 kHz, so 你好 gives 6400
        // samples of 2 bytes.
        assertEquals(listOf(16000, 2 * 6400), listOf(b.getInt(24), b.getInt(40)))
        // The intermediate PCM file must be gone once the WAV exists.
        assertFalse(File(word.mViewModel.pcmPath).exists())
        magicSound(wav.path, true)
        assertTrue(waitFor { playing(wav.path) })
    }

    @Test
    fun localAudioIsListedRenamedDeletedAndOpenedButSharingNeedsMembership() {
        val files = listOf(toneWav("歌.wav"), toneWav("录音.wav", 300))
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, cols: Array<String>?, sel: String?, args: Array<String>?, order: String?) = MatrixCursor(cols!!).apply {
                // Values are placed by position, so they line up only with a six-column projection
                // in this order. Selection and sort order are ignored: every query returns both
                // files.
                files.forEachIndexed { i, f -> addRow(arrayOf<Any>(i + 1, f.name, f.path, f.length(), 1700000000 - i, 1000)) }
            }
            // Insert, delete and update do nothing here; the test expects the app itself to delete
            // and rename the files on disk.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, sel: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, sel: String?, args: Array<String>?) = 0
        })
        val a = Robolectric.buildActivity(ImportFileActivity::class.java).setup().get()
        assertTrue(waitFor { a.adapter.data.size == 2 })
        val rv = a.mBinding.recyclerView
        assertTrue(screenTexts(a).toString(), screenTexts(a).any { it.endsWith("录音.wav") })

        rv.tap(0, R.id.iv_play)
        assertTrue(waitFor { playing(files[0].path) })
        rv.tap(1, R.id.iv_delete)
        dialog(a, "delete")!!.click(R.id.confirmText)
        // Confirming the delete dialog removes the file on disk and the row from the adapter.
        assertFalse(files[1].exists())
        assertEquals(1, a.adapter.data.size)
        rv.tap(0, R.id.iv_rename)
        dialog(a, "rename")!!.apply { requireDialog().findViewById<TextView>(R.id.etName).text = "新名字.wav" }.click(R.id.confirmView)
        // Renaming must move the file to the new name in the same folder.
        assertTrue(File(files[0].parent, "新名字.wav").exists() && !files[0].exists())
        rv.tap(0)
        assertEquals(File(files[0].parent, "新名字.wav").path, started(MagicSoundActivity::class.java)!!.getStringExtra("filePath"))

        val sent = Sent().also { EventBus.getDefault().register(it) }
        rv.tap(0, R.id.iv_share)
        share(dialog(a, "share"), "微信")
        assertTrue(started(VipActivity::class.java) != null)
        // Sharing without membership opens VipActivity and posts no "sound" message.
        assertEquals(emptyList<Any>(), sent.paths)
    }

    @Test
    fun changedVoiceIsSentToWeChatAndPlayedWhenWeChatTakesTheMic() {
        val wx = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(app.packageManager).addActivityIfNotPresent(wx)
        // A launcher activity under WeChat's package lets the app resolve and start WeChat's
        // launch intent.
        shadowOf(app.packageManager).addIntentFilterForActivity(wx, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // MainActivity is started first because it is where the sent path and the audio focus
        // handling are checked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = magicSound(toneWav("voice.wav").path)
        val out = change(a, 1) // 萝莉, free

        a.findViewById<View>(R.id.ivShare).performClick()
        share(dialog(a, "share"), "微信")
        assertTrue(started(wx.className) != null)
        assertEquals(out, main.path)
        // Sending requests lasting audio focus, so losing it signals that another app took over
        // audio.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(main.audioManager!!).lastAudioFocusRequest.durationHint)
        val before = players.size
        // A transient loss stands in for WeChat taking the microphone; only players created after
        // before count, so the changed file must be played anew.
        main.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertTrue(waitFor { playing(out, before) })
    }

    @Test
    fun effectTabsGateChangingAndSending() {
        val a = magicSound(toneWav("voice.wav").path)
        val sent = Sent().also { EventBus.getDefault().register(it) }
        // Counts requests the test server logged for the reward ad slot, to show which taps asked
        // for a video.
        val rewardAds = { server.events().count { "YOUR_REWARD_AD_ID" in it.toString() } }
        val asked = rewardAds()
        val rv = a.mBinding.recyclerView
        // Index 3 needs a reward video or membership; since ad loads report no fill, choosing the
        // video (secondText) leaves no changed file.
        rv.tap(3) // 惊悚, preads: a reward video (never filled) or membership first
        dialog(a, "watchUnlock")!!.click(R.id.secondText)
        settle(500)
        assertFalse(File(a.mViewModel.savePath).exists())
        rv.tap(3)
        dialog(a, "watchUnlock")!!.click(R.id.firstText)
        assertTrue(started(VipActivity::class.java) != null)

        change(a, 4) // 搞怪, pay: changed, but sending it needs membership
        a.findViewById<View>(R.id.ivShare).performClick()
        share(dialog(a, "share"), "QQ")
        assertEquals("需要开通会员", toast())
        assertTrue(started(VipActivity::class.java) != null)

        change(a, 2) // 大叔, ads: sending asks for a reward video
        a.findViewById<View>(R.id.ivShare).performClick()
        share(dialog(a, "share"), "其他")
        dialog(a, "watchUnlock")!!.click(R.id.secondText)
        settle(500)
        assertEquals(emptyList<Any>(), sent.paths)
        // Both secondText choices, one unlocking the effect and one unlocking the send, must have
        // requested the reward video.
        assertTrue(waitFor { rewardAds() == asked + 2 }) // both unlocks asked for the reward video
        // The send prompt toast must not appear, since the send stayed locked.
        assertNotEquals("请打开需要变声的App，按住说话即可", toast())
    }
}
