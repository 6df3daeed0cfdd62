/*
 * Plays one audio path at a time through a single MediaPlayer held by a singleton. playSound
 * toggles: when not playing it resumes the same path or starts a new one, and when playing it
 * pauses. startPlaying prepares asynchronously and starts in the prepared callback. On completion
 * the player is released through stopPlaying. The isPlaying flag is kept by hand, set by the
 * toggle and cleared by pause and stop, and is never read from the player.
 */
package com.talrivel.magicsound.manager

import android.media.MediaPlayer
import java.io.IOException

object AudioManager {
    private var mediaPlayer: MediaPlayer? = null
    private var isPlaying: Boolean = false

    /**
     * playSound compares this with the requested path to choose between resume and restart;
     * startPlaying does not assign it.
     */
    var audioPath: String = ""

    var onCompletionListener: ((String) -> Unit)? = null

    private fun pausePlaying() {
        isPlaying = false
        mediaPlayer?.pause()
    }

    private fun resumePlaying() {
        mediaPlayer?.start()
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    fun playSound(path: String) {
        // With the same path and audioPath unchanged, a first call starts or resumes, a second
        // pauses, and a third resumes.
        if (!this.isPlaying()) {
            if (this.audioPath == path) {
                this.resumePlaying()
            } else {
                this.startPlaying(path)
            }
            // Set at once, before async preparation finishes, so isPlaying is true while the
            // player is still preparing.
            this.setPlaying(true)
        } else {
            this.pausePlaying()
        }
    }

    //开始播放
    fun startPlaying(path: String,  onCompletion: ((String) -> Unit)? = null) {
        try {
            // Listeners are attached only when a new player is built, so an onCompletion passed
            // while a player already exists is not used.
            if (mediaPlayer == null) { //用完之后需要release，所以需要每次都是新创建
                mediaPlayer = MediaPlayer().apply {
                    // 设置准备完成后的监听
                    setOnPreparedListener {
                        start()
                    }
                    setOnCompletionListener {
                        stopPlaying()
                        onCompletion?.invoke(audioPath)
                    }
                }
            }
            // Returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(path)
            // Returns at once and playback begins in the prepared listener; an IOException from
            // setDataSource is caught and ignored.
            mediaPlayer?.prepareAsync() // 音频文件准备
        } catch (e: IOException) {
        }
    }

    //停止播放
    fun stopPlaying() {
        // Cleared before the try so the flag is false even if stop or release throws.
        isPlaying = false
        try {
            mediaPlayer?.let {
                it.stop()
                it.reset()
                it.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
        }
    }
}
