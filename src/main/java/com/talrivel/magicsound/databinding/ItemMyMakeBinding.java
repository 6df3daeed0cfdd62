package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the icon and three text views of the item layout.
 */
public abstract class ItemMyMakeBinding extends ViewDataBinding {

    @NonNull
    public final TextView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detail;

    /**
     * Seven views are passed in, but only icon, title, subtitle and detail become fields; the
     * other three images are used only as parameters.
     */
    public ItemMyMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fav, TextView edit, TextView icon, TextView moreIcon, TextView title, TextView subtitle, TextView detail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

}
