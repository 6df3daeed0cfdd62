package com.common.frame.widget

import android.text.SpannedString
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.base.setSingleClick
import com.common.frame.databinding.DialogCommomTipsBinding
import com.common.frame.expand.createGradientDrawable
import com.common.frame.expand.setSpannedString
import com.common.frame.utils.ScreenUtil

/**
 * 公共dialog
 */
class CommonTipsDialog : BaseDialogFragment<DialogCommomTipsBinding>() {
    // 标题
    var title: String = "提示"
    // 内容
    var content: String = ""
    // 内容
    var spanned: SpannedString? = null
    // 左侧按钮文字
    var leftText: String = "取消"
    // 右侧按钮文字
    var rightText: String = "确定"
    // 是否显示左侧按钮
    var showLeftBtn = true
    // 是否显示右侧按钮
    var showRightBtn = true

    @ColorRes
    var btnRightBgColor: Int? = null


    // 左侧按钮回调
    var leftCallback: (() -> Unit)? = null
    // 右侧按钮回调
    var rightCallback: (() -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    var canCancelable = true

    fun setDismiss(onDismiss: () -> Unit): CommonTipsDialog {
        this.onDismiss = onDismiss
        return this
    }
    /**
     * Chainable setters: each stores its value and returns this dialog.
     */
    fun setBtnRightBgColor(@ColorRes color:Int) = apply {
        this.btnRightBgColor = color
    }

    fun setCanCancelable_2(canCancelable: Boolean) = apply {
        this.canCancelable = canCancelable
    }

    fun setContent_2(content: String) = apply {
        this.content = content
    }

    fun setLeftCallback_2(leftCallback: () -> Unit) = apply {
        this.leftCallback = leftCallback
    }

    fun setLeftText_2(leftText: String) = apply {
        this.leftText = leftText
    }

    fun setRightCallback_2(rightCallback: () -> Unit) = apply {
        this.rightCallback = rightCallback
    }

    fun setRightText_2(rightText: String) = apply {
        this.rightText = rightText
    }

    fun setShowLeftBtn_2(showLeftBtn: Boolean) = apply {
        this.showLeftBtn = showLeftBtn
    }

    fun setShowRightBtn_2(showRightBtn: Boolean) = apply {
        this.showRightBtn = showRightBtn
    }

    fun setSpanned_2(spanned: SpannedString) = apply {
        this.spanned = spanned
    }

    fun setTitle_2(title: String) = apply {
        this.title = title
    }

    /**
     * 60dp is converted to pixels for the dialog's margin.
     */
    override fun getMargin() = ScreenUtil.dip2px(requireContext(), 60f)

    /**
     * Fields are read only here, so they must be set before the view is built.
     */
    override fun initView() {
        mBinding.tvTitle.text = title
        // Spanned text wins over content and is shown at 13sp. Without it, non-blank content is
        // rendered as HTML, otherwise the content view is hidden.
        spanned?.let {
            mBinding.tvContent.setSpannedString(it)
            mBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } ?: if (content.isNotBlank()) {
            mBinding.tvContent.setHtmlText(content)
        } else {
            mBinding.tvContent.isVisible = false
        }
        if (showLeftBtn) {
            mBinding.btnLeft.text = leftText
            mBinding.btnLeft.isVisible = true
            mBinding.btnLeft.setBackgroundDrawable(4.createGradientDrawable(R.color.color_F6F6F9))
        } else {
            mBinding.btnLeft.isVisible = false
        }
        if (showRightBtn) {
            mBinding.btnRight.text = rightText
            mBinding.btnRight.isVisible = true
            // Falls back to the theme color when no right button color was set.
            mBinding.btnRight.setBackgroundDrawable(4.createGradientDrawable(btnRightBgColor ?: R.color.theme))
        } else {
            mBinding.btnRight.isVisible = false
        }
    }

    override fun initListener() {
        // The callback runs before the dialog dismisses itself. dismissAllowingStateLoss avoids an
        // exception if the host state was already saved.
        mBinding.btnLeft.setSingleClick {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding.btnRight.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Passed to the base dialog, which decides whether back or outside touches may close it.
     */
    override fun cancelable() = canCancelable

    override fun getLayoutId() = R.layout.dialog_commom_tips
}
