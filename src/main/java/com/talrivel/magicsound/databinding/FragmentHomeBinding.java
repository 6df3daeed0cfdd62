/*
 * Declares the home screen's view references and one bindable click listener. The views are a
 * banner pager, seven text views, a frame layout and a linear layout. They are fixed at
 * construction, while the listener arrives later through the abstract setClickListener, which a
 * subclass implements.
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

import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final TextView fourthImage;
    @NonNull
    public final TextView secondImage;
    @NonNull
    public final TextView fifthImage;
    @NonNull
    public final TextView firstImage;
    @NonNull
    public final TextView thirdImage;
    @NonNull
    public final TextView sixthImage;
    @NonNull
    public final FrameLayout commendFrameLayout;
    @NonNull
    public final LinearLayout commendLayout;
    @NonNull
    public final TextView topText;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * All ten views must be passed in this order; swapping two of the same type compiles but binds
     * the wrong view.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager banner, TextView fourthImage, TextView secondImage, TextView fifthImage, TextView firstImage, TextView thirdImage, TextView sixthImage, FrameLayout commendFrameLayout, LinearLayout commendLayout, TextView topText) {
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

    /**
     * Left abstract so the concrete binding decides how storing the listener reaches the views. A
     * null argument is allowed.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
