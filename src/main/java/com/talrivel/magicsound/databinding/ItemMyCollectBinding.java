/*
 * Keeps an item layout's label TextView in a final field, after handing the root view and local
 * field count to ViewDataBinding.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyCollectBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    public ItemMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
