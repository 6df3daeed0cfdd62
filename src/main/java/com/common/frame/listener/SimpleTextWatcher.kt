/*
 * Implements TextWatcher with a single lambda that receives the Editable after every text change;
 * the other two notifications do nothing.
 */
package com.common.frame.listener

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(val callback: (Editable) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        callback(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
