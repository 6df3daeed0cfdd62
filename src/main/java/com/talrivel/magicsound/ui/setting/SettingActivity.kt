/*
 * Shows a settings list and opens each row when it is tapped. The list holds two agreement links,
 * then any items passed in the intent, then a privacy settings entry and an SDK list link.
 * initListener depends on initView having already set the lateinit adapter. A tap on the privacy
 * settings label goes to PrivacySettingActivity, and any other row opens its wordUrl in
 * WebActivity, titled with its label.
 */
package com.talrivel.magicsound.ui.setting

import com.common.frame.base.BaseActivity
import com.common.frame.base.SimpleAdapter
import com.common.frame.base.navigateTo
import com.talrivel.magicsound.BR
import com.talrivel.magicsound.R
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.bean.MyItem
import com.talrivel.magicsound.databinding.ActivitySettingBinding
import com.talrivel.magicsound.databinding.ItemSettingBinding
import com.talrivel.magicsound.ui.my.PrivacySettingActivity

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    private val itemList = mutableListOf<MyItem>()
    lateinit var adapter: SimpleAdapter<MyItem, ItemSettingBinding>

    override fun layoutId() = R.layout.activity_setting

    override fun initView() {
        setToolbarTitle("设置")

        itemList.add(MyItem("用户协议", wordUrl = "http://cdn.voiceapp.example/voice/agreement/userAgree.html"))
        itemList.add(MyItem("隐私协议", wordUrl = "http://cdn.voiceapp.example/voice/agreement/privateAgree.html"))
        // Rows from the caller go between the agreements and the privacy settings entry; if the
        // extra is missing, nothing is added.
        val dynamicList: ArrayList<MyItem>? = intent.getParcelableArrayListExtra("dynamicList")
        dynamicList?.let {
            itemList.addAll(it)
        }
        itemList.add(MyItem("隐私设置"))
        itemList.add(MyItem("SDK目录", wordUrl = "https://api.agreements.example/dist/agreement/privateAgree/sdklist.html"))


        adapter = SimpleAdapter(BR.item, R.layout.item_setting, itemList)
        mBinding.recyclerView.adapter = adapter

    }

    override fun initData() {

    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            when (item.useWord) {
                "隐私设置" -> {
                    navigateTo(PrivacySettingActivity::class.java)
                }
                else -> WebActivity.startTo(this, item.wordUrl, item.useWord)
            }
        }

    }
}
