/*
 * A bottom-anchored sheet that lists three share targets, bound through SimpleAdapter with the
 * shareItem binding variable. Tapping a row passes that row's title string to listener. Only
 * tapping the title text dismisses the sheet. The click handler is set on the adapter built in
 * initView, so initView has to run before initListener.
 */
package com.talrivel.magicsound.ui.dialog

import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.SimpleAdapter
import com.talrivel.magicsound.BR
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.ShareBean
import com.talrivel.magicsound.databinding.DialogShareBinding
import com.talrivel.magicsound.databinding.ItemShareBinding

class ShareDialog : BaseDialogFragment<DialogShareBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_share

    override fun getAnimation(): Int  = R.style.BottomDialogAnimation

    override fun getGravity(): Int = Gravity.BOTTOM

    var listener : ((String) -> Unit)? = null

    lateinit var adapter : SimpleAdapter<ShareBean, ItemShareBinding>

    override fun initView() {
        // The order here is the row order, and each title is the exact string listener receives.
        val list = mutableListOf(
            ShareBean(R.mipmap.icon_weixin,"微信"),
            ShareBean(R.mipmap.icon_qq,"QQ"),
            ShareBean(R.mipmap.other,"其他"))
        adapter = SimpleAdapter(BR.shareItem, R.layout.item_share, list)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val value = adapter.data[position]
            // The sheet stays open after a pick, so the caller must dismiss it if needed.
            listener?.invoke(value.title)
        }
        mBinding.titleText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
