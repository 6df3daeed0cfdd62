/*
 * Offers two choices, and each reports a fixed string to listener before closing. The second text
 * sends "watch" and the first sends "subscription". Any handler comparing against these exact
 * strings must change with them.
 */
package com.talrivel.magicsound.ui.dialog

import com.common.frame.base.BaseDialogFragment
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.DialogWatchUnlockBinding

class WatchUnlockDialog : BaseDialogFragment<DialogWatchUnlockBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_watch_unlock
    var listener : ((String) -> Unit)? = null
    override fun initView() {

    }

    override fun initListener() {
        mBinding.secondText.setOnClickListener {
            listener?.invoke("watch")
            dismissAllowingStateLoss()
        }
        mBinding.firstText.setOnClickListener {
            listener?.invoke("subscription")
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
