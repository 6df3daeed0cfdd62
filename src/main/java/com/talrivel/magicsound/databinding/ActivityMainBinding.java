/*
 * Base binding for a layout with a frame, a line view and a RecyclerView; only the RecyclerView is
 * kept, as the one public view field.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content, View line, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
