/*
 * Follows the same flow as the complaint screen with feedback wording. The right toolbar button
 * sends the text field's content through FeedbackViewModel.feedback unless it is empty, and the
 * "feedback" update that follows triggers a success toast and closes the screen.
 */
package com.talrivel.magicsound.ui.feedback

import android.text.TextUtils

import com.common.frame.base.BaseActivity
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.ActivityFeedbackBinding

class FeedbackActivity :
    BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {
    override fun handleEvent(action: String, result: Any) {
        // Any other action string reaching handleEvent is ignored here.
        when (action) {
            "feedback" -> {
                ToastUtils.show("反馈成功")
                finish()
            }
        }
    }

    override fun initData() {}

    override fun initView() {
        setToolbarTitle("问题反馈")
        rightButton.apply {
            text = "反馈"
            setOnClickListener {
                val content = mBinding.etContent.text.toString()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入反馈内容")
                } else {
                    mViewModel.feedback(content)
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun layoutId(): Int = R.layout.activity_feedback
}
