/*
 * Provides permission checks and a callback-style request entry point. request turns the caller's
 * block into a PermissionListener, then finds or adds the tagged PermissionFragment in the owner's
 * fragment manager and hands it the permissions. The fragment removes itself through
 * removeInvisibleFragment once results come back. Ordinary permissions are checked against
 * Utils.app or a given Context. Special access (overlay, usage stats, notifications) is checked
 * through AppOpsManager, in places by reflection. getPermissionState turns per-permission checks
 * into JSON records.
 */
package com.common.frame.permission

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.common.frame.utils.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PermissionHelper {

    const val FRAGMENT_TAG = "PermissionFragment"


    /**
     * A LifecycleOwner that is neither a Fragment nor a FragmentActivity fails the cast with
     * ClassCastException.
     */
    private fun getFragmentManager(owner: LifecycleOwner): FragmentManager {
        return if (owner is Fragment) {
            owner.childFragmentManager
        } else {
            (owner as FragmentActivity).supportFragmentManager
        }
    }

    private fun getInvisibleFragment(owner: LifecycleOwner): PermissionFragment {
        val fragmentManager = getFragmentManager(owner)
        // An existing tagged fragment is reused, so a second request made before the first
        // finishes goes to the same instance and replaces its callback. commitNowAllowingStateLoss
        // attaches the fragment synchronously, so request can launch straight away, even after
        // state has been saved.
        return fragmentManager.findFragmentByTag(FRAGMENT_TAG) as PermissionFragment? ?: PermissionFragment().also {
            fragmentManager.beginTransaction().add(it, FRAGMENT_TAG).commitNowAllowingStateLoss()
        }
    }

    //录音权限
    fun hasRecordPermission(): Boolean {
        return hasPermission(Manifest.permission.RECORD_AUDIO)
    }

    fun hasPermission(permission: String): Boolean {
        // Checks the calling process during an IPC call, and this app otherwise.
        return Utils.app.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Whether the application has the following permissions
     * `<uses-permission android:name="android.permission.READ_CONTACTS" />`
     * `<uses-permission android:name="android.permission.WRITE_CONTACTS" />`
     * @return
     */

    //联系人读取权限
    fun hasContactsPermission(): Boolean {
        // Both read and write must be granted.
        return hasPermission(Manifest.permission.READ_CONTACTS) && hasPermission(Manifest.permission.WRITE_CONTACTS)
    }

    /**
     * Whether the application has the following permissions
     * `<uses-permission android:name="android.permission.READ_CALL_LOG" />`
     * @return
     */
    //通话记录读取权限
    fun hasCallPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_CALL_LOG)
    }

    fun hasContactsAndCallPermission(): Boolean {
        return hasCallPermission() && hasContactsPermission()
    }

    fun hasRecordContactsCallPermission(): Boolean {
        // True only when record audio, read call log, and both contacts permissions are all
        // granted.
        return hasRecordPermission() && hasCallPermission() && hasContactsPermission()
    }

    /**
     * 检测悬浮窗权限
     */
    fun checkFloatPermission(context: Context): Boolean {
        // From M onward the answer is Settings.canDrawOverlays. Exactly on O, a false answer is
        // overridden when the app op mode is MODE_ALLOWED or MODE_IGNORED. For example, on O with
        // canDrawOverlays false and mode MODE_IGNORED, the function returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

                val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.packageName)
                if (!Settings.canDrawOverlays(context)) {
                    if (mode != AppOpsManager.MODE_ALLOWED && mode != AppOpsManager.MODE_IGNORED) {
                        return false
                    }
                }
            } else {
                if (!Settings.canDrawOverlays(context)) {
                    return false
                }
            }
        } else {
            // Below M, AppOpsManager is reached purely by reflection. Any reflective failure falls
            // into the catch and yields false.
            try {
                val cls = Class.forName("android.content.Context")

                //声明了一个Field类型的变量
                val declaredField = cls.getDeclaredField("APP_OPS_SERVICE")
                //取消私有属性访问时的安全检查
                declaredField.isAccessible = true

                //返回对象上表示由此Field对象的字段。 APP_OPS_SERVICE 字段值
                val serviceName = declaredField[cls]
                // The field is static, so it is read with the class, and a non-String value means
                // no service name can be used.
                if (serviceName !is String) {
                    return false
                }
                val getSystemService = cls.getMethod("getSystemService", String::class.java)
                val systemService = getSystemService.invoke(context, serviceName)
                val appOpsClass = Class.forName("android.app.AppOpsManager")
                val modeAllowedField = appOpsClass.getDeclaredField("MODE_ALLOWED")
                modeAllowedField.isAccessible = true

                val checkOp = appOpsClass.getMethod("checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)

                // Binder.getCallingUid equals this app's uid when no binder call is in progress.
                // The result must equal the reflected MODE_ALLOWED value.
                val mode = checkOp.invoke(systemService, 24, Binder.getCallingUid(), context.packageName) as Int
                if (mode != modeAllowedField.getInt(appOpsClass)) {
                    return false
                }


            } catch (e: Exception) {
                return false
            }

        }
        return true
    }


    fun hasUsageStatsPermission(): Boolean {
        var hasInPermission = false
        // Uses the app's own uid and package from ApplicationInfo. Any exception is printed and
        // leaves the result false.
        try {
            val packageManager = Utils.app.packageManager
            val applicationInfo = packageManager.getApplicationInfo(Utils.app.packageName, 0)
            val appOpsManager = Utils.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val usageStatsOp = AppOpsManager.OPSTR_GET_USAGE_STATS//"android:get_usage_stats"
            val mode = appOpsManager.checkOpNoThrow(usageStatsOp, applicationInfo.uid, applicationInfo.packageName)
            // Only MODE_ALLOWED counts, so MODE_DEFAULT reads as not granted.
            hasInPermission = mode == AppOpsManager.MODE_ALLOWED

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasInPermission
    }


    /**
     * Builds one record per input permission, in input order. Each record holds checkTime in epoch
     * milliseconds, permissionType, and isGranted as "GRANTED" or "REFUSED". A JSONException drops
     * only that record, and empty input gives an empty array.
     */
    fun getPermissionState(context: Context, permissionsTocheck: Array<String>): JSONArray {
        val jsonArray = JSONArray()
        for (per in permissionsTocheck) {
            try {
                val tempJson = JSONObject()
                //检查当前时间
                tempJson.put("checkTime", System.currentTimeMillis())
                //权限类型
                tempJson.put("permissionType", per)
                //检查权限状态
                if (isGranted(context, per)) {
                    tempJson.put("isGranted", "GRANTED")
                } else {
                    tempJson.put("isGranted", "REFUSED")
                }
                jsonArray.put(tempJson)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return jsonArray
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun isNotificationEnabled(context: Context): Boolean {
        // The method and field are looked up by name through reflection, not called directly.
        val CHECK_OP_NO_THROW = "checkOpNoThrow"
        val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid

        var appOpsClass: Class<*>? = null
        try {
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass!!.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String::class.java)
            val opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION)

            // The field is static, so the argument passed to get is ignored.
            val value = opPostNotificationValue.get(Int::class.java) as Int
            // Any reflective failure is printed and falls through to false.
            return checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 开启订阅应用程序中的应用使用权限
     * @param activity FragmentActivity
     */
    fun openUsageAccessSettings(activity: FragmentActivity) {
        val packageManager = activity.packageManager
        val systemAlertWindow = "android.permission.SYSTEM_OVERLAY_WINDOW"
        packageManager.checkPermission(systemAlertWindow, activity.packageName)

        //去系统设置里边设置
        activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    fun removeInvisibleFragment(fragmentManager: FragmentManager) {
        // Does nothing when no fragment carries the tag.
        fragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let { fragment ->
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * Holds three optional callbacks, set from the block passed to request. The fragment invokes
     * each one with a safe call, so any callback left unset is skipped.
     */
    class PermissionListener {
        //全部同意后调用
        var onAllow: (() -> Unit)? = null
        //被拒绝了调用
        var onRefuse: ((deniedList: List<String>) -> Unit)? = null

        //当全部权限请求结束时回调的方法--是否全部允许---如果拒绝列表为空，则为全部允许
        var onAllAllowed: ((allAllowed: Boolean) -> Unit)? = null

        fun onAllow(action: () -> Unit) {
            this@PermissionListener.onAllow = action
        }

        fun onRefuse(action: (List<String>) -> Unit) {
            this@PermissionListener.onRefuse = action
        }

        fun onAllAllowed(action: (Boolean) -> Unit) {
            this@PermissionListener.onAllAllowed = action
        }
    }

    fun request(owner: LifecycleOwner, permission: String, listener: PermissionListener.() -> Unit) {
        // The caller's block is applied before the fragment is fetched, so all callbacks exist
        // before the launch.
        PermissionListener().apply(listener).let {
            // A single permission is wrapped in a one-element array and goes through the same
            // fragment path.
            getInvisibleFragment(owner).request(arrayOf(permission), it)
        }
    }

    fun request(owner: LifecycleOwner, permission: Array<String>, listener: PermissionListener.() -> Unit) {
        PermissionListener().apply(listener).let {
            getInvisibleFragment(owner).request(permission, it)
        }
    }

    fun isGranted(ctx: Context, permission: String?): Boolean {
        return if (permission != null) {
            // Below M, permissions are granted at install, so this returns true. A null permission
            // returns false.
            android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    PermissionChecker.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
        } else false
    }

    fun isGranted(ctx: Context, permissions: Array<String>?): Boolean {
        // A null or empty array returns false. Otherwise the result is true only when every entry
        // passes. For [CAMERA, RECORD_AUDIO] on M or later with only CAMERA granted, the loop
        // returns false at the second entry.
        if (permissions != null && permissions.isNotEmpty()) {
            for (p in permissions) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(ctx, p) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }

            return true
        }
        return false
    }
}
