/*
 * A dialog fragment that shows HTML tip text above a line with clickable agreement links, plus a
 * cancel button and a confirm button. Callers set the content and the callback before the dialog
 * is shown, because initView reads content and the confirm click reads listener.
 */
package com.talrivel.magicsound.widget

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.base.setSingleClick
import com.common.frame.expand.appendClickable
import com.common.frame.expand.setSpannedString
import com.common.frame.utils.ScreenUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.databinding.DialogPermissionTipsBinding

/**
 * 提示弹窗
 */
class PermissionTipsDialog : BaseDialogFragment<DialogPermissionTipsBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getMargin() = ScreenUtil.dip2px(requireContext(), 50f)

    override fun getLayoutId() = R.layout.dialog_permission_tips

    /**
     * Read only in initView, so changing it later does not update the displayed text.
     */
    var content = ""

    var listener: (() -> Unit)? = null
    fun setContent(content: String): PermissionTipsDialog {
        this.content = content
        return this
    }

    /**
     * Returns this so it can be chained with setContent.
     */
    fun setCallback(listener: () -> Unit): PermissionTipsDialog {
        this.listener = listener
        return this
    }

    override fun initListener() {
        // The left button only dismisses. The right button runs the callback first and then
        // dismisses, using dismissAllowingStateLoss so dismissal still happens after state has
        // been saved.
        mBinding.btnLeft.setSingleClick { dismissAllowingStateLoss() }
        mBinding.btnRight.setSingleClick {
            listener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        mBinding.tvContent.setHtmlText(content)
        // Builds "您可以查看《用户协议》和《隐私协议》" with each title clickable in the primary colour, opening
        // WebActivity with its agreement page and title.
        mBinding.tvTips.setSpannedString(SpannedString(SpannableStringBuilder().apply {
            append("您可以查看")
            appendClickable("《用户协议》", R.color.primary_color, onclick = {
                WebActivity.startTo(context, "http://cdn.app.example/voice/agreement/userAgree.html", "用户协议")
            })
            append("和")
            appendClickable("《隐私协议》", R.color.primary_color, onclick = {
                WebActivity.startTo(context, "http://cdn.app.example/voice/agreement/privateAgree.html", "隐私协议")
            })
        }))
    }

}
