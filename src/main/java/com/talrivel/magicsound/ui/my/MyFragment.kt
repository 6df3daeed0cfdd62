/*
 * Runs the account screen. initView loads five fixed menu items into MyAdapter, and initListener
 * routes item clicks by label to sharing, settings, help, web pages or account cancellation.
 * onClick covers login gating, logout, VIP, a time picker and the floating window toggle. View
 * model results come back through handleEvent and bus messages through onReceiveEvent. onResume
 * calls updateInfo, so the cancel-account entry shows only while logged in.
 */
package com.talrivel.magicsound.ui.my

import android.os.Bundle
import android.view.View
import com.common.frame.base.BaseFragment
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.permission.PermissionHelper
import com.common.frame.utils.Res
import com.talrivel.magicsound.R
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.adapter.MyAdapter
import com.talrivel.magicsound.bean.MyItem
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.FragmentMyBinding
import com.talrivel.magicsound.manager.DialogManager
import com.talrivel.magicsound.ui.dialog.PermissionDialog
import com.talrivel.magicsound.ui.dialog.SelectTimeDialog
import com.talrivel.magicsound.ui.help.HelpBackActivity
import com.talrivel.magicsound.ui.help.UsingHelpActivity
import com.talrivel.magicsound.ui.login.LoginActivity
import com.talrivel.magicsound.ui.setting.SettingActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.utils.FloatWindowUtil
import com.lzf.easyfloat.EasyFloat
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

@BindEventListener
class MyFragment :BaseFragment<MyViewModel, FragmentMyBinding>(){
    override fun layoutId(): Int {
        return R.layout.fragment_my
    }
    private val itemList = mutableListOf<MyItem>()
    /**
     * Assigned in initView and read by initListener, updateInfo and handleEvent, so any of them
     * running before initView throws on the lateinit access.
     */
    lateinit var adapter:MyAdapter

    /**
     * Clears the login state, resets the VIP prompt and reruns updateInfo, which removes the
     * cancel-account item.
     */
    private fun logout() {
        Constant.logout()
        mViewModel.vipTips.set("立即开通 , 尊享特权")
        updateInfo()
    }

    private fun showSelectTimeDialog() {
        val dialog = SelectTimeDialog()
        dialog.listener = {
            mBinding.tvTime.text = Res.getString(R.string.select_time_format,it)
        }
        dialog.show(this,"selectTime")
    }

    private fun updateInfo() {
        mViewModel.updateInfo()
        // A new MyItem is built on each call, so contains and remove rely on MyItem.equals to
        // match the entry added earlier.
        val item = MyItem("注销账号",R.mipmap.ic_my_cancel)
        if (Constant.isLogin){
            if (!adapter.data.contains(item)){
                // The item is appended at the end, and the userCancel event depends on that
                // position.
                adapter.addData(item)
            }
        }else{
            adapter.remove(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun initData() {
        // Restores the saved time choice and float toggle from Constant so the views match the
        // stored state.
        mBinding.tvTime.text = Res.getString(R.string.select_time_format,Constant.selectTime)
        mBinding.btnFloat.isSelected = Constant.openFloat
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Branches on the label text, so renaming a label in initView changes which branch
            // runs; labels with no branch, such as dynamic entries, open their own wordUrl.
            when(item.useWord){
                "分享"->{
                    // Every share field is read through safe calls, so each can be null while
                    // appInfo is unset.
                    val web = UMWeb(Constant.appInfo?.dataDictionary?.shareUrl)
                    web.title = Constant.appInfo?.dataDictionary?.shareTitle
                    web.thumb = UMImage(activity,R.mipmap.share_icon)
                    web.description = Constant.appInfo?.dataDictionary?.shareContent
                    ShareAction(requireActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE).open()

                }
                "设置"->{
                    val bundle = Bundle()
                    // A copy of the view model's dynamic list is passed on to the next screen.
                    bundle.putParcelableArrayList("dynamicList", ArrayList(mViewModel.dynamicList))
                    navigateTo(SettingActivity::class.java,bundle)
                }
                "帮助与反馈"->{
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("dynamicList", ArrayList(mViewModel.dynamicList))
                    navigateTo(HelpBackActivity::class.java,bundle)
                }
                "使用帮助"->{
                    navigateTo(UsingHelpActivity::class.java)
                }
                "注销账号"->{
                    // Cancels only after the user confirms; the view model then reports back as
                    // userCancel.
                    DialogManager.showLogoutDialog(context) {
                        mViewModel.userCancel()
                    }
                }
                "隐私协议"->{
                    WebActivity.startTo(context, "http://cdn.soundapp.example/voice/agreement/privateAgree.html", item.useWord)
                }
                else->{
                    WebActivity.startTo(context, item.wordUrl, item.useWord)
                }
            }
        }
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.clickListener = this
        itemList.run {
            add(MyItem("帮助与反馈", R.mipmap.ic_my_feedback))
            add(MyItem("隐私协议", R.mipmap.ic_my_privacy))
            add(MyItem("使用帮助", R.mipmap.ic_my_privacy))
            add(MyItem("设置", R.mipmap.ic_my_setting))
            add(MyItem("分享", R.mipmap.ic_my_share))
        }

        adapter = MyAdapter(itemList)
        mBinding.recyclerView.adapter = adapter

    }

    override fun onClick(v: View) {
        when(v.id){
            // Logged-out users go to login; for logged-in users this branch does nothing more.
            R.id.btn_open_vip,R.id.img_bg,R.id.img_my_info->{
                if (!Constant.isLogin){
                    navigateTo(LoginActivity::class.java)
                    return
                }
            }
            R.id.img_logout->{
                logout()
            }

            R.id.tv_open_vip->{
                navigateTo(VipActivity::class.java)
            }
            R.id.tv_select_time->{
                showSelectTimeDialog()
            }
            R.id.tv_open_float->{
                // The button's selected state is the toggle itself, and Constant.openFloat is kept
                // equal to it.
                if (v.isSelected){
                    v.isSelected = false
                    Constant.openFloat = false
                    EasyFloat.dismiss()
                    EasyFloat.dismiss("sound")
                }else{
                    // Without overlay permission only the dialog is shown and the toggle stays
                    // off.
                    if (!PermissionHelper.checkFloatPermission(requireContext())){
                        PermissionDialog().show(this,"permission")
                    }else{
                        FloatWindowUtil.showFloatWindow()
                        v.isSelected = true
                        Constant.openFloat = true
                    }
                }

            }

        }
    }

    override fun handleEvent(action: String, result: Any) {
        when(action){
            "userCancel"->{
               // Removes the last item, which updateInfo's append makes the cancel-account entry.
               adapter.removeAt(adapter.data.size-1)
            }
            "dynamicList"->{
                // i counts every result item, skipped ones included, so a new item lands at i+2.
                // For example, with three results where the second is already shown, the first
                // goes to index 2 and the third to index 4.
                var i = 0
                val list = result as ArrayList<MyItem>
                // dynamic entries are inserted after the first two fixed items
                list.forEach {
                    if (!adapter.data.contains(it)){
                        adapter.addData(i+2,it)
                    }
                    i++
                }
            }
        }
    }

    override fun onReceiveEvent(msg: MessageEvent) {
       when(msg.msg){
           "updateMyInfo"->{
               mViewModel.myInfo()
           }
           "closeFloatWindow"->{
              // The Boolean payload sets the float button's selected state.
              mBinding.btnFloat.isSelected = msg.data as Boolean
           }
       }
    }
    override fun onResume() {
        super.onResume()
        // Updates the cancel-account entry for the current login state on every resume, then
        // reloads the user info.
        updateInfo()
        mViewModel.myInfo()
    }
}
