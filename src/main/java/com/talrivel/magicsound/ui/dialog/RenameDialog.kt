/*
 * Edits a name at a width of dip2px of 280. The field is prefilled from the "name" argument, and
 * confirmView passes the current text to listener before closing.
 */
package com.talrivel.magicsound.ui.dialog

import com.common.frame.base.BaseDialogFragment
import com.common.frame.utils.ScreenUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.FragmentRenameBinding

class RenameDialog : BaseDialogFragment<FragmentRenameBinding>() {
    override fun initView() {
        val name = arguments?.getString("name")
        // With no arguments or no "name" key, the name is null and the field starts empty.
        mBinding.etName.setText(name)
    }

    override fun initListener() {
        mBinding.run {
            cancelView.setOnClickListener {
                dismissAllowingStateLoss()
            }
            confirmView.setOnClickListener {
                // The text is passed as typed, even when empty, with no trimming or validation.
                listener?.invoke(etName.text.toString())
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_rename

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var listener: ((String) -> Unit)? = null
    override fun getWidth() = ScreenUtil.dip2px(requireContext(), 280f)
}
