/*
 * Input filter that rebuilds each inserted chunk one character at a time, keeping only characters
 * that match the regex. The existing text and the replaced range are not consulted.
 */
package com.common.frame.widget

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class ChineseFilter : InputFilter {
    /**
     * 汉字的编码
     */
    val regex = "[\\u4e00-\\u9fa5]"

    override fun filter(sequence: CharSequence?, start: Int, end: Int, spanned: Spanned?, dStart: Int, dEnd: Int): CharSequence {
        val strBuild = StringBuilder("")
        // A null source leaves the builder empty, so nothing is inserted.
        if (sequence != null) {
            for (i in sequence.indices) {
                val charAt = sequence[i]
                if (isChinese(charAt.toString())) {
                    strBuild.append(charAt)
                } else {
                    strBuild.append("")
                }
            }
        }
        return strBuild
    }


    /**
     * 是否是汉字（双字节字符）
     *
     * @param c 要判断的字符
     * @return true为汉字，否则false
     */
    fun isChinese(c: String): Boolean {
        return Pattern.matches(regex, c)
    }
}
