/*
 * Shows a consent text whose two bracketed titles are clickable spans, plus a separate clickable
 * privacy title, and opens WebActivity with a title and url in a bundle when a span is tapped. The
 * agree and disagree buttons report true or false to listener and then dismiss. The side margin is
 * dip2px of 50, and cancelable() returns false.
 */
package com.talrivel.magicsound.ui.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.navigateTo
import com.common.frame.utils.ScreenUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.databinding.DialogAgreementBinding

class AgreementDialog : BaseDialogFragment<DialogAgreementBinding>() {
    override fun initView() {
        val spannableStringBuilder = SpannableStringBuilder()
        val text =
            "请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                    " 你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。"

        // The setSpan calls below use fixed character offsets into this exact text, so any change
        // to the wording must move 103..109 and 110..116 with it.
        spannableStringBuilder.append(text)
        // This one span object is attached to both tvContent and tvPrivateAgree, so either view
        // opens the same page.
        val privateAgree = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@AgreementDialog.navigateTo(
                    WebActivity::class.java,
                    bundleOf("title" to "隐私协议", "url" to "http://cdn.app.example/voice/agreement/privateAgree.html")
                )
            }
        }
        val userAgree = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@AgreementDialog.navigateTo(
                    WebActivity::class.java,
                    bundleOf("title" to "用户协议", "url" to "http://cdn.app.example/voice/agreement/userAgree.html")
                )
            }
        }

        // Ranges of 《隐私协议》 and 《用户协议》 inside the text
        spannableStringBuilder.setSpan(privateAgree, 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(userAgree, 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val title = SpannableStringBuilder().append("《隐私协议》")
        // The range 0..6 covers all six characters of 《隐私协议》, brackets included.
        title.setSpan(privateAgree, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.run {
            tvContent.text = spannableStringBuilder
            tvPrivateAgree.text = title
            // Without LinkMovementMethod a TextView does not pass taps to its ClickableSpans, so
            // onClick would never fire.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvPrivateAgree.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getMargin() = ScreenUtil.dip2px(requireContext(), 50f)
    override fun getLayoutId() = R.layout.dialog_agreement

    override fun cancelable() = false
    override fun initListener() {
        mBinding.disagreeButton.setOnClickListener {
            listener?.invoke(false)
            dismiss()
        }
        mBinding.agreeButton.setOnClickListener {
            listener?.invoke(true)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called with false from disagreeButton and true from agreeButton, before dismiss. When it is
     * null, the choice is dropped and the dialog still closes.
     */
    var listener: ((Boolean) -> Unit)? = null
}
