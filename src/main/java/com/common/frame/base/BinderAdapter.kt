/*
 * Multi-type binder adapter with the load-more module enabled, offering a setter that forwards the
 * load-more listener to loadMoreModule.
 */
package com.common.frame.base

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule

class BinderAdapter(var list: MutableList<Any>? = null) : BaseBinderAdapter(list), LoadMoreModule {

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreModule.setOnLoadMoreListener(listener)
    }

}
