/*
 * Creates a new recorder on each call: PCM gives the WAV recorder, while AMR or any unknown mode
 * gives the AMR one.
 */
package com.talrivel.magicsound.record

object AudioRecordManager {

    const val AMR = 0 // AMR 录音
    const val PCM = 1 // WAV 录音

    fun getInstance(mode : Int) : IAudioRecord {
        when (mode) {
            AudioRecordManager.AMR  -> return AudioRecordAmr()
            AudioRecordManager.PCM  -> return AudioRecordWav()
            else -> return AudioRecordAmr()
        }
    }


}
