/*
 * Gives typed access to a screen's views: a banner pager of BannerItem pages, a play frame, two
 * action labels, two tab labels, a list, a time label and a wave line. It also holds two bindable
 * values, a Boolean and a click listener. The constructor only stores the views. The abstract
 * setters are left to the subclass, and the getters return the protected fields as they stand.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.magicsound.bean.BannerItem;
import com.zhpan.bannerview.BannerViewPager;

import jaygoo.widget.wlv.WaveLineView;

public abstract class ActivityMagicSoundBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager<BannerItem> banner;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final TextView secondActionView;

  @NonNull
  public final TextView firstActionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WaveLineView waveLine;

  /**
   * Null until the subclass setter stores a value. Because it is a Boolean object, it can be null
   * as well as true or false.
   */
  @Bindable
  protected Boolean mIsLocal;

  /**
   * Null until setClickHandler, implemented by the subclass, stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  public ActivityMagicSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager<BannerItem> banner, FrameLayout btnPlay, TextView secondActionView,
      TextView firstActionView, RecyclerView recyclerView, TextView secondTab, TextView firstTab,
      TextView tvTime, WaveLineView waveLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnPlay = btnPlay;
    this.secondActionView = secondActionView;
    this.firstActionView = firstActionView;
    this.recyclerView = recyclerView;
    this.secondTab = secondTab;
    this.firstTab = firstTab;
    this.tvTime = tvTime;
    this.waveLine = waveLine;
  }

  public abstract void setIsLocal(@Nullable Boolean isLocal);

  @Nullable
  public Boolean getIsLocal() {
    return mIsLocal;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }
}
