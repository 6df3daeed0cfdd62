/*
 * Base binding for a layout driven by one ShareBean variable, held in mShareItem and read back
 * through getShareItem. The subclass implements setShareItem to store it and schedule a rebind.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.magicsound.bean.ShareBean;

public abstract class ItemShareBinding extends ViewDataBinding {
  @Bindable
  protected ShareBean mShareItem;

  public ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShareItem(@Nullable ShareBean shareItem);

  @Nullable
  public ShareBean getShareItem() {
    return mShareItem;
  }
}
