/*
 * Gates audio, camera and storage features behind runtime permissions. The permission set depends
 * on the SDK level: media-specific permissions from Android 13, external storage permissions
 * before that. Each require method looks up the current activity as a FragmentActivity and does
 * nothing if there is none. If the permissions are already granted, it runs the callback at once.
 * Otherwise it shows an explanation dialog whose callback starts the system request. A refusal
 * stores 1 under a per-feature key in the persisted deny list, and later calls that find that key
 * and missing permissions skip the request and only offer the settings dialog.
 */
package com.talrivel.magicsound.manager

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.common.frame.base.openSetting
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.permission.PermissionHelper
import com.common.frame.utils.Res
import com.common.frame.utils.Utils
import com.common.frame.widget.CommonTipsDialog
import com.talrivel.magicsound.cache.permissionDenyList
import com.talrivel.magicsound.widget.PermissionTipsDialog
import com.talrivel.magicsound.R

object PermissionManager {

    /**
     * Delegates to PermissionHelper with the application context, so the check itself needs no
     * activity.
     */
    private fun Array<String>.isGranted(): Boolean{
        return PermissionHelper.isGranted(Utils.app, this)
    }

    @JvmName("setPermissionDenyList")
    private infix fun String.setPermissionDenyList(deny: Int){
        // The map is read, changed and assigned back so that the property setter of
        // permissionDenyList runs, which changing the read map alone would not do.
        val tmp = permissionDenyList
        tmp[this@setPermissionDenyList] = deny
        permissionDenyList = tmp
    }
    /**
     * The right button opens the system settings with request code 666; the default text is the
     * one the storage flow uses.
     */
    fun FragmentActivity.showTips(content: String = "请在手机系统权限开启对应权限"){
        CommonTipsDialog().setTitle("权限获取")
            .setContent(content)
            .setRightText("设置")
            .setRightCallback {
                this@showTips.openSetting(666)
            }.show(this)
    }
    fun requireAudioPermission(callback: (()->Unit)){
        // From Android 13 (TIRAMISU), READ_MEDIA_AUDIO replaces the external storage pair;
        // RECORD_AUDIO is asked for on every level.
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        }else{
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        (ActivityManager.currentActivity as? FragmentActivity)?.let { activity ->
            if (!perms.isGranted() && permissionDenyList["音频存储"] == 1){
                // Reached only when permissions are still missing and a refusal was recorded under
                // this key; no new request is made, and because let is inline, the return leaves
                // requireAudioPermission itself.
                activity.showTips("请在手机系统权限开启对应音频及存储权限")
                return
            }
            when{
                // With everything granted, the callback runs synchronously and no dialog appears.
                perms.isGranted() ->{
                    callback()
                }
                else -> {
                    // The system request is made only inside this dialog's callback, so the
                    // explanation is always shown before the request.
                    PermissionTipsDialog()
                        .setContent(StringBuilder("为了确保您使用功能，\"")
                            .append(Res.getString(R.string.app_name))
                            .append("\"需要申请音频和文件管理存储权限")
                            .toString())
                        .setCallback {
                            PermissionHelper.request(activity, perms){
                                // On allow, an event is saved through NetManager before the
                                // caller's callback runs.
                                onAllow(action = {
                                    NetManager.save(title = "开启识别权限")
                                    callback()
                                })
                                // The stored 1 makes later calls stop at the deny-list check above
                                // for as long as the permissions stay missing.
                                onRefuse(action = {
                                    "音频存储" setPermissionDenyList 1
                                    activity.showTips("请在手机系统权限开启对应音频及存储权限")
                                })
                            }
                        }.show(activity)
                }
            }
        }
    }
    /**
     * Same flow as the audio request, with CAMERA plus READ_MEDIA_IMAGES or the external storage
     * pair, under the key "相机存储".
     */
    fun requireCameraPermission(callback: (()->Unit)){
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        (ActivityManager.currentActivity as? FragmentActivity)?.let { activity ->
            if (!perms.isGranted() && permissionDenyList["相机存储"] == 1){
                activity.showTips("请在手机系统权限开启对应相册及摄像头权限")
                return
            }
            when{
                perms.isGranted() ->{
                    callback()
                }
                else -> {
                    PermissionTipsDialog()
                        .setContent(StringBuilder("为了确保您使用功能，\"")
                            .append(Res.getString(R.string.app_name))
                            .append("\"需要申请相机和文件管理存储权限")
                            .toString())
                        .setCallback {
                            PermissionHelper.request(activity, perms){
                                onAllow(action = {
                                    NetManager.save(title = "开启识别权限")
                                    callback()
                                })
                                onRefuse(action = {
                                    "相机存储" setPermissionDenyList 1
                                    activity.showTips("请在手机系统权限开启对应相册及摄像头权限")
                                })
                            }
                        }.show(activity)
                }
            }
        }
    }

    /**
     * Same flow again without CAMERA or RECORD_AUDIO: on Android 13 and later it asks for all
     * three media permissions, under the key "存储", with the default tip text.
     */
    fun requireStorePermission(callback: (()->Unit)){
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO)
        }else{
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        (ActivityManager.currentActivity as? FragmentActivity)?.let { activity ->
            if (!perms.isGranted() && permissionDenyList["存储"] == 1){
                activity.showTips()
                return
            }
            when{
                perms.isGranted() ->{
                    callback()
                }
                else -> {
                    PermissionTipsDialog()
                        .setContent(StringBuilder("为了确保您使用功能，\"")
                            .append(Res.getString(R.string.app_name))
                            .append("\"需要申请文件管理存储权限")
                            .toString())
                        .setCallback {
                            PermissionHelper.request(activity, perms){
                                // Unlike the audio and camera flows, allowing here calls the
                                // callback without saving an event through NetManager.
                                onAllow(action = {
                                    callback()
                                })
                                onRefuse(action = {
                                    "存储" setPermissionDenyList 1
                                    activity.showTips()
                                })
                            }
                        }.show(activity)
                }
            }
        }
    }
}
