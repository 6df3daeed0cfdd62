/*
 * Small top-level helpers that put fresh lists or several int entries into maps, append values to
 * StringBuilders and return or log the result, build strings by concatenation, and apply a
 * function to one element of an unsigned array or character sequence. None of the functions share
 * state; each works only on the arguments it is given. The file-level Suppress lets the file reach
 * internal members such as noImpl, cancelConsumed and exceptionLabel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("CommonUtils")

package app.helpers

import android.graphics.Canvas
import android.net.Uri
import android.util.Base64

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.tencent.mm.opensdk.utils.Log
import com.tencent.open.utils.k
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.umeng.commonsdk.debug.UMLogUtils

import java.lang.reflect.Type

import kotlin.jvm.internal.InlineMarker
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.noImpl

/**
 * Any value already stored under key is replaced, and the returned list is the same instance now
 * in the map, so adding to it fills the map entry.
 */
fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
	val list = ArrayList<Any?>()
	map[key] = list
	return list
}

/**
 * noImpl returns Nothing, so this function never returns normally.
 */
fun noImplError(): KotlinNothingValueException {
    noImpl()
}

/**
 * The restore sits between InlineMarker finallyStart and finallyEnd calls, and the caller's marker
 * values are passed through unchanged.
 */
fun restoreCanvas(startMarker: Int, canvas: Canvas, count: Int, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    canvas.restoreToCount(count)
    InlineMarker.finallyEnd(endMarker)
}

fun dispatchUiError(code: Int, message: String?, detail: String?, listener: IUiListener) {
    listener.onError(UiError(code, message, detail))
}

fun putIntEntries(
    value: Int,
    map: HashMap<String, Int>,
    key: String,
    value1: Int,
    key1: String,
    value2: Int,
    key2: String,
    value3: Int,
    key3: String
) {
    // Puts run in argument order, so on a duplicate key the later value wins: if key2 equals key,
    // value2 is what remains.
    map[key] = value
    map[key1] = value1
    map[key2] = value2
    map[key3] = value3
}

/**
 * Same marker bracketing as restoreCanvas, around cancelConsumed with the given cause.
 */
fun cancelChannelConsumed(startMarker: Int, channel: ReceiveChannel<*>, cause: Throwable?, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    channel.cancelConsumed(cause)
    InlineMarker.finallyEnd(endMarker)
}

fun appendErrorLog(e: Exception, builder: StringBuilder, tag: String) {
    // A null message is appended as the text "null", and the log shows the whole builder,
    // including earlier content.
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

fun appendBase64Encoded(s: String, flags: Int, builder: StringBuilder, buffer: StringBuffer) {
    // The result of k.j(s) is Base64-encoded with the given flags, and afterwards the builder's
    // full content, not only the new part, is copied into buffer.
    builder.append(Base64.encodeToString(k.j(s), flags))
    buffer.append(builder.toString())
}

/**
 * An index outside the array throws IndexOutOfBoundsException before function is called.
 */
fun invokeUIntAt(values: UIntArray, index: Int, function: (UInt) -> Any): Any = function(values[index])

fun logErrorWithException(prefix: String, e: Exception, tag: String) {
    // Concatenation uses e.toString(), which gives the class name plus ": message" when a message
    // is present.
    android.util.Log.e(tag, prefix + e)
}

fun logThrowable(prefix: String, e: Throwable?, tag: String) {
    // A null e is logged as prefix followed by "null".
    android.util.Log.e(tag, prefix + e)
}

fun appendCharAndLogError(builder: StringBuilder, c: Char, s: String, tag: String) {
    builder.append(c)
    builder.append(s)
    android.util.Log.e(tag, builder.toString())
}

fun appendStringCharString(builder: StringBuilder, s: String, c: Char, s1: String) {
    builder.append(s)
    builder.append(c)
    builder.append(s1)
}

fun appendFourStrings(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
}

/**
 * Passes index to the field's get operator and returns that result.
 */
fun getBooleanFlag(field: Flags.BooleanFlagField, index: Int, name: String): Boolean = field[index]

fun invokeULongAt(values: ULongArray, index: Int, function: (ULong) -> Any): Any = function(values[index])

fun invokeUShortAt(values: UShortArray, index: Int, function: (UShort) -> Any): Any = function(values[index])

fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}

/**
 * The simple name is written twice around s; for String with "<" and ">" this appends
 * "String<String>".
 */
fun appendSimpleNames(c: Class<*>, builder: StringBuilder, s: String, s1: String): String {
    builder.append(c.simpleName)
    builder.append(s)
    builder.append(c.simpleName)
    builder.append(s1)
    return builder.toString()
}

fun concatIntString(s: String, i: Int): String = "$s$i"

/**
 * Subtracts, scales, then shifts: (5 - 1) * 2 + 3 = 11.
 */
fun scaleOffset(f: Float, f1: Float, f2: Float, f3: Float): Float = (f - f1) * f2 + f3

/**
 * i is converted with toUInt, so a negative value wraps: addUInt(5u, -1) adds 4294967295 and gives
 * 4u modulo 2^32.
 */
fun addUInt(ui: UInt, i: Int): UInt = ui + i.toUInt()

fun concatStringIntString(s: String, i: Int, s1: String): String = "$s$i$s1"

fun concatMixed4(s: String, i: Int, s1: String, i1: Int): String = "$s$i$s1$i1"

fun concatLong(s: String, l: Long): String = "$s$l"

fun concatUri(s: String, uri: Uri): String = "$s$uri"

fun concatFragment(s: String, fragment: Fragment, s1: String): String = "$s$fragment$s1"

/**
 * A null o appears as "null" in the result.
 */
fun concatObject(s: String, o: Any?): String = "$s$o"

fun concatTwo(s: String, s1: String): String = "$s$s1"

fun concatThree(s: String, s1: String, s2: String): String = "$s$s1$s2"

fun concatFour(s: String, s1: String, s2: String, s3: String): String = "$s$s1$s2$s3"

fun appendUrl(s: String, builder: StringBuilder): String {
    // Returns everything in the builder, not only the appended url.
    builder.append(UMLogUtils.makeUrl(s))
    return builder.toString()
}

fun invokeCharAt(sequence: CharSequence, index: Int, function: (Char) -> Any): Any {
    return function(sequence[index])
}

fun concatType(s: String, type: Type): String = "$s$type"

fun appendIntString(builder: StringBuilder, i: Int, s: String): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, s: String, s1: String): String {
    builder.append(s)
    builder.append(s1)
    return builder.toString()
}

fun appendThreeStrings(builder: StringBuilder, s: String, s1: String, s2: String): String {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    return builder.toString()
}

fun newBuilder(s: String): StringBuilder = StringBuilder(s)

fun newBuilderIntString(s: String, i: Int, s1: String): StringBuilder {
    return StringBuilder(s).append(i).append(s1)
}

/**
 * For ("w=", 3, ",h=", 4, "") the result reads "w=3,h=4".
 */
fun newBuilderMixed5(s: String, i: Int, s1: String, i1: Int, s2: String): StringBuilder {
    return StringBuilder(s).append(i).append(s1).append(i1).append(s2)
}

fun newBuilderLong(s: String, l: Long, s1: String): StringBuilder {
    return StringBuilder(s).append(l).append(s1)
}

fun newBuilderTwo(s: String, s1: String): StringBuilder {
    return StringBuilder(s).append(s1)
}

fun newBuilderThree(s: String, s1: String, s2: String): StringBuilder {
    return StringBuilder(s).append(s1).append(s2)
}

fun invokeUByteAt(values: UByteArray, index: Int, function: (UByte) -> Any): Any = function(values[index])

fun newBuilderFive(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
    return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
}

/**
 * In a LinkedHashMap a new key goes to the end of the iteration order, while replacing an existing
 * key's value keeps that key's original position.
 */
fun putNewLinkedList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
	val list = ArrayList<Any?>()
	map[key] = list
	return list
}
