/*
 * A chainable wrapper around the platform AlertDialog.Builder that passes each button listener
 * through DetachClickListener.wrap. Builder forwards the title, message and cancelable settings
 * directly and keeps the wrapped button listeners. show() then gives the displayed dialog to each
 * stored listener's clearOnDetach, so buttons must be set before show() is called.
 */
package com.talrivel.magicsound.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class DialogUtils private constructor(builder: Builder) {
    /**
     * Takes the platform builder from the Builder passed in.
     */
    var dialogbuilder: AlertDialog.Builder? = builder.builder

    class Builder(context: Context) {
        var builder: AlertDialog.Builder? = null
        /**
         * Holds only the latest wrapper, so a second setPositiveButton call replaces it.
         */
        var positiveclickListener: DetachClickListener? = null
        var negativeclickListener: DetachClickListener? = null
        fun setTitle(title: CharSequence?): Builder? {
            builder?.setTitle(title)
            return this
        }

        fun setMessage(message: CharSequence?): Builder? {
            builder?.setMessage(message)
            return this
        }


        fun setCancelable(cancelable: Boolean): Builder? {
            builder?.setCancelable(cancelable)
            return this
        }


        fun setPositiveButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder? {
            val newClickListener = DetachClickListener.wrap(listener)
            positiveclickListener = newClickListener
            builder?.setPositiveButton(text, newClickListener)
            return this
        }

        fun setNegativeButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder? {
            val newClickListener = DetachClickListener.wrap(listener)
            negativeclickListener = newClickListener
            builder?.setNegativeButton(text, newClickListener)
            return this
        }

        fun show(): AlertDialog? {
            // clearOnDetach needs the dialog instance, which exists only after show(). The !!
            // depends on init having already created the builder.
            val dialog = builder?.show()
            negativeclickListener?.clearOnDetach(dialog!!)
            positiveclickListener?.clearOnDetach(dialog!!)
            return dialog
        }

        init {
            this.builder = AlertDialog.Builder(context)
        }
    }

}
