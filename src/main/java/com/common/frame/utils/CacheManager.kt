/*
 * Keeps app key-value data in one MMKV store opened in multi-process mode under the id "appInfo",
 * so separate processes of the app share the same values. init must run with a Context before any
 * other call, because the lazy store is opened on first use and MMKV needs to be initialized
 * first. write picks an encoder from the value's runtime type, and each typed read must match the
 * type that was written. cleanAll works on files under the MMKV root directory, not on the store's
 * keys.
 */
package com.common.frame.utils

import android.content.Context
import android.os.Parcelable

import com.tencent.mmkv.MMKV

import java.io.File
import java.io.FileOutputStream

/**
 * des    :  基于mmkv实现cache管理
 */
object CacheManager {

    /**
     * Opened lazily so the store is created on first read or write, after init has run, and not
     * when the object is first loaded.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("appInfo", MMKV.MULTI_PROCESS_MODE) }

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun write(key: String, value: Any): Boolean {
        // Types are checked in order and the first match wins. A Set is stored as strings, so
        // setOf(1, 2) becomes {"1", "2"} and is read back with readStringSet. Any other type, such
        // as a List, is stored as its toString() text and can only come back through readString.
        return when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            is Set<*> -> mmkv.encode(key, value.map { it.toString() }.toSet())
            else -> mmkv.encode(key, value.toString())
        }
    }

    fun containsKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    fun readString(key: String): String? {
        return mmkv.decodeString(key)
    }

    fun readString(key: String, defaultValue: String): String {
        return mmkv.decodeString(key, defaultValue)
    }

    fun readBool(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    /**
     * With no default, a missing key gives the library's default value, so use containsKey to tell
     * a missing key from a stored 0.
     */
    fun readInt(key: String): Int = mmkv.decodeInt(key)

    fun readInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    fun readLong(key: String): Long = mmkv.decodeLong(key)

    fun readLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    fun readFloat(key: String): Float = mmkv.decodeFloat(key)

    fun readDouble(key: String): Double = mmkv.decodeDouble(key)

    fun readDouble(key: String, defaultValue: Double): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }

    fun readBytes(key: String): ByteArray? = mmkv.decodeBytes(key)

    fun <T : Parcelable> readParcelable(key: String, tClass: Class<T>): T? {
        return mmkv.decodeParcelable(key, tClass)
    }

    fun readStringSet(key: String): Set<String>? = mmkv.decodeStringSet(key)

    fun getAllKeys(): Array<String> {
        return mmkv.allKeys()
    }

    fun removeWithKeys(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }

    fun removeWithKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun clearMemoryCache() {
        mmkv.clearMemoryCache()
    }

    /**
     * 清空 mmkv 根目录下指定文件的内容
     */
    suspend fun cleanAll(fileName: String) {
        // A file that does not exist is left alone, and any I/O error is printed instead of
        // thrown, so the caller never sees a failure.
        try {
            val file = File(MMKV.getRootDir() + "/" + fileName)
            if (file.exists()) {
                // Opening the stream in non-append mode already cuts the file to zero bytes, and
                // the empty write adds nothing to it.
                val outputStream = FileOutputStream(file)
                outputStream.write(ByteArray(0))
                outputStream.flush()
                outputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
