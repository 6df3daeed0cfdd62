/*
 * Reads device identifiers and build info, and returns an empty string wherever a value is
 * missing.
 */
package com.common.frame.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface

object DeviceUtil {

    @SuppressLint("HardwareIds")
    fun getAndroidID(): String =
        Settings.Secure.getString(Utils.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getMacAddressByNetworkInterface(): String {
        try {
            // With no interfaces it returns empty; only the interface named wlan0, compared
            // ignoring case, is used.
            for (ni in NetworkInterface.getNetworkInterfaces() ?: return "") {
                if (!ni.name.equals("wlan0", true)) continue
                val mac = ni.hardwareAddress ?: continue
                // Each byte becomes two lowercase hex digits joined by colons, for example bytes
                // 10 and -1 give 0a:ff.
                return mac.joinToString(":") { String.format("%02x", it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getSDKVersionName(): String = Build.VERSION.RELEASE ?: ""

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getModel(): String = Build.MODEL ?: ""
}
