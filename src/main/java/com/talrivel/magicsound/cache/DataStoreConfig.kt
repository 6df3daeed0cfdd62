/*
 * Property delegates that persist values through CacheManager, using an explicit key or else the
 * Kotlin property name as the storage key. MMKVCommonProperty picks a typed read or write from the
 * runtime type of its default and falls back to Gson JSON for other types. MMKVJsonProperty stores
 * JSON text, or an empty string for null, and decodes it with a TypeToken so generic types
 * survive.
 */
package com.talrivel.magicsound.cache

import com.common.frame.utils.CacheManager
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import kotlin.reflect.KProperty

object DataStoreConfig {
    val gson: Gson by lazy { Gson() }

    fun <T> jsonProperty(type: TypeToken<T>, defaultValue: T, key: String? = null) = MMKVJsonProperty(type, defaultValue, key)

    fun <T> property(defaultValue: T, key: String? = null) = MMKVCommonProperty(defaultValue, key)

    open class MMKVCommonProperty<T>(val default: T, val key: String? = null) {
        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // An explicit key wins over the property name, so renaming a property that has no key
            // loses its stored value.
            return getValue(key ?: property.name, default)
        }

        @Suppress("UNCHECKED_CAST")
        fun putValue(name: String, value: T) {
            // The branch follows the default's runtime type, not the value's; a null default falls
            // to the JSON branch.
            with(default) {
                when {
                    this is Int || this is Long || this is Double || this is Float || this is Boolean || this is String -> {
                        // value!! throws if null is assigned to a property whose default is a
                        // primitive or String.
                        CacheManager.write(name, value!!)
                    }
                    this is MutableList<*> -> {
                        CacheManager.write(name, gson.toJson(value))
                    }
                    else -> {
                        CacheManager.write(name, gson.toJson(value))
                    }
                }
            }
        }

        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            putValue(key ?: property.name, value)
        }

        /**
         * 取值
         * @param name String
         * @param default T
         * @return T
         */
        @Suppress("UNCHECKED_CAST")
        fun getValue(name: String, default: T): T {
            val res: Any? = when (default) {
                is Int -> CacheManager.readInt(name, default)
                is Long -> CacheManager.readLong(name, default)
                is Double -> CacheManager.readDouble(name, default)
                is Float -> CacheManager.readDouble(name, default.toDouble()).toFloat()
                is Boolean -> CacheManager.readBool(name, default)
                is String -> CacheManager.readString(name, default)
                else -> {
                    val cachedData = CacheManager.readString(name, "")
                    if (cachedData.isNullOrBlank()) {
                        default
                    } else {
                        // Decoding uses the default's raw class, so Gson picks element types
                        // itself (numbers in a list come back as Double); a null default throws
                        // here.
                        gson.fromJson(cachedData, default!!::class.java)
                    }
                }
            }
            return res as T
        }
    }

    open class MMKVJsonProperty<T>(val typeToken: TypeToken<T>, val default: T, val key: String? = null) {
        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getValue(default, key ?: property.name)
        }

        fun putValue(name: String, value: T): Boolean {
            // Null is written as an empty string, which getValue reads back as the default.
            return CacheManager.write(name, if (value == null) "" else gson.toJson(value))
        }

        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T): Boolean {
            return putValue(key ?: property.name, value)
        }

        fun getValue(default: T, name: String): T {
            val res = CacheManager.readString(name, "")
            // A blank string covers both a missing key and the stored-null marker.
            return if (res.isNullOrBlank())
                default
            else
                gson.fromJson(res, typeToken.type)
        }
    }
}
