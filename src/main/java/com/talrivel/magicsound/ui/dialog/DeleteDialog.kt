/*
 * Asks for delete confirmation at a width of dip2px of 280. firstText closes with no callback.
 * secondText calls listener and then closes with dismissAllowingStateLoss.
 */
package com.talrivel.magicsound.ui.dialog

import com.common.frame.base.BaseDialogFragment
import com.common.frame.utils.ScreenUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.FragmentDeleteBinding

class DeleteDialog : BaseDialogFragment<FragmentDeleteBinding>() {
    override fun initView() {

    }

    override fun initListener() {
        mBinding.firstText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.secondText.setOnClickListener {
            listener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId() = R.layout.fragment_delete

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getWidth() = ScreenUtil.dip2px(requireContext(), 280f)

    var listener: (() -> Unit)? = null
}
