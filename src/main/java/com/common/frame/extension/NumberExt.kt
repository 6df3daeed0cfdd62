/*
 * Formats nullable numbers and numeric strings for display with DecimalFormat, and returns "0" for
 * null input. Each format2F variant uses the pattern "#.##", so 3.456 becomes "3.46" and 2.0
 * becomes "2". The String version first strips spaces and commas, and it can instead cut the value
 * at the decimal point.
 */
package com.common.frame.extension

import java.math.BigDecimal
import java.text.DecimalFormat

fun BigDecimal?.format2F() : String {
    return if (this == null) "0" else this.format("#.##")
}

fun BigDecimal?.format(pattern : String) : String {
    return if (this == null) "0" else {
        var df = DecimalFormat(pattern)
        df.format(this)
    }
}

fun Float?.format2F() : String {
    return if (this == null) "0" else {
        format("#.##")
    }
}

fun Float?.format(pattern : String) : String {
    return if (this == null) "0" else {
        var df = DecimalFormat(pattern)
        df.format(this)
    }
}

fun Double?.format2F() : String {
    return if (this == null) "0" else {
        format("#.##")
    }
}

fun Double?.format(pattern : String) : String {
    return if (this == null) "0" else {
        var df = DecimalFormat(pattern)
        df.format(this)
    }
}

fun String?.format2F() : String {
    return if (isNullOrEmpty()) "0" else this.format("#.##")
}

/**
 * 数字字符串转指定后几位代替格式化： 0表示强制显示为0.00 ， #表示自动忽略0.00
 * 整数部分，默认符号表示隔3位使用, 小数默认以 . 表示小数点 。
 * return 转换自定义的格式类型金额
 * */
fun String?.format(pattern: String? = "#.##" , floor: Boolean? = false ): String {
    if (isNullOrEmpty() || isNullOrBlank()) return "0"

    //判断输入的pattern 是否为空，空则使用原始类型进行返回
    //DecimalFormat类主要是格式化数字(Number) 主要是为了改变数据显示方式， 并不会改变实际值
     var str   =this.replace(" ","").replace(",","")
    // With floor set, the pattern is ignored: "1,234.56" becomes "1234.56" and then "1234".
    return  if (floor == true) str.floor()
    else if (pattern.isNullOrEmpty()) this
    else {
        val format = DecimalFormat(pattern)
        // Text that is still not a number after cleaning, such as "12a", yields "0" instead of
        // throwing.
        val  big = str.toBigDecimalOrNull()
        if (big == null) "0"
        else try {
            format.format(big)
        } catch (e : Exception) {
            e.printStackTrace()
            "0"
        }
    }
}

fun String?.floor() : String {
    return if (isNullOrEmpty() || isNullOrBlank()) "0" else {
        // Keeps the text before the first dot, so "-3.7" gives "-3".
        split(".").get(0)
    }
}
