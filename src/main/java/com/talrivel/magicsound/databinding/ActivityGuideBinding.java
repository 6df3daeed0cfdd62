/*
 * Exposes the guide screen's banner pager and next text button as final typed fields. The
 * constructor fills them from views the subclass has already looked up.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final TextView nextButton;

    public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager banner, TextView nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.nextButton = nextButton;
    }
}
