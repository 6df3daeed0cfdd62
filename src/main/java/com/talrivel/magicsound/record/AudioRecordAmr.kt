/*
 * Records microphone audio to an AMR-NB file with MediaRecorder and reports a coarse level to the
 * listener every 100 ms on the main thread. startRecording builds and starts the recorder, then
 * starts the level polling. stopRecording ends both and reports the output path. A non-null
 * recorder marks a running session, so a second start is ignored.
 */
package com.talrivel.magicsound.record

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import kotlin.math.log10

/**
 * 麦克风录音，MediaRecorder 保存为 AMR
 */
class AudioRecordAmr : IAudioRecord {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: IAudioRecord.RecordListener? = null
    private var recorder: MediaRecorder? = null
    private var outFile = ""

    private val volumeTask = object : Runnable {
        override fun run() {
            val amplitude = recorder?.maxAmplitude ?: return
            // maxAmplitude is the peak since the previous call. 20·log10 of it gives decibels,
            // which are divided by 30 and truncated: a peak of 1000 gives 60 dB and level 2, and
            // 32767 gives about 90 dB and level 3.
            listener?.volume(if (amplitude > 0) (20 * log10(amplitude.toDouble()) / 30).toInt() else 0)
            handler.postDelayed(this, 100)
        }
    }

    override fun startRecording(outFile: String) {
        if (recorder != null) return
        this.outFile = outFile
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(outFile)
            prepare()
            start()
        }
        listener?.start()
        handler.post(volumeTask)
    }

    override fun stopRecording() {
        val r = recorder ?: return
        // Clearing recorder first makes any run of volumeTask still queued return before it
        // reposts itself.
        recorder = null
        handler.removeCallbacks(volumeTask)
        r.stop()
        r.release()
        listener?.stop(outFile)
    }

    override fun setRecordListener(listener: IAudioRecord.RecordListener?) {
        this.listener = listener
    }

    override fun getOutFilePath() = outFile
}
