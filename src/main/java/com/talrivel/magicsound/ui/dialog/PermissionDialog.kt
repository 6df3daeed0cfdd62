/*
 * Offers to open the system overlay permission screen for this package, or simply closes.
 */
package com.talrivel.magicsound.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.common.frame.base.BaseDialogFragment
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.DialogPermissionBinding

class PermissionDialog : BaseDialogFragment<DialogPermissionBinding>() {

    /**
     * 初始化 UI 显示
     */
    override fun initView() {

    }

    /**
     * 绑定监听事件
     */
    override fun initListener() {
        mBinding.run {
            firstText.setOnClickListener {
                // On API 23 and up, the settings intent targets this app's package through a
                // package: uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity?.run {
                        val intent =
                            Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                        intent.data =
                            Uri.parse("package:" + context?.packageName)
                        // This is started on the host activity with request code 1024, so the
                        // result goes to that activity's onActivityResult, not to this fragment.
                        startActivityForResult(intent, 1024)
                    }
                }
                // The dialog closes whether or not the settings screen was launched, including
                // below API 23.
                dismissAllowingStateLoss()
            }
            secondText.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.dialog_permission
}
