/*
 * Signs each outgoing OkHttp request and attaches device and user headers. intercept computes an
 * MD5 signature over the device id and the current time, then copies the request, adds the headers
 * through addHeader and passes the copy down the chain.
 */
package com.talrivel.magicsound.http

import android.text.TextUtils
import com.talrivel.magicsound.cache.androidId
import com.talrivel.magicsound.constant.Constant
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once so that the signed text and the u_timestamp header carry the same number; two
        // separate reads could differ by a millisecond.
        val timestamp = System.currentTimeMillis()
        // Request signature: lowercase hex MD5 of udid, timestamp and the signing salt
        val strForSign =
            "udid=".plus(androidId).plus("&timestamp=").plus(timestamp).plus("&").plus("YOUR_SIGN_SALT")
        var sign: String? = null
        if (strForSign != null && "" != strForSign) {
            val byteData = strForSign.toByteArray()
            var mdInst: MessageDigest? = null
            try {
                mdInst = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
            }
            mdInst!!.reset()
            mdInst.update(byteData)
            val md = mdInst.digest()
            if (md != null) {
                val hexValue = StringBuffer()
                for (i in md.indices) {
                    val b = md[i]
                    // Each byte becomes two hex digits, high nibble then low, and the masks drop
                    // sign extension: byte -1 gives 15 and 15, so "ff". A 16-byte digest therefore
                    // yields 32 characters.
                    hexValue.append(Integer.toString(b.toInt() and 0xf0 shr 4, 16))
                    hexValue.append(Integer.toString(b.toInt() and 0x0f, 16))
                }
                sign = hexValue.toString().lowercase()
            }
        }

        val request = chain.request()
        val builder = request.newBuilder()

        addHeader(builder, "u_udid", androidId)
        addHeader(builder, "e_efrom", "funcs")
        addHeader(builder, "u_userId", Constant.userId)
        addHeader(builder, "u_sysos", "android")
        addHeader(builder, "u_timestamp", timestamp.toString())
        addHeader(builder, "u_sign", sign)
        return chain.proceed(builder.build())
    }

    /**
     * Headers with a null or empty key or value are skipped, so a blank userId or a null sign
     * leaves that header out instead of sending an empty one.
     */
    private fun addHeader(builder: Request.Builder?, key: String?, content: String?) {
        if (builder != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(content)) {
            builder.addHeader(key!!, content!!)
        }
    }
}
