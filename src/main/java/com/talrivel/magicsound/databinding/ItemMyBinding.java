/*
 * Keeps an item layout's ImageView and TextView in final fields for callers to read. The
 * constructor first hands the root view and local field count to ViewDataBinding, then stores its
 * icon argument as ivIcon and its label argument as tvTitle.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    public ItemMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = icon;
        this.tvTitle = label;
    }

}
