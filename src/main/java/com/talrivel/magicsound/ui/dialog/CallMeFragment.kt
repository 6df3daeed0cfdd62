/*
 * Holds a static layout with no click handling, sized by dip2px of 269 wide and 202 high and
 * placed with bottom gravity.
 */
package com.talrivel.magicsound.ui.dialog

import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.utils.ScreenUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.FragmentCallMeBinding

class CallMeFragment : BaseDialogFragment<FragmentCallMeBinding>() {
    override fun initView() {
    }

    override fun initListener() {
    }

    override fun getLayoutId() = R.layout.fragment_call_me

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getWidth() = ScreenUtil.dip2px(requireContext(), 269f)

    override fun getHeight() = ScreenUtil.dip2px(requireContext(), 202f)

    override fun getGravity() = Gravity.BOTTOM
}
