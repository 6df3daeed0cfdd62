/*
 * Hosts MyMakeFragment in R.id.container under a fixed toolbar title, passing it an empty-list
 * message under "emptyTips" and isRecord = true in its arguments bundle.
 */
package com.talrivel.magicsound.ui.record

import android.os.Bundle

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.ActivitySoundRecordBinding
import com.talrivel.magicsound.ui.collect.MyMakeFragment

class SoundRecordActivity : BaseActivity<BaseViewModel, ActivitySoundRecordBinding>() {

    override fun layoutId(): Int = R.layout.activity_sound_record

    override fun initData() {

    }

    override fun initView() {
        setToolbarTitle("变音记录")
        // replace swaps out whatever fragment the container already holds, and
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, MyMakeFragment().apply {
            arguments = Bundle().apply {
                putString("emptyTips", "您还没有变音记录")
                putBoolean("isRecord", true)
            }
        }).commitAllowingStateLoss()
    }
}
