/*
 * Keeps one TextView, timeText, in a final field after passing the root view and local field count
 * to ViewDataBinding.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectTimeBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeText;

    public ItemSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
    }

}
