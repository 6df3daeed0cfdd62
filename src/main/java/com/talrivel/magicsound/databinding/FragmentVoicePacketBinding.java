/*
 * Base binding holding seven views found by id in its layout: a BannerViewPager and its
 * LinearLayout container, a search EditText and its button, a top ImageView, a SlidingTabLayout
 * and a ViewPager. Each is final and assigned once by the constructor from the matching argument.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentVoicePacketBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The argument order follows the field declarations, not the slot indexes the subclass reads
   * them from.
   */
  public FragmentVoicePacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner,
      TextView btnSearch,
      EditText etSearch,
      ImageView ivTop,
      LinearLayout llBanner,
      SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivTop = ivTop;
    this.llBanner = llBanner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
