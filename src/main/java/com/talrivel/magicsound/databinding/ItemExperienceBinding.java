/*
 * Base binding for a layout with two ImageViews (image, ivSel) and a TextView (tvTitle). Each is
 * found by id and stored in a final field. The constructor receives the views already cast and
 * only assigns them.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExperienceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivSel;

    @NonNull
    public final TextView tvTitle;

    public ItemExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ImageView ivSel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivSel = ivSel;
        this.tvTitle = tvTitle;
    }
}
