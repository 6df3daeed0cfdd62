/*
 * Shows the numbers 0 through 10 in a list. Tapping one stores it as a Long in
 * Constant.selectTime, passes it to listener and closes the dialog. initListener uses the adapter
 * that initView assigns, so initView must run first or the lateinit access throws.
 */
package com.talrivel.magicsound.ui.dialog

import com.common.frame.base.BaseDialogFragment
import com.common.frame.utils.ScreenUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.SelectTimeAdapter
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.FragmentSelectTimeBinding

class SelectTimeDialog : BaseDialogFragment<FragmentSelectTimeBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_select_time

    override fun getMargin(): Int {
        return ScreenUtil.dip2px(requireContext(),60f)
    }

    var listener : ((Int) -> Unit)? = null
    lateinit var adapter : SelectTimeAdapter

    override fun initView() {
        var list = mutableListOf(0,1,2,3,4,5,6,7,8,9,10)
        adapter = SelectTimeAdapter(list)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val value = adapter.data[position]
            Constant.selectTime = value.toLong()
            listener?.invoke(value)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
