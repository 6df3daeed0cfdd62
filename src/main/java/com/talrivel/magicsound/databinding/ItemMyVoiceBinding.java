/*
 * Stores the two TextViews passed to its constructor in final fields, after ViewDataBinding has
 * taken the root view and local field count. Callers read the views directly as title and tvType.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the title and voice type text views of the item layout.
 */
public abstract class ItemMyVoiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvType;

    public ItemMyVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvType = tvType;
    }

}
