/*
 * Wraps runtime permission requests for activities and fragments behind several callback styles,
 * and adds checks that answer at once. Each request method builds an f_2 for the host and sends
 * its b(...) results to one of four handlers: PermissionResultCollector for per-item and final
 * callbacks, ListenerBuilder lambdas called once all results are in, a handler for refusals only,
 * or a Boolean listener. The other helpers read granted state through PermissionChecker, list the
 * app's requested permissions, build JSON snapshots, and probe notification and overlay access
 * through AppOpsManager, partly by reflection. ALL_PERMISSIONS is shared mutable state, read by
 * the "all" and camera-and-mic entry points.
 */
package com.common.frame.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import c.n.a.a_2
import c.n.a.c_2
import c.n.a.f_2

import d.a.m.e.b.l

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PermissionsHelper {

    /**
     * The per-permission callbacks fire as each result arrives through PermissionResultCollector.
     * onFinish receives the three lists once their combined size reaches the requested count.
     */
    interface OnPermissionListener {
        fun onAllow(permission: a_2?)
        fun onRefuse(permission: a_2?)
        fun onRefuseAndNeverAskAgain(permission: a_2?)
        fun onFinish(allowed: Array<a_2>?, refused: Array<a_2>?, neverAsk: Array<a_2>?)
    }

    /**
     * Leaves onFinish abstract, so a subclass must implement it, while the per-permission
     * callbacks default to doing nothing.
     */
    abstract class OnSimplePermissionListener : OnPermissionListener {
        override fun onAllow(permission: a_2?) {}
        override fun onRefuse(permission: a_2?) {}
        override fun onRefuseAndNeverAskAgain(permission: a_2?) {}
    }

    /**
     * This is a var, so reassigning it changes what checkAllPermissions and
     * checkCameraAndMicPermissions request from then on.
     */
    var ALL_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Receiver for the lambda overloads: the caller's block sets onAllow and/or onRefuse, and
     * getPermission reads them back once all results are counted; an action left unset is skipped.
     */
    class ListenerBuilder {
        internal var onAllow: ((Array<a_2>) -> Unit)? = null
        internal var onRefuse: ((Array<a_2>) -> Unit)? = null

        fun onAllow(action: ((Array<a_2>) -> Unit)) {
            onAllow = action
        }

        fun onRefuse(action: ((Array<a_2>) -> Unit)) {
            onRefuse = action
        }

    }

    /**
     * Groups results by their b flag. When allow plus refuse equals the requested count, it calls
     * onAllow and then onRefuse, and both run even if their array is empty. Example: CAMERA
     * allowed and RECORD_AUDIO refused gives onAllow with the CAMERA result, then onRefuse with
     * the RECORD_AUDIO result. The value returned by e is discarded, so no handle to the request
     * is kept.
     */
    @SuppressLint("CheckResult")
    private fun getPermission(
        rxPermissions: f_2,
        permissions: Array<String>,
        listener: ListenerBuilder.() -> Unit
    ) {
        val builder = ListenerBuilder()
        listener(builder)
        val allow = mutableListOf<a_2>()
        val refuse = mutableListOf<a_2>()
        rxPermissions
            .b(*permissions)
            .e {
                // Only the b flag is looked at here, so every result that is not allowed lands in
                // refuse, whatever its c_4 holds.
                if (it.b) {
                    allow.add(it)
                } else {
                    refuse.add(it)
                }
                if (allow.size + refuse.size == permissions.size) {
                    builder.onAllow?.invoke(allow.toTypedArray())
                    builder.onRefuse?.invoke(refuse.toTypedArray())
                }
            }
    }

    interface OnAllowListener {
        fun onAllow(allow: Boolean)
    }

    interface OnListener {
        fun onAllow(permissions: Array<a_2>)
        fun onRefuse(permissions: Array<a_2>)
    }

    interface OnRefuseListener {
        fun onRefuse(permission: a_2?)
    }

    /**
     * Hands all the bookkeeping to a new PermissionResultCollector, so each request gets its own
     * lists and its own completion count.
     */
    @SuppressLint("CheckResult")
    private fun getPermission(
        rxPermissions: f_2,
        permissions: Array<String>,
        listener: OnPermissionListener
    ) {
        rxPermissions
            .b(*permissions)
            .e(PermissionResultCollector(listener, permissions))
    }

    /**
     * Builds one JSON object per permission, holding the current time, the permission string, and
     * GRANTED or REFUSED as judged by isGranted. If building an entry throws JSONException, the
     * error is printed and that entry is left out, so the array can be shorter than the input.
     * Empty input gives an empty array.
     */
    fun getPermissionState(context: Context, permissionsTocheck: Array<out String>): JSONArray {
        val jsonArray = JSONArray()
        for (i in permissionsTocheck.indices) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("checkTime", System.currentTimeMillis())
                jsonObject.put("permissionType", permissionsTocheck[i])
                if (isGranted(context, permissionsTocheck[i])) {
                    jsonObject.put("isGranted", "GRANTED")
                } else {
                    jsonObject.put("isGranted", "REFUSED")
                }
                jsonArray.put(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return jsonArray
    }

    /**
     * Maps each result to its a field, keeping the input order; the array is sized to the input,
     * so an empty vararg gives an empty array.
     */
    fun getPermissionStr(vararg permissions: a_2): Array<String?> {
        val permissionStr = arrayOfNulls<String>(permissions.size)
        for (i in permissions.indices) {
            permissionStr[i] = permissions[i].a
        }
        return permissionStr
    }

    /**
     * A null permission is never granted. Below API 23 (M), any non-null permission counts as
     * granted, because runtime permission checks apply only from M on.
     */
    fun isGranted(ctx: Context, permission: String?): Boolean {
        return permission != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                PermissionChecker.checkSelfPermission(ctx, permission) == PermissionChecker.PERMISSION_GRANTED)
    }

    /**
     * Null or empty input returns false, unlike the single-permission overload. Otherwise, on API
     * 23+ it returns false at the first permission not granted, and below API 23 it always returns
     * true.
     */
    fun isGranted(ctx: Context, permissions: Array<String>?): Boolean {
        if (permissions.isNullOrEmpty()) return false

        permissions.forEach {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && PermissionChecker.checkSelfPermission(
                    ctx,
                    it
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Reads the permissions the app's own package requests. Returns an empty array when the
     * package requests none, or when the lookup throws NameNotFoundException.
     */
    fun getAllPermissions(): Array<String> {
        val packageName: String = Utils.getApp().packageName
        val packageManager: PackageManager = Utils.getApp().packageManager
        return try {
            val packInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            packInfo.requestedPermissions ?: arrayOf()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            arrayOf()
        }
    }


    //Call to check permission

    fun checkAllPermissions(activity: FragmentActivity, listener: OnPermissionListener) {
        checkPermission(activity, ALL_PERMISSIONS, listener)
    }

    /**
     * Lambda overload: results are grouped through ListenerBuilder instead of being reported one
     * by one.
     */
    fun checkAllPermissions(activity: FragmentActivity, listener: ListenerBuilder.() -> Unit) {
        getPermission(f_2(activity), ALL_PERMISSIONS, listener)
    }

    fun checkPermission(activity: FragmentActivity, permissions: Array<String>, listener: OnPermissionListener) {
        getPermission(f_2(activity), permissions, listener)
    }

    fun checkPermission(fragment: Fragment, permissions: Array<String>, listener: OnPermissionListener) {
        getPermission(f_2(fragment), permissions, listener)
    }

    /**
     * Resolves to the private OnRefuseListener overload and requests every entry of
     * ALL_PERMISSIONS.
     */
    fun checkCameraAndMicPermissions(activity: FragmentActivity, listener: OnRefuseListener) {
        checkPermission(activity, ALL_PERMISSIONS, listener)
    }

    /**
     * 只回调被拒绝的权限
     */
    @SuppressLint("CheckResult")
    private fun checkPermission(activity: FragmentActivity, permissions: Array<String>, listener: OnRefuseListener) {
        // Allowed results are ignored, and there is no completion callback, so the caller is never
        // told when all results have arrived.
        f_2(activity).b(*permissions).e {
            if (!it.b) {
                listener.onRefuse(it)
            }
        }
    }

    /**
     * 检测文件权限
     */
    fun checkFilePermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            listener
        )
    }

    /**
     * 检测音频权限
     */
    fun checkAudioPermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(activity, arrayOf(Manifest.permission.RECORD_AUDIO), listener)
    }

    /**
     * 检测存储和录制权限
     */
    fun checkAudioFilePermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(
            activity, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), listener
        )
    }

    /**
     * 检测存储和录制权限
     */
    fun checkAudioFilePermission(fragment: Fragment, listener: (Boolean) -> Unit) {
        checkPermission(
            fragment, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), listener
        )
    }

    /**
     * 检测摄像头权限
     */
    fun checkCameraPermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(activity, arrayOf(Manifest.permission.CAMERA), listener)
    }

    /**
     * 检查定位权限
     */
    fun checkGpsPermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        // ACCESS_FINE_LOCATION is not part of ALL_PERMISSIONS, so the "all" entry points never
        // request it.
        checkPermission(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), listener)
    }

    /**
     * Wraps a copy of the permissions array in c_2 and passes each Boolean the chain emits to the
     * listener. The copy is taken at call time, so later edits to the caller's array do not reach
     * the request. The lambda overloads above resolve here, or to the Fragment version, by host
     * type.
     */
    @SuppressLint("CheckResult")
    fun checkPermission(activity: FragmentActivity, permissions: Array<String>, listener: (Boolean) -> Unit) {
        val rxPermissions = f_2(activity)
        l(f_2.b).b(c_2(rxPermissions, permissions.copyOf())).e {
            listener.invoke(it)
        }
    }


    fun checkAudioPermission(fragment: Fragment, listener: (Boolean) -> Unit) {
        checkPermission(fragment, arrayOf(Manifest.permission.RECORD_AUDIO), listener)
    }

    /**
     * 检测摄像头权限
     */
    fun checkCameraPermission(fragment: Fragment, listener: (Boolean) -> Unit) {
        checkPermission(fragment, arrayOf(Manifest.permission.CAMERA), listener)
    }

    /**
     * 检测文件权限
     */
    fun checkFilePermission(fragment: Fragment, listener: (Boolean) -> Unit) {
        checkPermission(
            fragment,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            listener
        )
    }


    /**
     * Fragment counterpart of the activity overload, built the same way, including the array copy.
     */
    @SuppressLint("CheckResult")
    fun checkPermission(fragment: Fragment, permissions: Array<String>, listener: (Boolean) -> Unit) {
        val rxPermissions = f_2(
            fragment
        )
        l(f_2.b).b(
            c_2(
                rxPermissions,
                permissions.copyOf()
            )
        ).e {
            listener.invoke(it)
        }
    }


    /**
     * Looks up AppOpsManager.checkOpNoThrow and the OP_POST_NOTIFICATION constant by reflection,
     * then compares the mode for this app's uid and package with MODE_ALLOWED. Any exception, such
     * as a missing method or field, is printed and yields false, and so does any mode other than
     * MODE_ALLOWED.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun isNotificationEnabled(context: Context): Boolean {
        val CHECK_OP_NO_THROW = "checkOpNoThrow"
        val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        try {
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                String::class.java
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION)
            // The field is static, so the receiver passed to get is ignored.
            val value = opPostNotificationValue.get(Int::class.java) as Int
            return checkOpNoThrowMethod.invoke(manager, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 判断是否开启悬浮窗权限
     */
    fun checkFloatPermission(context: Context): Boolean {
        // From API 23 on, the answer comes from Settings.canDrawOverlays; below that, an app op is
        // checked by reflection.
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 26 only, a false canDrawOverlays is overridden when the app op mode is
            // MODE_ALLOWED or MODE_IGNORED. For example, canDrawOverlays false with MODE_DEFAULT
            // returns false, but with MODE_IGNORED it returns true.
            if (Build.VERSION.SDK_INT == 26) {
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                        context.packageName
                )
                if (!Settings.canDrawOverlays(context) && mode != AppOpsManager.MODE_ALLOWED && mode != AppOpsManager.MODE_IGNORED) {
                    return false
                }
            } else {
                if (!Settings.canDrawOverlays(context)) {
                    return false
                }
            }
        } else {
            try {
                //通过反射获取Context的APP_OPS_SERVICE字段
                val aaContextClass = Class.forName("android.content.Context")
                val aaField = aaContextClass.getDeclaredField("APP_OPS_SERVICE")
                aaField.isAccessible = true
                // APP_OPS_SERVICE is static, so the Class object passed as receiver is ignored; a
                // value that is not a String ends the check with false.
                val aaString = aaField.get(aaContextClass)
                if (aaString !is String) {
                    return false
                }
                val getAppOpsManagerMethod = aaContextClass.getMethod("getSystemService", String::class.java)
                val aaAppOpsManager = getAppOpsManagerMethod.invoke(context, aaString)
                val aaAppOpsManagerClass = Class.forName("android.app.AppOpsManager")
                val aaAllowedField = aaAppOpsManagerClass.getDeclaredField("MODE_ALLOWED")
                aaAllowedField.isAccessible = true
                val getCheckOpMethod = aaAppOpsManagerClass.getMethod(
                    "checkOp", Integer.TYPE, Integer.TYPE,
                        String::class.java
                )
                // 24: 悬浮窗对应的 op 值 (OP_SYSTEM_ALERT_WINDOW)
                val aaAllowed = getCheckOpMethod.invoke(
                    aaAppOpsManager, 24, Binder.getCallingUid(),
                        context.packageName
                )
                // Grants only when checkOp returns exactly MODE_ALLOWED; any reflection failure in
                // this block is caught and also returns false.
                if (aaAllowed as Int != aaAllowedField.getInt(aaAppOpsManagerClass)) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }

        }
        return true
    }
}
