/*
 * Runs coroutines for subclasses and reports request progress to the UI through one-shot events.
 * launchRequest posts showDialog, runs the request block on the IO dispatcher under a timeout,
 * then sends data from code 200 to success and any other code or thrown error to error, ending
 * with dismissDialog. By default, errors go to toastEvent. launchUI swallows exceptions from its
 * block.
 */
package com.common.frame.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.frame.bean.DataUpdate
import com.common.frame.bean.HttpResponse
import com.common.frame.bean.ResponseThrowable
import com.common.frame.bean.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class BaseViewModel : ViewModel(), LifecycleObserver {

    val dataUpdate by lazy { SingleLiveEvent<DataUpdate>() }
    val dismissDialog by lazy { SingleLiveEvent<Void>() }
    val toastEvent by lazy { SingleLiveEvent<String>() }
    val showDialog by lazy { SingleLiveEvent<String>() }

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        // Uses a fresh scope instead of viewModelScope, so clearing the ViewModel does not cancel
        // this job; only the returned Job can.
        return CoroutineScope(Dispatchers.IO).launch {
            block()
        }
    }

    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> HttpResponse<T>,
        success: ((T) -> Unit)? = null,
        error: (ResponseThrowable) -> Unit = { toastEvent.postValue(it.msg) },
        isShowDialog: Boolean = true,
        loadingTips: String = "加载中...",
        withDelay: Long = 15000L
    ) {
        if (isShowDialog) {
            showDialog.postValue(loadingTips)
        }
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // Running longer than withDelay (15000 ms by default) throws a timeout
                    // exception, which runCatching sends to onFailure.
                    withTimeout(withDelay) {
                        block()
                    }
                }
            }.onSuccess {
                if (it.code != 200) {
                    error.invoke(ResponseThrowable(code = it.code, msg = it.message))
                } else {
                    success?.invoke(it.data)
                }
                // Called on every outcome, even when isShowDialog was false and no dialog was
                // shown.
                dismissDialog.call()
            }.onFailure {
                error.invoke(ResponseThrowable(throwable = it))
                dismissDialog.call()
            }
        }
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                // Exceptions thrown by the block are ignored
            }
        }
    }
}
