/*
 * Keeps two TextViews of an item layout, icon and label, in final fields. The constructor receives
 * four TextViews; its third becomes icon and its fourth becomes label, after the root view and
 * local field count go to ViewDataBinding.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyCollectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView icon;

    @NonNull
    public final TextView label;

    public ItemMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView favIcon, TextView selectIcon, TextView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
