/*
 * Delegates a property to CacheManager and chooses the typed reader from the type of the default.
 */
package com.common.frame.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property kept under [name] in the CacheManager store.
 */
class Preference<T>(val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Only a Boolean default uses readBool; every other type is read as a string, with
     * default.toString() as the fallback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> CacheManager.readBool(name, default)
        else -> CacheManager.readString(name, default.toString())
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        CacheManager.write(name, value as Any)
    }
}
