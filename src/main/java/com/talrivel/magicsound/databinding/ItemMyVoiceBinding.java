package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the title and duration text views of the item layout.
 */
public abstract class ItemMyVoiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView duration;

    /**
     * Both views are stored as passed in, with no null check.
     */
    public ItemMyVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView duration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.duration = duration;
    }

}
