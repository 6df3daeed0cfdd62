/*
 * Joins a list of strings with a separator.
 */
package com.common.frame.extension

/** 列表转string
 * 参数str    按str拼接字符串
 * return      str拼接的字符串
 * */
fun List<String>.listToString(str: String): String {
    if (isEmpty()) return ""
    val strBuffer = StringBuilder()
    for (i in indices) {
        strBuffer.append(this[i])
        strBuffer.append(str)
    }
    // Cuts off the separator appended after the last item: ["a","b"] with "," gives "a,b," and
    // then "a,b".
    return strBuffer.toString().substring(0,strBuffer.toString().length - str.length )
}
