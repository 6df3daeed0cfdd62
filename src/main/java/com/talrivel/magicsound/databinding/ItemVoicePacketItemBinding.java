/*
 * Base for the voice packet list row binding. It stores the row's VoicePacketBean in a @Bindable
 * field and returns it from getVoicePacket. setVoicePacket is left to the subclass, which also
 * marks the binding dirty and schedules the refresh of the views.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.magicsound.bean.VoicePacketBean;

public abstract class ItemVoicePacketItemBinding extends ViewDataBinding {
  @Bindable
  protected VoicePacketBean mVoicePacket;

  public ItemVoicePacketItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVoicePacket(@Nullable VoicePacketBean voicePacket);

  @Nullable
  public VoicePacketBean getVoicePacket() {
    return mVoicePacket;
  }
}
