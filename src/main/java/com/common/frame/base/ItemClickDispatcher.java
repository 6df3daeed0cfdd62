/*
 * Forwards BaseQuickAdapter item callbacks to static handlers. Method a chooses the handler by
 * kind, while b always uses VoicePacketDetailActivity. The target is cast at call time, so it must
 * be of the type the taken branch expects.
 */
package com.common.frame.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.magicsound.ui.collect.MyCollectionFragment;
import com.talrivel.magicsound.ui.experience.FreeExperienceActivity;
import com.talrivel.magicsound.ui.voice.VoicePacketDetailActivity;

import j0.d_2;

import kotlin.jvm.functions.Function1;

/**
 * Forwards adapter item events to the handler chosen by {@code kind}.
 */
public final class ItemClickDispatcher implements d_2, j0.b_2 {
  public final int kind;

  public final Object target;

  public ItemClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void a(BaseQuickAdapter adapter, View view, int position) {
    switch (this.kind) {
      case 0: {
        // For kind 0 the target is a Kotlin Function1 rather than a screen, and it is passed along
        // to BaseAdapter's helper.
        BaseAdapter.addChildClickViewIds$lambda$0((Function1) this.target, adapter, view, position);
        break;
      }
      case 1: {
        MyCollectionFragment.onItemClick((MyCollectionFragment) this.target, adapter, view, position);
        break;
      }
      // Any kind other than 0 or 1 lands here.
      default: {
        FreeExperienceActivity.onItemClick((FreeExperienceActivity) this.target, adapter, view, position);
        break;
      }
    }
  }

  @Override
  public final void b(BaseQuickAdapter adapter, View view, int position) {
    // kind is ignored here, so an instance whose b is called needs a VoicePacketDetailActivity
    // target whatever its kind.
    VoicePacketDetailActivity.onItemChildClick((VoicePacketDetailActivity) this.target, adapter, view, position);
  }
}
