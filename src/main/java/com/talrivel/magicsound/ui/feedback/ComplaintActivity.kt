/*
 * Lets the user type a complaint and submit it through FeedbackViewModel.feedback when the
 * toolbar's right button is tapped. Empty input only shows a prompt toast. When the view model
 * later publishes a "feedback" DataUpdate, handleEvent shows a success toast and finishes the
 * activity.
 */
package com.talrivel.magicsound.ui.feedback

import android.text.TextUtils

import com.common.frame.base.BaseActivity
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.ActivityComplaintBinding

class ComplaintActivity :
    BaseActivity<FeedbackViewModel, ActivityComplaintBinding>() {
    override fun initData() {}

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "feedback" -> {
                ToastUtils.show("投诉成功")
                finish()
            }
        }
    }

    override fun initView() {
        setToolbarTitle("投诉")
        rightButton.apply {
            text = "提交"
            setOnClickListener {
                val content = mBinding.etContent.text.toString()
                // TextUtils.isEmpty rejects only zero-length text, so input made of just spaces is
                // still submitted.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入你要投诉的问题")
                } else {
                    mViewModel.feedback(content)
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun layoutId(): Int = R.layout.activity_complaint
}
