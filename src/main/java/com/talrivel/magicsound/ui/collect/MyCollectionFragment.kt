/*
 * Lists the user's collected sounds, plays one at a time on tap, and lets each row be shared or
 * removed. Loading and removal go through MyCollectViewModel, whose results come back to
 * handleEvent under the names storeList and cancelCollect. The adapter tracks the playing row,
 * read back as adapter.position, and setPlay(-1) clears that mark whenever audio stops or
 * completes.
 */
package com.talrivel.magicsound.ui.collect

import com.common.frame.base.BaseFragment
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.MyCollectionAdapter
import com.talrivel.magicsound.bean.CollectBean
import com.talrivel.magicsound.databinding.FragmentMyCollectionBinding
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.manager.DialogManager

class MyCollectionFragment : BaseFragment<MyCollectViewModel, FragmentMyCollectionBinding>() {
    override fun layoutId(): Int = R.layout.fragment_my_collection

    override fun initView() {
        adapter = MyCollectionAdapter()
        mBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_data)

    }

    /**
     * Assigned in initView; initListener and handleEvent both read it.
     */
    lateinit var adapter: MyCollectionAdapter

    override fun initData() {
        mViewModel.storeList()
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.storeList()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Tapping the playing row stops it. Tapping another row starts that row instead: for
            // example, tapping row 2 while row 0 plays marks row 2 and starts its audio.
            if (position == adapter.position) {
                AudioManager.stopPlaying()
                adapter.setPlay(-1)
            } else {
                adapter.setPlay(position)
                // The callback passed here also clears the mark when AudioManager invokes it.
                AudioManager.startPlaying(item.vUrl) { adapter.setPlay(-1) }
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.tv_collect -> {
                    // The position travels with the request so the same row is removed once the
                    // call succeeds.
                    mViewModel.cancelCollect(item.sid, position)
                }
                R.id.tv_share -> {
                    DialogManager.showShareDialog(
                        this,
                        item.vUrl
                    )
                }
            }
        }
        // When playback completes, the mark is cleared so no row stays shown as playing.
        AudioManager.onCompletionListener = {
            adapter.setPlay(-1)
        }

    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "storeList" -> {
                // Ends the refresh spinner after failed loads too, since the view model posts an
                // empty list on failure.
                adapter.setList(result as ArrayList<CollectBean>)
                mBinding.refreshLayout.isRefreshing = false
            }
            "cancelCollect" -> {
                // The Int is the position sent with the cancel request.
                adapter.removeAt(result as Int)
            }

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stops audio whenever this page is shown or hidden in the pager.
        AudioManager.stopPlaying()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
