/*
 * Shows a three-row privacy settings list and acts on the tapped row by matching its title text.
 * adapter is lateinit, so initView must assign it before initListener uses it. The personalization
 * row opens a confirmation dialog. On confirm it sets Constant.isCloseIndividuation, relabels the
 * row, finishes all activities and relaunches the app. The already-closed row does nothing, and
 * the other two rows open the system app-details settings page for this package.
 */
package com.talrivel.magicsound.ui.my

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.SimpleAdapter
import com.common.frame.lifecycle.ActivityManager
import com.talrivel.magicsound.BR
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.HelpItem
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityPrivacySettingBinding
import com.talrivel.magicsound.databinding.ItemHelpBinding

class PrivacySettingActivity : BaseActivity<BaseViewModel, ActivityPrivacySettingBinding>() {

    lateinit var adapter: SimpleAdapter<HelpItem, ItemHelpBinding>
    override fun layoutId() = R.layout.activity_privacy_setting

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, i ->
            val data = adapter.getItem(i)//获取项目的数据
            // Rows are told apart only by title, so these labels must match the ones set in
            // initView and in the dialog handler exactly.
            when (data.title) {
                "关闭个性化推荐" -> {
                    val dialog = MaterialDialog(this@PrivacySettingActivity)
                    dialog.title(R.string.dialog_close_title)
                    dialog.message(R.string.dialog_close_tips)
                    dialog.positiveButton(R.string.ok, click = {
                        Constant.isCloseIndividuation = true
                        adapter.data[i].title = "个性化推荐已关闭"
                        adapter.notifyItemChanged(i)
                        ActivityManager.finishAllActivity()
                        //重启APP
                        val restartIntent = packageManager.getLaunchIntentForPackage(application.packageName)
                        restartIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(restartIntent)
                    })
                    dialog.negativeButton(R.string.cancel)
                    dialog.show()
                }
                "个性化推荐已关闭" -> {

                }
                else ->{
                    // Both permission rows land here, opening the platform's application-details
                    // settings screen for this app's package.
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            }
        }
    }

    override fun initView() {
        setToolbarTitle("隐私设置")
        // The third row's label comes from the saved flag, which also decides which branch in
        // initListener a tap on it reaches.
        adapter = SimpleAdapter(BR.item, R.layout.item_help, mutableListOf(
            HelpItem("管理系统音频授权"),
            HelpItem("管理系统存储授权"),
            HelpItem(if (Constant.isCloseIndividuation) "个性化推荐已关闭" else "关闭个性化推荐")
        ))
        mBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
    }
}
