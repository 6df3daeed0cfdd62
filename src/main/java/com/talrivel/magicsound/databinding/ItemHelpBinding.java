/*
 * Base binding for a layout driven by one HelpItem variable. The subclass implements setHelpItem,
 * which stores the item in mHelpItem and schedules a rebind.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.magicsound.bean.HelpItem;

public abstract class ItemHelpBinding extends ViewDataBinding {

    @Bindable
    public HelpItem mHelpItem;

    public ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHelpItem(@Nullable HelpItem helpItem);
}
