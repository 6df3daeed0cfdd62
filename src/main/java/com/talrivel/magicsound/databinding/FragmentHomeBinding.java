package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final FrameLayout commendFrameLayout;
    @NonNull
    public final LinearLayout commendLayout;
    @NonNull
    public final TextView topText;

    @Bindable
    public View.OnClickListener mClickListener;

    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager banner, ImageView fourthImage, ImageView secondImage, ImageView fifthImage, ImageView firstImage, ImageView thirdImage, ImageView sixthImage, FrameLayout commendFrameLayout, LinearLayout commendLayout, TextView topText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.fourthImage = fourthImage;
        this.secondImage = secondImage;
        this.fifthImage = fifthImage;
        this.firstImage = firstImage;
        this.thirdImage = thirdImage;
        this.sixthImage = sixthImage;
        this.commendFrameLayout = commendFrameLayout;
        this.commendLayout = commendLayout;
        this.topText = topText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
