/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a WAV file on a background thread.
 * startRecording sets the volatile recording flag and starts the thread. stopRecording only clears
 * the flag, and the loop notices after its current read. The file starts with a header of size
 * zero, PCM chunks are appended as they arrive, and the header is rewritten with the real size
 * once capture ends. Listener calls are posted to the main looper, and stop is posted even when
 * recording failed.
 */
package com.talrivel.magicsound.record

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.RandomAccessFile
import kotlin.math.log10

/**
 * 麦克风录音：16kHz 单声道 16位 PCM，保存为 WAV
 */
class AudioRecordWav : IAudioRecord {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: IAudioRecord.RecordListener? = null
    private var outFile = ""
    @Volatile
    private var recording = false

    @SuppressLint("MissingPermission")
    override fun startRecording(outFile: String) {
        if (recording) return
        this.outFile = outFile
        recording = true
        Thread {
            try {
                // The platform's minimum buffer size is used both for the recorder and for each
                // read.
                val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
                // rw mode plus truncation drops any earlier contents, and the zero-size header
                // then reserves the 44 bytes that the final header overwrites.
                RandomAccessFile(outFile, "rw").use { file ->
                    file.setLength(0)
                    file.write(header(0))
                    val buffer = ByteArray(size)
                    record.startRecording()
                    handler.post { listener?.start() }
                    while (recording) {
                        val read = record.read(buffer, 0, buffer.size)
                        if (read < 0) break
                        file.write(buffer, 0, read)
                        // The level is computed from the mean square of read/2 samples. A steady
                        // amplitude of 1000 gives a mean of 1,000,000, which is 60 dB and level 2.
                        // An odd trailing byte is still written to the file but left out of the
                        // level.
                        var sum = 0.0
                        for (i in 0 until read / 2) {
                            // Rebuilds each little-endian sample. The low byte is masked to 0..255
                            // and the high byte keeps its sign, so bytes 0x18 and 0xFC give -1000.
                            val s = (buffer[2 * i].toInt() and 0xff) or (buffer[2 * i + 1].toInt() shl 8)
                            sum += s.toDouble() * s
                        }
                        // 分贝值 / 30，调用方再乘 30 显示
                        val volume = if (sum > 0) (10 * log10(sum / (read / 2)) / 30).toInt() else 0
                        handler.post { listener?.volume(volume) }
                    }
                    record.stop()
                    record.release()
                    file.seek(0)
                    // Seeking back to offset 0 overwrites the placeholder header. For 32,000 bytes
                    // of audio, the header carries dataSize 32000 and chunkSize 32036.
                    file.write(header(file.length().toInt() - 44))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The flag is also cleared here, so a failed read or an exception still lets a later
            // startRecording begin.
            recording = false
            handler.post { listener?.stop(outFile) }
        }.start()
    }

    override fun stopRecording() {
        recording = false
    }

    override fun setRecordListener(listener: IAudioRecord.RecordListener?) {
        this.listener = listener
    }

    override fun getOutFilePath() = outFile

    private fun header(dataSize: Int) = WavHeader().apply {
        // chunkSize counts everything after its own 8 bytes: the 36 remaining header bytes plus
        // the data. byteRate is 16000 samples × 2 bytes = 32000 per second, blockAlign is 2 bytes
        // per mono frame, and audioFormat 1 is plain PCM.
        chunkSize = dataSize + 36
        subChunk1Size = 16
        audioFormat = 1
        numChannels = 1
        sampleRate = SAMPLE_RATE
        byteRate = SAMPLE_RATE * 2
        blockAlign = 2
        bitsPerSample = 16
        this.dataSize = dataSize
    }.toByteArray()

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
