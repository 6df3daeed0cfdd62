/*
 * Shows a subclass's data-binding layout in a plain dialog styled by dialog_style. onCreate
 * inflates the binding, sets it as content, calls initView then initListener, and only then
 * applies the subclass's gravity to the window.
 */
package com.common.frame.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.common.frame.R

abstract class BaseDialog<VB : ViewDataBinding>(context: Context) :
    Dialog(context, R.style.dialog_style), View.OnClickListener {
    /**
     * Assigned in onCreate, so it cannot be read before the dialog is created.
     */
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mBinding.root)
        initView()
        initListener()

        window?.setGravity(getGravity())
    }

    /**
     * The defaults make the dialog ignore both the back key and taps outside it.
     */
    fun cancelable(flag: Boolean = false, cancel: Boolean = false) {
        setCancelable(flag)
        setCanceledOnTouchOutside(cancel)
    }

    /**
     * Both default to WRAP_CONTENT; pass MATCH_PARENT or pixel sizes to override.
     */
    fun setWidthHeight(width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        window?.let {
            it.attributes.width = width
            it.attributes.height = height
        }
    }

    fun hideBackgroundShadows() {
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        window?.attributes?.dimAmount = 0F
    }

    override fun onClick(v: View) {

    }

    abstract fun getLayoutId(): Int

    abstract fun getGravity(): Int

    abstract fun initView()

    abstract fun initListener()


}
