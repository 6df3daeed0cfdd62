/*
 * Base binding for a layout with an ImageView named ivHeadPortrait and a TextView named tvContent.
 * Both are found by id and stored in final fields that the constructor assigns once.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserCommentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHeadPortrait;

    @NonNull
    public final TextView tvContent;

    public ItemUserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeadPortrait, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPortrait = ivHeadPortrait;
        this.tvContent = tvContent;
    }
}
