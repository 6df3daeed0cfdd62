/*
 * Abstract binding for the VIP screen that keeps the back control, the pay button, the agreement
 * check image, the comment and price lists and two agreement texts. The constructor stores each
 * view it is given, in parameter order, and reports zero observed fields to the base class.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVipBinding extends ViewDataBinding {
  /**
   * Declared as a TextView; the subclass fills it from slot 3, which the id table assigns to
   * R.id.iv_play.
   */
  @NonNull
  public final TextView backImage;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView payAgreementText;

  @NonNull
  public final TextView agreementText;

  public ActivityVipBinding(Object _bindingComponent, View _root,
      TextView backImage, TextView payButton, ImageView agreementCheck, RecyclerView commentList,
      RecyclerView priceList, TextView payAgreementText, TextView agreementText) {
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.payButton = payButton;
    this.agreementCheck = agreementCheck;
    this.commentList = commentList;
    this.priceList = priceList;
    this.payAgreementText = payAgreementText;
    this.agreementText = agreementText;
  }
}
