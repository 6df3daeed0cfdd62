package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.magicsound.ui.my.MyViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnFloat;
    @NonNull
    public final TextView loggedInText;
    @NonNull
    public final TextView openMemberText;
    @NonNull
    public final ImageView headTextLayout;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final ImageView headImageText;
    @NonNull
    public final ConstraintLayout vipLayout;
    @NonNull
    public final ConstraintLayout clickLayout;
    @NonNull
    public final LinearLayout blankLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView loggedInActionText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView loginInfoText;
    @NonNull
    public final TextView vipTipsText;

    @Bindable
    public MyViewModel mViewModel;
    @Bindable
    public View.OnClickListener mClickListener;

    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnFloat, TextView loggedInText, TextView openMemberText, ImageView headTextLayout, ImageView headImage, ImageView headImageText, ConstraintLayout vipLayout, ConstraintLayout clickLayout, LinearLayout blankLayout, RecyclerView recyclerView, TextView loggedInActionText, TextView userNameText, TextView tvTime, TextView loginInfoText, TextView vipTipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFloat = btnFloat;
        this.loggedInText = loggedInText;
        this.openMemberText = openMemberText;
        this.headTextLayout = headTextLayout;
        this.headImage = headImage;
        this.headImageText = headImageText;
        this.vipLayout = vipLayout;
        this.clickLayout = clickLayout;
        this.blankLayout = blankLayout;
        this.recyclerView = recyclerView;
        this.loggedInActionText = loggedInActionText;
        this.userNameText = userNameText;
        this.tvTime = tvTime;
        this.loginInfoText = loginInfoText;
        this.vipTipsText = vipTipsText;
    }

    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
