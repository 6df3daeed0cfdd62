/*
 * Holds a LinearLayout, a FrameLayout and two TextViews in final fields, plus the MemberListBean
 * the layout displays. ItemPayVipBindingImpl implements setMemberListBean to store the bean and
 * schedule a rebind. getMemberListBean returns the bean last stored, or null before any has been
 * set.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.magicsound.bean.MemberListBean;

public abstract class ItemPayVipBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView attrText;

    @NonNull
    public final TextView messageText;

    @Bindable
    public MemberListBean mMemberListBean;

    public ItemPayVipBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, FrameLayout frame, TextView attrText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frame = frame;
        this.attrText = attrText;
        this.messageText = messageText;
    }

    public abstract void setMemberListBean(@Nullable MemberListBean memberListBean);

    @Nullable
    public MemberListBean getMemberListBean() {
        return mMemberListBean;
    }
}
