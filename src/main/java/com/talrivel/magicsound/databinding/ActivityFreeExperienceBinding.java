/*
 * Keeps typed references to the free-experience screen's views: a record button image, a
 * RecyclerView, a text label and a WaveLineView. The subclass resolves them by id and passes them
 * to the constructor, which stores them in final fields.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaygoo.widget.wlv.WaveLineView;

public abstract class ActivityFreeExperienceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView recordButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final WaveLineView waveLine;

    public ActivityFreeExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView recordButton, RecyclerView recyclerView, TextView tvRecord, WaveLineView waveLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordButton = recordButton;
        this.recyclerView = recyclerView;
        this.tvRecord = tvRecord;
        this.waveLine = waveLine;
    }
}
