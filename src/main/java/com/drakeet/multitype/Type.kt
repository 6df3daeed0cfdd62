/*
 * Bundles an item class with its rendering delegate and linker.
 */
package com.drakeet.multitype

internal data class Type<T : Any>(
  val clazz: Class<out T>,
  val delegate: ItemViewDelegate<T, *>,
  val linker: Linker<T>
)
