/*
 * Wraps SeekBar's three-method listener so callers supply only a progress callback.
 */
package com.common.frame.extension

import android.widget.SeekBar

fun SeekBar.addSeekBarChangeListener(callback: (Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Fires for user and programmatic changes alike, since fromUser is ignored.
            callback(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    })
}
