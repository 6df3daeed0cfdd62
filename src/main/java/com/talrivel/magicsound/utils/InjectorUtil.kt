/*
 * Declares an empty singleton object with no members or state.
 */
package com.talrivel.magicsound.utils

object InjectorUtil
