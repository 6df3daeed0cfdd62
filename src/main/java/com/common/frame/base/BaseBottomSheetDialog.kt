/*
 * Shows a subclass's data-binding layout as a bottom sheet that opens at the content's full
 * height. Creation inflates the binding, sets it as content, adjusts the sheet container, then
 * calls initView and initListener in that order.
 */
package com.common.frame.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.common.frame.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog<VB : ViewDataBinding>(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog), View.OnClickListener {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    // Runs when the dialog is first shown, once subclass properties are initialized.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    private fun onCreate() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mBinding.root)
        val parent: View = mBinding.root.parent as View
        // BottomSheetBehavior.from throws unless this container is a CoordinatorLayout child with
        // that behavior, which also lets the params cast below hold.
        val mBehavior = BottomSheetBehavior.from(parent)
        // peek at the full measured height of the content
        mBinding.root.measure(0, 0)
        // A spec of 0 is UNSPECIFIED, so the measured height is the content's unconstrained
        // height.
        mBehavior.peekHeight = mBinding.root.measuredHeight
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        parent.layoutParams = params
        initView()
        initListener()
    }

    override fun onClick(v: View) {

    }

    abstract fun getLayoutId() :Int

    abstract fun initView()

    abstract fun initListener()
}
