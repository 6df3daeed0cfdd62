/*
 * Runs a runtime permission request from a fragment with no view and reports the outcome to a
 * PermissionHelper.PermissionListener. request stores the listener and launches the
 * multiple-permissions contract. When the results arrive, the denied names are collected,
 * onAllAllowed is told whether none were denied, and then either onRefuse or onAllow runs, after
 * which the fragment asks PermissionHelper to remove it. A second launcher starts an activity and,
 * on return, re-checks deniedList, moving newly granted entries into grantedList.
 */
package com.common.frame.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
class PermissionFragment : Fragment() {

    /**
     * Returns true as soon as any permission needs a rationale. An empty array returns false.
     */
    @Suppress("DEPRECATION")
    private fun shouldShowRequestPermissionsRationale(permissions: Array<String>): Boolean {
        for (permission in permissions)
            if (shouldShowRequestPermissionRationale(permission))
                return true
        return false
    }

    private var callback: PermissionHelper.PermissionListener? = null
    //已授权成功的权限
    private val grantedList = ArrayList<String>()
    //拒绝的权限
    private val deniedList = ArrayList<String>()

    @Suppress("DEPRECATION")
    private val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Walks backward so that removeAt(i) only shifts entries already visited. For [A, B, C]
        // with B granted, removing index 1 leaves index 0 still pointing at A.
        var i = deniedList.count() - 1
        while (0 <= i) {
            //复查权限
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(requireActivity(), deniedList[i])) {
                //如果检查通过，说明在系统设置中已允许此次请求权限成功
                //移除拒绝列表，增加已授权的列表
                grantedList.add(deniedList[i])
                deniedList.removeAt(i)
            }
            i--
        }
    }

    /**
     * 获取权限
     * @param permissions Array<String>
     * @param listener PermissionListener
     */
    fun request(permissions: Array<String>, listener: PermissionHelper.PermissionListener) {
        // The callback must be stored before launching, because the result lambda reads it.
        callback = listener
        permissionsLauncher.launch(permissions)
    }

    @Suppress("DEPRECATION")
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        //记录权限返回结果
        val grantResults = LinkedHashMap<String, Boolean>()
        //记录被拒绝的权限
        val refuseList = ArrayList<String>()
        //将回调的结果保存到grantResults
        grantResults.putAll(it)
        for (key in grantResults.keys) {
            // Keys come from the map itself, so the lookup is never null.
            if (!(grantResults[key] as Boolean)) {
                //拒绝
                refuseList.add(key)
            }
        }
        //记录参配信息的变量
        val listener = callback
        //是否全部允许---如果拒绝列表为空，则为全部允许
        listener?.onAllAllowed?.invoke(refuseList.isEmpty())
        // Exactly one of onRefuse and onAllow runs, always after onAllAllowed. An empty result map
        // counts as all allowed.
        if (refuseList.isNotEmpty()) {
            listener?.onRefuse?.invoke(refuseList)
        } else {
            listener?.onAllow?.invoke()
        }
        // This is the manager that PermissionHelper added the fragment to, so the next request
        // creates a fresh fragment.
        PermissionHelper.removeInvisibleFragment(parentFragmentManager)
    }
}
