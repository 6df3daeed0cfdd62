/*
 * A membership purchase screen. initView builds the price adapter and a fixed list of sample
 * comments, initData hides the toolbar and asks the view model for prices, and handleEvent takes
 * the "payList" result to fill the price list and the pay button label. initListener wires the
 * clicks. Paying needs the agreement check view to be selected; if it is not, a confirmation
 * dialog selects it and then continues. When AppUtil.isViVo is true and the user is not logged in,
 * the screen opens login instead of paying.
 */
package com.talrivel.magicsound.ui.vip

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.base.setSingleClick
import com.common.frame.expand.appendClickable
import com.common.frame.widget.CommonTipsDialog
import com.talrivel.magicsound.R
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.adapter.PayVipAdapter
import com.talrivel.magicsound.adapter.UserCommentAdapter
import com.talrivel.magicsound.bean.CommentBean
import com.talrivel.magicsound.bean.PayBean
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityVipBinding
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.ui.login.LoginActivity
import com.talrivel.magicsound.utils.AppUtil

class VipActivity : BaseActivity<VipViewModel, ActivityVipBinding>() {
    override fun layoutId() = R.layout.activity_vip
    /**
     * Both adapters are assigned in initView; touching them from handleEvent or initListener
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var payVipAdapter: PayVipAdapter
    lateinit var userCommentAdapter: UserCommentAdapter

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "payList" -> {
                // The unchecked cast throws ClassCastException if the "payList" event carries
                // anything other than a PayBean.
                val payBean = result as PayBean
                payVipAdapter.setList(payBean.memberList)

                mBinding.payButton.text = payBean.payButton
            }
        }
    }

    override fun initData() {
        hideToolbar()
        mViewModel.payList()
    }

    override fun initListener() {
        mBinding.backImage.setOnClickListener { finish() }
        // setSelect runs first, so the logged title names the item just tapped.
        payVipAdapter.setOnItemClickListener { _, view, position ->
            payVipAdapter.setSelect(position)
            NetManager.save(
                title = "点击付费-" + payVipAdapter.selectItem.name,
            )
        }
        mBinding.payButton.setSingleClick {
            // The agreement state is kept in the check view's isSelected flag, which the listener
            // at the end of initListener toggles.
            if (!mBinding.agreementCheck.isSelected) {
                showTipsDialog { if (AppUtil.isViVo && !Constant.isLogin) navigateTo(LoginActivity::class.java) else toPay() }
            } else if (AppUtil.isViVo && !Constant.isLogin) navigateTo(LoginActivity::class.java) else toPay()

            // This is logged on every pay click, whichever branch ran above. It uses an empty name
            // when no prices have loaded, so selectItem is not read on an empty list.
            NetManager.save(
                title = "点击付费-" +
                        (if (payVipAdapter.data.size == 0) "" else payVipAdapter.selectItem.name)
                        + "-支付"
            )
        }
        mBinding.agreementText.setSingleClick {
            navigateTo(WebActivity::class.java, Bundle().apply {
                putString("title", "用户服务协议")
                putString("url", "http://cdn.vendor.example/voice/agreement/userAgree.html")
            })
        }
        mBinding.payAgreementText.setSingleClick {
            navigateTo(WebActivity::class.java, Bundle().apply {
                putString("title", "会员付费协议")
                // paymentAgree is null here while Constant.appInfo or its dictionary is null, so
                // the bundle then carries a null url.
                putString("url", Constant.appInfo?.dataDictionary?.paymentAgree)
            })
        }
        mBinding.agreementCheck.setOnClickListener {
            it.isSelected = !it.isSelected
        }
    }

    override fun initView() {
        payVipAdapter = PayVipAdapter()

        val commentList = ArrayList<CommentBean>()
        commentList.add(
            CommentBean(
                "",
                "特别喜欢用变声器逗弄爸妈，每次他们都被弄得一脸懵还不知道是怎么回事"
            )
        )
        commentList.add(CommentBean("", "很好，每天都要用几次，欢乐多多"))
        commentList.add(CommentBean("", "非常好抱着试一试的心态，结果还是挺好用的。虽然要钱但是他们要赚钱啊"))
        commentList.add(CommentBean("", "东西是好东西，就是要付费，免费就好了啊"))
        commentList.add(CommentBean("", "语音包很全，选择就能发送，网红上身"))
        commentList.add(CommentBean("", "一直在改进，很不错"))
        commentList.add(CommentBean("", "聊天特别适合，方言变声，这个有点骚啊，以假乱真"))
        commentList.add(CommentBean("", "momo soul 都能用，你懂的"))

        userCommentAdapter = UserCommentAdapter(commentList)

        mBinding.priceList.adapter = payVipAdapter
        mBinding.commentList.adapter = userCommentAdapter
    }


    /**
     * The selected id is inserted right after every "paymentId=" in Constant.memberLock. For
     * example, "a?paymentId=&b=1" with selectId 7 becomes "a?paymentId=7&b=1".
     */
    private fun toPay() {
        navigateTo(WebActivity::class.java, Bundle().apply {
            putString("title", "会员支付")
            putString(
                "url",
                Constant.memberLock.replace(
                    "paymentId=",
                    "paymentId=" + payVipAdapter.selectId
                )
            )
        })
    }

    /**
     * Shows the agreement text with two clickable links. "Continue" marks the agreement as
     * accepted and runs callback. "Cancel" runs leftCallback only if one was given.
     */
    fun showTipsDialog(leftCallback: (() -> Unit)? = null, callback: () -> Unit) {
        CommonTipsDialog().also {
            val builder = SpannableStringBuilder()
            builder.append("我已阅读并同意")
            builder.appendClickable("《用户服务协议》", R.color.coloraccent) {
                WebActivity.startTo(this, "http://cdn.vendor.example/voice/agreement/userAgree.html", "用户服务协议")
            }
            builder.append("及")
            builder.appendClickable("《会员付费协议》", R.color.coloraccent) {
                WebActivity.startTo(this, Constant.appInfo?.dataDictionary?.paymentAgree, "会员付费协议")
            }
            it.setSpanned(SpannedString(builder))
                .setLeftText("取消")
                .setRightText("继续")
                .setLeftCallback { leftCallback?.invoke() }
                .setRightCallback {
                    // The check view is selected before callback runs, so a later tap on pay skips
                    // this dialog.
                    mBinding.agreementCheck.isSelected = true
                    callback.invoke()
                }
                .show(this)
        }
    }
}
