/*
 * Activity that sets its toolbar title and places a MyMakeFragment in frame_container, passing an
 * empty-state tip and an isRecord flag set to true as arguments. initData does nothing, so all
 * setup happens in initView.
 */
package com.talrivel.magicsound.ui.record;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.frame.base.BaseActivity;
import com.common.frame.base.BaseViewModel;
import com.talrivel.magicsound.R;
import com.talrivel.magicsound.databinding.ActivitySoundRecordBinding;
import com.talrivel.magicsound.ui.collect.MyMakeFragment;

import kotlin.Unit;

public final class SoundRecordActivity extends BaseActivity<BaseViewModel, ActivitySoundRecordBinding> {
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setToolbarTitle("变音记录");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        MyMakeFragment myMakeFragment = new MyMakeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("emptyTips", "您还没有变音记录");
        bundle.putBoolean("isRecord", true);
        Unit unit = Unit.INSTANCE;
        // The arguments are attached before the transaction is committed, so the fragment already
        // has them when it is created.
        myMakeFragment.setArguments(bundle);
        // replace removes whatever fragment is already in frame_container; commitAllowingStateLoss
        // lets the commit go ahead even after state has been saved, at the risk of losing it on
        // restore.
        beginTransaction.replace(R.id.frame_container, myMakeFragment).commitAllowingStateLoss();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sound_record;
    }
}
