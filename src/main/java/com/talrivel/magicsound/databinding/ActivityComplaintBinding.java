/*
 * Abstract binding for the complaint layout that exposes its content EditText.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityComplaintBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;

    /**
     * The EditText comes from binding slot 1, which the subclass fills.
     */
    public ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
    }
}
