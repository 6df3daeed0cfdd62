/*
 * Provides Kotlin property delegates that persist values through CacheManager, under a key that
 * defaults to the delegated property's name. MMKVCommonProperty picks the CacheManager read call
 * from the runtime type of its default value, and stores anything non-primitive as a Gson JSON
 * string. MMKVJsonProperty stores everything as JSON and decodes it with a TypeToken, so generic
 * element types survive the round trip. Both delegates share one lazily built Gson instance, and
 * property and jsonProperty only construct them.
 */
package com.common.frame.cache

import com.common.frame.utils.CacheManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KProperty

object DataStoreConfig {

    /**
     * Built on first access and then shared by both delegate classes for encoding and decoding.
     */
    val gson: Gson by lazy {
        GsonBuilder().create()
    }


    open class MMKVCommonProperty<T>(
        val default: T,
        val key: String? = null
    ) {
        /**
         * Called for reads through `by`. With no explicit key the property's own name is the
         * storage key, so renaming the property changes where it reads from.
         */
        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            getValue(key ?: property.name, default)


        fun getValue(name: String, defaultValue: T): T {
            // Dispatch goes by the default's runtime type, not by T. A Float is read through
            // readDouble and narrowed: a default of 1.5f becomes readDouble(name, 1.5).toFloat().
            val value = when (defaultValue) {
                is Int -> CacheManager.readInt(name, defaultValue)
                is Long -> CacheManager.readLong(name, defaultValue)
                is Double -> CacheManager.readDouble(name, defaultValue)
                is Float -> CacheManager.readDouble(name, defaultValue.toDouble()).toFloat()
                is Boolean -> CacheManager.readBool(name, defaultValue)
                is String -> CacheManager.readString(name, defaultValue)
                else -> {
                    // A missing or blank string counts as nothing stored, and the default is
                    // returned.
                    val json = CacheManager.readString(name, "")
                    if (!json.isNullOrBlank())
                        // Gson gets only the default's runtime class, so it cannot see element
                        // types of generic values. MMKVJsonProperty takes a TypeToken for that
                        // case.
                        return gson.fromJson(json, defaultValue!!::class.java)
                    return defaultValue
                }
            }
            return value as T
        }

        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            putValue(key ?: property.name, value)
        }

        fun putValue(name: String, value: T) {
            // The branch follows the type of the default rather than of value, so a value is
            // written in the form that getValue reads back for the same default.
            when (default) {
                is Int, is Long, is Double, is Float, is Boolean, is String -> {
                    CacheManager.write(name, value!!)
                }

                is MutableList<*> -> {
                    // Lists and other objects are written as JSON strings, which getValue's else
                    // branch decodes.
                    val json = gson.toJson(value)
                    CacheManager.write(name, json)
                }

                else -> {
                    val json = gson.toJson(value)
                    CacheManager.write(name, json)
                }
            }
        }
    }


    open class MMKVJsonProperty<T>(
        val typeToken: TypeToken<T>,
        val default: T,
        val key: String? = null
    ) {
        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            getValue(default, key ?: property.name)

        fun getValue(defaultValue: T, name: String): T {
            val json = CacheManager.readString(name, "")
            if (!json.isNullOrBlank())
                // typeToken.type carries the full generic type, such as List<String>, which a
                // runtime class alone would not give Gson.
                return gson.fromJson(json, typeToken.type)
            return defaultValue
        }

        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T): Boolean {
            return putValue(key ?: property.name, value)
        }

        fun putValue(name: String, value: T): Boolean {
            // Null is stored as an empty string, which getValue treats as absent, so the next read
            // returns the default.
            val json = if (value == null)
                ""
            else gson.toJson(value)
            // The Boolean result of CacheManager.write is passed back to the caller through
            // setValue.
            return CacheManager.write(name, json)
        }
    }


    fun <T> property(default: T, key: String? = null) =
        MMKVCommonProperty(default, key)

    fun <T> jsonProperty(
        type: TypeToken<T>,
        default: T,
        key: String? = null
    ) =
        MMKVJsonProperty(type, default, key)
}
