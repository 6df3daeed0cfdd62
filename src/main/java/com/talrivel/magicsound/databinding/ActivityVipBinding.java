package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the VIP screen's views: two images, two lists and three text views, all passed in by the
 * generated subclass.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final RecyclerView privilegeList;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView agreementText;

  public ActivityVipBinding(Object _bindingComponent, View _root,
      TextView backImage, TextView titleText, ImageView vipImage, RecyclerView privilegeList,
      RecyclerView priceList, TextView buyText, TextView agreementText) {
    // Zero: no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.titleText = titleText;
    this.vipImage = vipImage;
    this.privilegeList = privilegeList;
    this.priceList = priceList;
    this.buyText = buyText;
    this.agreementText = agreementText;
  }
}
