/*
 * Declares an index-addressed registry of Type entries, searchable and removable by item class.
 */
package com.drakeet.multitype

internal interface Types {

  fun <T : Any> getType(index: Int): Type<T>

  fun <T : Any> register(type: Type<T>)

  fun unregister(clazz: Class<*>): Boolean

  fun firstIndexOf(clazz: Class<*>): Int

  fun getSize(): Int
}
