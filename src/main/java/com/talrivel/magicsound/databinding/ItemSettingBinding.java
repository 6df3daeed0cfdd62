/*
 * Keeps a titleText TextView in a final field and a MyItem in the @Bindable field mItem, which
 * stays null until something assigns it.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.magicsound.bean.MyItem;

public abstract class ItemSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    public MyItem mItem;

    public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
