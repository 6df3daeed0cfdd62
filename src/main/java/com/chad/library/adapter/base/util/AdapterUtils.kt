/*
 * Inflates item layouts using the parent ViewGroup's context.
 */
package com.chad.library.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The parent supplies layout params, but false leaves attaching the view to the caller.
 */
fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(this.context).inflate(layoutResId, this, false)
