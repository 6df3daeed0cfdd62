/*
 * Shows the app's prompt dialogs and routes each button choice to system settings, a rewarded
 * video ad, the VIP screen or an external chat app. In the share flow, showShareDialog checks
 * Constant.isMember when a button is clicked. Members open the chosen app at once and post a
 * "sound" MessageEvent carrying the path. Other users see the share dialog dismissed and
 * showWatchUnlockDialog opened with the same choice, which posts that event only after an ad
 * closes with a reward.
 */
package com.talrivel.magicsound.manager

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.Utils
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.ui.dialog.ShareDialog
import com.talrivel.magicsound.ui.dialog.WatchUnlockDialog
import com.talrivel.magicsound.ui.guide.WelcomeActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.utils.DialogUtils
import com.talrivel.magicsound.utils.OpenUtil
import org.greenrobot.eventbus.EventBus

@SuppressLint("StaticFieldLeak")
object DialogManager {
    /**
     * 弹出缺少权限提示dialog
     */
    fun showMissingPermissionDialog(context: Context) {
        // Any failure while building or showing the dialog is printed and swallowed, so the caller
        // carries on without a dialog.
        try {
            val builder = DialogUtils.Builder(context)
            builder.setTitle("提示")
            builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限")
            builder.setNegativeButton("取消",
                { _, _ ->
                })
            builder.setPositiveButton("设置",
                { _, _ ->
                    startAppSettings(context)
                })
            // Not cancelable, so the dialog closes only through its two buttons.
            builder.setCancelable(false)
            builder.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 打开GPS
     */
    fun openGPS(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Nothing here catches a failed startActivity; showOpenGPSDialog wraps this call in its
        // own try block.
        context.startActivity(intent)
    }

    /**
     * 弹出gps提示框
     */
    fun showOpenGPSDialog(context: Context) {
        try {
            val builder = DialogUtils.Builder(context)
            builder.setTitle("提示")
            builder.setMessage("当前手机未打开GPS定位，请手动打开！")
            builder.setNegativeButton("取消"
            ) { _, _ ->
                try {
                    // Cancel finishes the screen only when the dialog was shown from
                    // WelcomeActivity; from any other context it just closes.
                    if (context is WelcomeActivity) {
                        context.finish()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            builder.setPositiveButton("确定"
            ) { _, _ ->
                try {
                    openGPS(context)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            builder.setCancelable(false)
            builder.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 退出登录dialog
     */
    fun showLogoutDialog(context: Context?, callback: () -> Unit) {
        // The callback runs only on the positive button; the null negative listener lets the
        // dialog dismiss without doing anything.
        AlertDialog.Builder(context)
            .setMessage("确定要注销吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "注销",
                DialogInterface.OnClickListener { _, _ ->
                    callback()
                })
            .show()
    }

    internal fun startAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI makes the settings screen open this app's own details page, where
            // the user grants permissions.
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * 解锁弹窗
     */
    internal fun showWatchUnlockDialog(
        context: LifecycleOwner,
        openType: String,
        path: String
    ) {
        val watchUnlockDialog = WatchUnlockDialog()
        // The listener gets the clicked button as a string; only "watch" and "subscription" are
        // handled.
        watchUnlockDialog.listener = { type ->
            when (type) {
                "watch" -> AdManager.loadRewardVideoAd("REWARD_VIDEO_AD_SLOT_ID", object : AdListener {
                    override fun onRewardClose(isReward: Boolean) {
                        // Nothing happens unless the reward was earned, so closing the ad early
                        // neither opens an app nor posts the event.
                        if (isReward) {
                            // openType is the choice forwarded from the share dialog; an unmatched
                            // value skips the app launch but still posts the event.
                            when (openType) {
                                "微信" -> OpenUtil.openWX(Utils.app)
                                "QQ" -> OpenUtil.openQQ(Utils.app)
                                "其他" -> ToastUtils.show("请打开需要变声的App，按住说话即可")
                            }
                            EventBus.getDefault().post(MessageEvent("sound", path))
                        }
                    }
                })
                "subscription" -> {
                    // Navigation starts from the current foreground activity, not the passed
                    // owner; if none is tracked, the tap does nothing.
                    val currentActivity = ActivityManager.currentActivity
                    currentActivity?.navigateTo(VipActivity::class.java)
                }
            }
        }
        watchUnlockDialog.show(context, "watchUnlock")
    }
    /**
     * 弹出分享dialog
     */
    fun showShareDialog(
        context: LifecycleOwner,
        path: String
    ) {
        val shareDialog = ShareDialog()
        shareDialog.listener = { type ->
            if (Constant.isMember) {
                // The membership flag is read at click time, so a user who becomes a member while
                // the dialog is open gets this branch.
                when (type) {
                    "微信" -> OpenUtil.openWX(Utils.app)
                    "QQ" -> OpenUtil.openQQ(Utils.app)
                    "其他" -> ToastUtils.show("请打开需要变声的App，按住说话即可")
                }
                EventBus.getDefault().post(MessageEvent("sound", path))
            } else {
                // Dismissing with state loss allowed keeps the dismissal from throwing if the host
                // state is already saved, and the clicked type becomes the unlock dialog's
                // openType.
                shareDialog.dismissAllowingStateLoss()
                //展示完整版和看视频两个按钮的样式
                showWatchUnlockDialog(context, type, path)
            }
        }
        shareDialog.show(context, "share")
    }
}
