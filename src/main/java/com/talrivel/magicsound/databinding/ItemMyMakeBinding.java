package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the play button and three text views of the item layout.
 */
public abstract class ItemMyMakeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnPlay;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvType;

    /**
     * Seven views are passed in, but only btnPlay, tvDuration, tvName and tvType become fields;
     * the other three images are used only as parameters.
     */
    public ItemMyMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivDelete, TextView ivRename, TextView btnPlay, TextView ivShare, TextView tvDuration, TextView tvName, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvType = tvType;
    }

}
