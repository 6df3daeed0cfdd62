/*
 * Runs audio recording as a started Android service: each start command reads a target path and
 * record type from the intent, lazily creates one recorder whose start, stop and volume callbacks
 * only log, then starts recording; destroying the service stops it.
 */
package com.talrivel.magicsound.record

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

class RecordingService : Service() {

    companion object {
        private const val TAG = "RecordingService"
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers destruction before any start command created a recorder.
        audioRecord?.stopRecording()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing FilePath extra, or no intent on a sticky restart, becomes an empty path.
        val filePath = intent?.getStringExtra("FilePath") ?: ""
        val recordType = intent?.getIntExtra("Type", AudioRecordManager.AMR) ?: AudioRecordManager.AMR
        // The recorder is built only on the first start command, so a Type extra on later commands
        // is ignored.
        if (null == audioRecord) {
            audioRecord = AudioRecordManager.getInstance(recordType)
            audioRecord?.setRecordListener(object : IAudioRecord.RecordListener {
                override fun start() {
                    Log.i(TAG, "start: ")
                }

                override fun stop(outPath: String) {
                    Log.i(TAG, "stop: $outPath")
                }

                override fun volume(level: Int) {
                    Log.i(TAG, "volume: $level")
                }
            })
        }
        audioRecord?.startRecording(filePath)
        return START_STICKY

    }

    private var audioRecord: IAudioRecord? = null
}
