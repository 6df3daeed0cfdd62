/*
 * Shows a TipsEvent in a centered dialog sized from the screen width. show(event) opens the dialog
 * and then fills in the HTML tips text and the button label from the event. openView passes the
 * stored event to the listener only if both are present, then dismisses.
 */
package com.common.frame.widget

import android.content.Context
import android.view.Gravity
import android.view.View

import com.common.frame.R
import com.common.frame.base.BaseDialog
import com.common.frame.base.setHtmlText
import com.common.frame.bean.TipsEvent
import com.common.frame.databinding.DialogTipsBinding
import com.common.frame.utils.ScreenUtil

/**
 * Centered dialog that shows a TipsEvent. Only openView invokes the listener; cancelView and closeLayout only
 * dismiss.
 */
class TipsDialog(context: Context) : BaseDialog<DialogTipsBinding>(context) {
    var event: TipsEvent? = null
    /**
     * The listener may never be assigned; the openView handler checks isInitialized, so tapping it
     * without a listener just closes the dialog.
     */
    lateinit var listener: (event: TipsEvent) -> Unit

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tips
    }

    override fun initView() {
        setWidthHeight(ScreenUtil.getScreenWidth(context))
    }

    override fun initListener() {
        mBinding.closeLayout.setOnClickListener {
            dismiss()
        }
        mBinding.cancelView.setOnClickListener {
            dismiss()
        }
        mBinding.openView.setOnClickListener {
            if (::listener.isInitialized && event != null) {
                // The cast is needed because event is a mutable property, which Kotlin cannot
                // smart-cast after the null check.
                listener.invoke(event as TipsEvent)
            }
            dismiss()
        }
    }

    fun show(event: TipsEvent, showCancel: Boolean = false){
        // event is stored before the texts are set, so openView reads the event passed to this
        // call.
        show()
        this.event = event
        mBinding.contentView.setHtmlText(event.tips)
        mBinding.openView.text = event.button
        // cancelView is hidden unless showCancel is true.
        mBinding.cancelView.visibility = if (showCancel) View.VISIBLE else View.GONE
    }

}
