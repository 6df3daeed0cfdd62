/*
 * Records a WAV file into the MagicSound folder under the external cache as soon as the dialog
 * opens, and drives a wave view and an elapsed-time counter while it records. right_view toggles
 * between startRecord and stopRecord. stopRecord drops the recorder, so the next start builds a
 * fresh AudioRecordWav. confirm_action hands the file path to listener when one is set, and
 * otherwise opens MagicSoundActivity with it.
 */
package com.talrivel.magicsound.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.navigateTo
import com.common.frame.utils.FileUtil
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.TimeUtil
import com.common.frame.utils.Utils
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.FragmentRecordBinding
import com.talrivel.magicsound.record.AudioRecordWav
import com.talrivel.magicsound.record.IAudioRecord
import com.talrivel.magicsound.ui.sound.MagicSoundActivity
import kotlinx.coroutines.Job
import java.io.File

class RecordDialog : BaseDialogFragment<FragmentRecordBinding>() {
    private val RECORD_DIR =
        "${Utils.app.getExternalCacheDir()?.absolutePath}${File.separator}MagicSound"
    /**
     * This is computed once per dialog instance, so recording again after a stop writes to the
     * same file.
     */
    private val filePath = "$RECORD_DIR/${System.currentTimeMillis()}.wav"

    var isRecord = false
    /**
     * This is the countdown length in milliseconds passed to TimeUtil.countDown.
     */
    val time = 100000000L

    var listener: ((String) -> Unit)? = null
    override fun initView() {
        // If the folder cannot be made, the dialog closes before the click handler is bound and
        // before any recording starts.
        if (!FileUtil.createOrExistsDir(RECORD_DIR)) {
            ToastUtils.show("文件创建失败")
            dismissAllowingStateLoss()
            return
        }
        // Clicks from the layout reach onClick through this binding variable.
        mBinding.clickListener = this@RecordDialog
        startRecord()

    }

    fun startRecord() {
        val file = File(RECORD_DIR)
        if (!file.exists()) {
            file.mkdirs()
        }
        isRecord = true
        if (audioRecord == null) {
            audioRecord = AudioRecordWav().apply {
                setRecordListener(object : IAudioRecord.RecordListener {
                    override fun start() {
                    }

                    override fun volume(volume: Int) {
                        // The reported volume is multiplied by 30 before it goes to the wave view,
                        // so a volume of 2 draws as 60.
                        mBinding.waveView.setVolume(volume * 30)
                    }

                    override fun stop(outPath: String) {
                    }
                })
            }
        }
        audioRecord?.startRecording(filePath)
        mBinding.isRecording = isRecord
        mBinding.waveView.startAnim()
        startCountDown()
    }

    private fun startCountDown() {
        mBinding.timeText.text = "00:00"
        // The label shows time minus the callback value, so a value of 99,995,000 displays the
        // formatted 5,000 ms.
        timeJob = TimeUtil.countDown(time, { millis ->
            mBinding.timeText.text = TimeUtil.formatTimeS(time - millis)
        }, scope = lifecycleScope)
    }

    var timeJob: Job? = null
    private var audioRecord: IAudioRecord? = null

    override fun getLayoutId() = R.layout.fragment_record

    override fun getHeight() = ScreenUtil.dip2px(requireContext(), 325f)

    override fun getGravity() = Gravity.BOTTOM

    override fun initListener() {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.left_view -> dismissAllowingStateLoss()
            R.id.right_view -> {
                if (isRecord) {
                    stopRecord()
                } else {
                    startRecord()
                }
            }

            R.id.confirm_action -> {
                // invoke returns Unit, which is never null, so navigation happens only when
                // listener is null.
                if (listener == null || listener?.invoke(filePath) == null) {
                    navigateTo(
                        MagicSoundActivity::class.java,
                        bundleOf("filePath" to filePath)
                    )
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After stopRecord, audioRecord is null and this call is skipped.
        audioRecord?.stopRecording()
        mBinding.waveView.release()
    }

    private fun stopRecord() {
        isRecord = false
        audioRecord?.stopRecording()
        audioRecord = null
        mBinding.waveView.run {
            setVolume(0)
            // The volume drops to 0 first, and the animation stops 800 ms later.
            postDelayed({ stopAnim() }, 800)
        }

        mBinding.isRecording = isRecord
        cancelCountDown()
    }

    private fun cancelCountDown() {
        // Cancelling the job and clearing it freezes the label at its last value, and
        // startCountDown later resets it to 00:00.
        timeJob?.cancel()
        timeJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
