/*
 * Shows a centered loading dialog built from dialog_loading with an optional tips line. Touching
 * outside does not close it, and the dim-behind flag is set with a dim amount of zero.
 */
package com.common.frame.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.common.frame.R

class LoadingDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    var tvTips: TextView? = null

    init {
        setContentView(R.layout.dialog_loading)
        tvTips = findViewById(R.id.tv_tips)
        this.setCanceledOnTouchOutside(false)
        val window = this.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
            // Assigning flags replaces any existing window flags rather than adding to them.
            window.attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes.dimAmount = 0.0f
        }
    }

    fun setTips(text: String) {
        tvTips?.text = text
    }
}
