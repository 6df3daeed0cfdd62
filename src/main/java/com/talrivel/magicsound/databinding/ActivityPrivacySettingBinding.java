/*
 * Base binding that exposes one RecyclerView, taken as a constructor argument, and adds no
 * variables.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The local field count is passed straight to ViewDataBinding.
     */
    public ActivityPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
