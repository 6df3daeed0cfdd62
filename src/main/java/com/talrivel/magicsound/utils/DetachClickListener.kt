/*
 * Wraps a dialog click listener so the reference to the real listener is dropped once the dialog
 * window detaches. wrap is the only way to build the wrapper. After that, clearOnDetach registers
 * a window-attach listener on the decor view that nulls the delegate. Any later click then does
 * nothing.
 */
package com.talrivel.magicsound.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * 对话框关闭后释放点击回调，避免泄漏
 */
class DetachClickListener private constructor(private var delegate: DialogInterface.OnClickListener?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        delegate?.onClick(dialog, which)
    }

    fun clearOnDetach(dialog: Dialog) {
        // If the dialog has no window or decor view yet, no listener is registered, and the
        // delegate is never cleared.
        dialog.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {}

            override fun onWindowDetached() {
                delegate = null
            }
        })
    }

    companion object {
        fun wrap(delegate: DialogInterface.OnClickListener) = DetachClickListener(delegate)
    }
}
