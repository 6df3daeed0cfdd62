/*
 * Builds Bundles from key-value pairs, taken either from an array or from a map's entries.
 */
package com.common.frame.extension

import android.os.Bundle
import androidx.core.os.bundleOf

fun arrayToBundle(pair: Array<out Pair<String, Any?>>): Bundle = bundleOf(*pair)

fun mapToBundle(map: Map<String, Any?>): Bundle = bundleOf(*map.toList().toTypedArray())
