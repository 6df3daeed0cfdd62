/*
 * Builds a configurable confirm dialog. Chained setters fill private fields, initView copies them
 * into the bound views, and initListener wires both buttons. Because initView reads the fields,
 * the setters take effect only if they are called before it runs. Each button runs its optional
 * callback and then dismisses the dialog. canCancelable is returned from cancelable(), and
 * getMargin gives the base class a 60dp margin in pixels.
 */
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
    private var title: String = "提示"
    // 内容
    private var content: String = ""
    // 内容
    private var spanned: SpannedString? = null
    // 左侧按钮文字
    private var leftText: String = "取消"
    // 右侧按钮文字
    private var rightText: String = "确定"
    // 是否显示左侧按钮
    private var showLeftBtn = true
    // 是否显示右侧按钮
    private var showRightBtn = true

    /**
     * Color resource id for the right button background; while it is null, initView falls back to
     * R.color.theme.
     */
    @ColorRes
    var btnRightBgColor: Int? = null


    // 左侧按钮回调
    private var leftCallback: (() -> Unit)? = null
    // 右侧按钮回调
    private var rightCallback: (() -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    private var canCancelable = true

    /**
     * Returns this explicitly, so it chains like the apply-based setters below.
     */
    fun setDismiss(onDismiss: () -> Unit): CommonTipsDialog {
        this.onDismiss = onDismiss
        return this
    }
    fun setBtnRightBgColor(@ColorRes color:Int) = apply {
        this.btnRightBgColor = color
    }

    fun setCanCancelable(canCancelable: Boolean) = apply {
        this.canCancelable = canCancelable
    }

    fun setContent(content: String) = apply {
        this.content = content
    }

    fun setLeftCallback(leftCallback: () -> Unit) = apply {
        this.leftCallback = leftCallback
    }

    fun setLeftText(leftText: String) = apply {
        this.leftText = leftText
    }

    fun setRightCallback(rightCallback: () -> Unit) = apply {
        this.rightCallback = rightCallback
    }

    fun setRightText(rightText: String) = apply {
        this.rightText = rightText
    }

    fun setShowLeftBtn(showLeftBtn: Boolean) = apply {
        this.showLeftBtn = showLeftBtn
    }

    fun setShowRightBtn(showRightBtn: Boolean) = apply {
        this.showRightBtn = showRightBtn
    }

    fun setSpanned(spanned: SpannedString) = apply {
        this.spanned = spanned
    }

    fun setTitle(title: String) = apply {
        this.title = title
    }

    override fun getMargin() = ScreenUtil.dip2px(requireContext(), 60f)

    override fun initView() {
        mBinding.tvTitle.text = title
        // Spanned text wins over plain content: a non-null spanned is shown at 13sp. Otherwise
        // non-blank content is rendered as HTML. When both are missing the content view is hidden,
        // so setContent("  ") with no spanned hides it.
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
            // Both backgrounds come from createGradientDrawable with the argument 4 and a color
            // resource; the left one always uses color_F6F6F9.
            mBinding.btnLeft.setBackgroundDrawable(createGradientDrawable(4, R.color.color_F6F6F9))
        } else {
            mBinding.btnLeft.isVisible = false
        }
        if (showRightBtn) {
            mBinding.btnRight.text = rightText
            mBinding.btnRight.isVisible = true
            mBinding.btnRight.setBackgroundDrawable(createGradientDrawable(4, btnRightBgColor ?: R.color.theme))
        } else {
            mBinding.btnRight.isVisible = false
        }
    }

    override fun initListener() {
        // The callback runs before dismissal; with no callback set, a tap only closes the dialog.
        // dismissAllowingStateLoss avoids the exception that plain dismiss throws once state has
        // been saved.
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
     * Returns the flag from setCanCancelable, which is true by default.
     */
    override fun cancelable() = canCancelable

    override fun getLayoutId() = R.layout.dialog_commom_tips
}
