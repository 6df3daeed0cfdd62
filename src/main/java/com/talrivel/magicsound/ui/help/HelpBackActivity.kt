/*
 * Shows a help-and-feedback list made of five fixed category rows, plus one row for each entry in
 * the "dynamicList" intent extra whose useWord equals the string checked in initData. Tapping a
 * fixed category opens FeedbackActivity; tapping any other row opens WebActivity with that row's
 * url and title. The adapter is lateinit and assigned in initData, so initListener depends on
 * initData having run first.
 */
package com.talrivel.magicsound.ui.help

import com.common.frame.base.BaseActivity
import com.common.frame.base.SimpleAdapter
import com.common.frame.base.navigateTo
import com.talrivel.magicsound.BR
import com.talrivel.magicsound.R
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.bean.HelpItem
import com.talrivel.magicsound.bean.MyItem
import com.talrivel.magicsound.databinding.ActivityHelpBackBinding
import com.talrivel.magicsound.databinding.ItemHelpBinding
import com.talrivel.magicsound.ui.feedback.FeedbackActivity
import com.talrivel.magicsound.ui.home.HomeViewModel

class HelpBackActivity : BaseActivity<HomeViewModel, ActivityHelpBackBinding>() {
    lateinit var adapter: SimpleAdapter<HelpItem, ItemHelpBinding>


    override fun layoutId() = R.layout.activity_help_back

    override fun initView() {

    }

    override fun initData() {
        setToolbarTitle("帮助与反馈")
        val items = mutableListOf(
                HelpItem("界面问题"),
                HelpItem("功能问题"),
                HelpItem("内容问题"),
                HelpItem("产品建议"),
                HelpItem("其他问题")
        )

        // A missing extra gives null and leaves only the fixed rows.
        val list = intent.getParcelableArrayListExtra<MyItem>("dynamicList")

        list?.let {
            for(i in it.withIndex()){
                val element = i.value
                if(element.useWord == "在线客服"){
                    // Every matching entry is appended, so repeated matches produce repeated rows.
                    items.add(HelpItem(element.useWord,element.wordUrl,false))
                }
            }
        }


        adapter = SimpleAdapter(BR.helpItem, R.layout.item_help, items)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Routing goes by title: only the five fixed titles lead to feedback, so the appended
            // online rows fall to the else branch.
            when(item.title){
                "界面问题","功能问题","内容问题","产品建议","其他问题"->{
                    navigateTo(FeedbackActivity::class.java)
                }
                else -> WebActivity.startTo(this@HelpBackActivity,item.url,item.title)
            }
        }
    }

}
