/*
 * Shows a centred update prompt of fixed size that can only be left through its buttons. Confirm
 * runs listener, and close runs canclelistener and then dismisses. init disables cancel, outside
 * touches and the back key once onCreateView has inflated the layout. onActivityCreated runs the
 * base call with showsDialog off, then attaches the view to the dialog itself and restores any
 * saved dialog state. setNowText works only after onCreateView has set rootView.
 */
package com.talrivel.magicsound.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.common.frame.utils.ScreenUtil
import com.talrivel.magicsound.R

// The defaults give the no-argument constructor that the framework recreates the dialog with.
class UpdataDialog(
    listener: View.OnClickListener = View.OnClickListener { },
    canclelistener: View.OnClickListener = View.OnClickListener { },
    isMust:Boolean = false) : DialogFragment() {
    var listener: View.OnClickListener
    var canclelistener: View.OnClickListener
    private lateinit var rootView : View
    // The key under which saved dialog state is read back in onActivityCreated.
    private val SAVED_DIALOG_STATE_TAG: String? = "android:savedDialogState"
    init {
        this.listener = listener
        this.canclelistener = canclelistener
    }
    private fun init() {
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(listener)
        rootView.findViewById<TextView>(R.id.close_text).setOnClickListener(
            object: View.OnClickListener{
                override fun onClick(p0: View?) {
                    canclelistener.onClick(p0)
                    dismiss()
                }

            })

        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // closes the prompt. All other keys pass through.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 返回键时返回true，阻止冒泡
                true
            }else{
                false
            }

        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (showsDialog) {
            // With showsDialog false, the base DialogFragment skips its own content-view setup,
            // which the lines below do instead.
            showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
        showsDialog = true
        view?.run {
            check(parent == null) { "DialogFragment can not be attached to a container view" }
            dialog!!.setContentView(this)
        }
        activity?.run {
            dialog!!.ownerActivity = this
        }
        savedInstanceState?.getBundle(SAVED_DIALOG_STATE_TAG)?.run {
            dialog!!.onRestoreInstanceState(this)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.update_dialog, container)
        init()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // The size is fixed in dp and converted to pixels for each device, so it does not
            // stretch with the screen.
            layoutParams.width = ScreenUtil.dip2px(requireContext(),236f)
            layoutParams.height = ScreenUtil.dip2px(requireContext(),201f)
            window.attributes = layoutParams
        }
    }

    fun setNowText(text:String){
        rootView.findViewById<TextView>(R.id.tv_confirm).text = text
    }
}
