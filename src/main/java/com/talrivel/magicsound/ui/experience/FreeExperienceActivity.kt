/*
 * Records a WAV clip from the microphone and plays it back raw or run through a voice effect
 * chosen from a list. The list comes from the view model through handleEvent, which also plays any
 * processed file the view model returns under "voiceChange". Recording starts and stops on the
 * record button. When recording ends, the recorder's stop callback applies the currently selected
 * effect. Tapping another item later reprocesses the same file. onDestroy stops the recorder,
 * deletes the recording folder and releases the view model.
 */
package com.talrivel.magicsound.ui.experience

import com.common.frame.base.BaseActivity
import com.common.frame.utils.FileUtil
import com.common.frame.utils.Utils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.ExperienceAdapter
import com.talrivel.magicsound.bean.SoundItem
import com.talrivel.magicsound.databinding.ActivityFreeExperienceBinding
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.manager.PermissionManager
import com.talrivel.magicsound.record.AudioRecordWav
import com.talrivel.magicsound.record.IAudioRecord

import java.io.File

class FreeExperienceActivity :
    BaseActivity<FreeExperienceViewModel, ActivityFreeExperienceBinding>() {

    private val RECORD_DIR =
        "${Utils.app.externalCacheDir?.absolutePath + File.separator}MagicSoundFree"
    /**
     * Built once, when the activity is created, so every recording made in this activity writes to
     * and overwrites this one file.
     */
    private val filePath = RECORD_DIR + "/" + System.currentTimeMillis() + ".wav"
    /**
     * Set to null after each stop, so each recording gets a fresh recorder and listener.
     */
    private var audioRecord: IAudioRecord? = null
    /**
     * Set only in the recorder's stop callback; until then, item clicks only move the selection.
     */
    var recorded = false

    lateinit var adapter: ExperienceAdapter
    override fun layoutId() = R.layout.activity_free_experience

    /**
     * Results from the view model arrive here by action name; the casts assume the payload types
     * shown.
     */
    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "experienceList" -> adapter.setList(result as ArrayList<SoundItem>)
            "voiceChange" -> AudioManager.startPlaying(result as String)
        }
    }

    override fun initView() {
        setToolbarTitle("免费体验")
        adapter = ExperienceAdapter()
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        // The selection is updated even before anything is recorded, so the stop callback later
        // picks up this choice.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            adapter.setSelect(position)
            if (recorded) {
                // Earlier playback is stopped before the recording is replayed or reprocessed.
                AudioManager.stopPlaying()
                // Codes 1 to 7 pass their own number to voiceChanger, 8 and 9 use fixed float
                // triples with voiceChange, and any other code goes to startTranscriber as a
                // string.
                when (item.code) {
                    "0" -> AudioManager.startPlaying(filePath)
                    "1" -> mViewModel.voiceChanger(filePath, item.code.toInt())
                    "2" -> mViewModel.voiceChanger(filePath, item.code.toInt())
                    "3" -> mViewModel.voiceChanger(filePath, item.code.toInt())
                    "4" -> mViewModel.voiceChanger(filePath, item.code.toInt())
                    "5" -> mViewModel.voiceChanger(filePath, item.code.toInt())
                    "6" -> mViewModel.voiceChanger(filePath, item.code.toInt())
                    "7" -> mViewModel.voiceChanger(filePath, item.code.toInt())
                    "8" -> mViewModel.voiceChange(filePath, 1.6f, 1.0f, -7.0f)
                    "9" -> mViewModel.voiceChange(filePath, 0.5f, 1.7f, 0f)
                    else -> mViewModel.startTranscriber(filePath, item.code)
                }
            }
        }

        mBinding.recordButton.setOnClickListener {
            // Both starting and stopping run only after the audio permission callback, and the
            // selected flag decides which branch runs.
            PermissionManager.requireAudioPermission {
                if (it.isSelected) {
                    stopRecord()
                    it.isSelected = false
                    mBinding.tvRecord.text = "点击录音"
                } else {
                    AudioManager.stopPlaying()
                    startRecord()
                    it.isSelected = true
                    mBinding.tvRecord.text = "点击停止"
                }

            }
        }
    }

    override fun initData() {
        mViewModel.getExperienceList()
        // Fetched at start next to the list, ahead of any call to startTranscriber.
        mViewModel.getAliToken()
    }

    private fun startRecord() {
        AudioManager.stopPlaying()
        // The folder is created on demand, because onDestroy deletes it along with its contents.
        val file = File(RECORD_DIR)
        if (!file.exists()) {
            file.mkdirs()
        }
        if (audioRecord == null) {
            audioRecord = AudioRecordWav()
            audioRecord?.setRecordListener(object : IAudioRecord.RecordListener {
                override fun start() {

                }

                override fun volume(db: Int) {
                    // The level is scaled by 30 for the wave view, so a reading of 2 is shown as
                    // 60.
                    mBinding.waveLine.setVolume(db * 30)
                }

                override fun stop(outPath: String) {
                    recorded = true
                    // The selection is read at stop time, so an item picked during recording is
                    // the one applied.
                    val selectItem = adapter.selectItem
                    // "0" plays the raw recording, the other codes process it first
                    when (selectItem.code) {
                        "0" -> {
                            AudioManager.startPlaying(filePath)
                        }
                        "1" -> {
                            mViewModel.voiceChanger(filePath, selectItem.code.toInt())
                        }
                        "2" -> {
                            mViewModel.voiceChanger(filePath, selectItem.code.toInt())
                        }
                        "3" -> {
                            mViewModel.voiceChanger(filePath, selectItem.code.toInt())
                        }
                        "4" -> {
                            mViewModel.voiceChanger(filePath, selectItem.code.toInt())
                        }
                        "5" -> {
                            mViewModel.voiceChanger(filePath, selectItem.code.toInt())
                        }
                        "6" -> {
                            mViewModel.voiceChanger(filePath, selectItem.code.toInt())
                        }
                        "7" -> {
                            mViewModel.voiceChanger(filePath, selectItem.code.toInt())
                        }
                        "8" -> {
                            mViewModel.voiceChange(filePath, 1.6f, 1.0f, -7.0f)
                        }
                        "9" -> {
                            mViewModel.voiceChange(filePath, 0.5f, 1.7f, 0f)
                        }
                        else -> {
                            mViewModel.startTranscriber(filePath, selectItem.code)
                        }
                    }
                }

            })
        }
        // Each start writes to the same filePath, replacing the previous clip.
        audioRecord?.startRecording(filePath)
        mBinding.waveLine.startAnim()
    }

    private fun stopRecord() {
        // Stopping triggers the listener's stop callback, which processes the file; clearing the
        // field afterwards makes the next start build a new recorder.
        audioRecord?.stopRecording()
        audioRecord = null
        val waveLine = mBinding.waveLine
        waveLine.setVolume(0)
        // The wave drops to zero at once and keeps animating for one more second before it stops.
        waveLine.postDelayed({ waveLine.stopAnim() }, 1000L)

    }

    override fun onDestroy() {
        super.onDestroy()
        // A recording still running is stopped, with no listener left to process it.
        audioRecord?.setRecordListener(null)
        audioRecord?.stopRecording()
        // Removes every recording in the folder, including the current filePath.
        FileUtil.delAllFile(RECORD_DIR)
        mViewModel.release()
        AudioManager.stopPlaying()
    }

}
