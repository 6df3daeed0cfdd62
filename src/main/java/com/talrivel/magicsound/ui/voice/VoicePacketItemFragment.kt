/*
 * Lists one category's voice packets and opens the detail screen for the item the user taps.
 * newInstance copies the given list into the fragment arguments under "list". initView reads that
 * list back and builds the adapter, which initListener then uses, so initView must run first.
 */
package com.talrivel.magicsound.ui.voice

import android.os.Bundle
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.common.frame.base.navigateTo
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.VoicePacketItemAdapter
import com.talrivel.magicsound.bean.VoicePacketBean
import com.talrivel.magicsound.databinding.FragmentVoicePacketItemBinding

class VoicePacketItemFragment : BaseFragment<BaseViewModel, FragmentVoicePacketItemBinding>() {

    companion object {
        //返回fragment的make方法
        fun newInstance(list: ArrayList<VoicePacketBean>): VoicePacketItemFragment {
            val args = Bundle()
            val fragment = VoicePacketItemFragment()
            args.putParcelableArrayList("list", ArrayList<VoicePacketBean>(list))
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_voice_packet_item

    lateinit var adapter: VoicePacketItemAdapter

    override fun initView() {
        val list = arguments?.getParcelableArrayList<VoicePacketBean>("list")
        adapter = VoicePacketItemAdapter(list)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val bundle = Bundle()
            bundle.putParcelable("item", item)
            navigateTo(VoicePacketDetailActivity::class.java, bundle)
        }
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
