/*
 * Runs suspend blocks that return an HttpResponse and routes each result by its code. Codes 0 or
 * 200 go to success. Codes 100 or 666 show the message as a toast and post a "logout" EventBus
 * event. Other codes and thrown failures become a ResponseThrowable. launchRequestSuspend runs the
 * block on IO with a time limit and dispatches the callbacks, while launchRequest,
 * launchRequestOrNull and the request extension start it in a new Main-dispatcher scope. The
 * suspend request and response helpers instead hand back the response for 200, 100 or 666, and
 * throw ResponseThrowable otherwise.
 */
package com.common.frame.net

import com.common.frame.bean.HttpResponse
import com.common.frame.bean.MessageEvent
import com.common.frame.bean.ResponseThrowable
import com.hjq.toast.ToastUtils
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * 🎯 协程请求结果包装器
 * 统一处理网络请求结果、错误处理与回调，支持挂起调用
 */
object NetLaunchManager {

    /**
     * ✅ 挂起函数：在协程中执行请求并分发回调
     */
    suspend fun <T> launchRequestSuspend(
        block: suspend () -> HttpResponse<out T>,
        success: (T?) -> Unit = {},
        error: (ResponseThrowable) -> Unit = {},
        onResponse: ((HttpResponse<out T>) -> Unit)? = null,
        onComplete: () -> Unit = {},
        timeout: Long = 15000L  // ✅ 默认15秒超时
    ) {
        // runCatching also catches cancellation: a timeout reaches the error callback, while a
        // cancelled caller's cancellation is rethrown in onFailure.
        runCatching {
            // ✅ 在 IO 线程空间内执行网络请求，并应用统一超时
            withContext(Dispatchers.IO) {
                // With the default of 15000 ms, a block still running after 15 s throws
                // TimeoutCancellationException, which onFailure reports as "网络异常".
                withTimeout(timeout) {
                    block()
                }
            }
        }.onSuccess { response ->
            onResponse?.invoke(response)

            when (response.code) {
                0, 200 -> {
                    success(response.data)
                }
                // For these codes neither success nor error is called, but onComplete still runs
                // below.
                100, 666 -> {
                    ToastUtils.show(response.message)
                    EventBus.getDefault().post(MessageEvent("logout"))
                }
                else -> {
                    error(ResponseThrowable(response.code, response.message ?: ""))
                }
            }

            // Runs after whichever code branch was taken, so callers get exactly one completion
            // call per successful block.
            onComplete()
        }.onFailure { throwable ->
            if (throwable is CancellationException && throwable !is TimeoutCancellationException) throw throwable
            // Connection, unknown-host and timeout failures share one fixed text; an HttpException
            // uses its status message.
            val errorMsg = when (throwable) {
                is ConnectException, is UnknownHostException, is TimeoutCancellationException ->
                    "网络异常"
                is HttpException -> throwable.message()
                else -> throwable.message ?: ""
            }

            // Only an HttpException carries a status code, e.g. 404; every other failure reports a
            // null code.
            val code = when (throwable) {
                is HttpException -> throwable.code()
                else -> null
            }

            // HttpException failures pass only their code and text. Other failures have a null code and keep
            // the throwable as the cause.
            if (throwable is HttpException) {
                error(ResponseThrowable(code, errorMsg))
            } else {
                error(ResponseThrowable(code, errorMsg, throwable))
            }
            onComplete()
        }
    }

    /**
     * ✅ 以扩展方式启动请求，委托给 launchRequest
     */
    fun <T> (suspend () -> HttpResponse<out T>).request(error: ((ResponseThrowable) -> Unit) = {}, success: ((T) -> Unit) = {}) {
        // The arguments are passed by position, and launchRequest expects success before error,
        // the reverse of this extension's parameter order.
        launchRequest(this, success, error)
    }

    fun <T> HttpResponse<out T>.response(): HttpResponse<T> {
        when (code) {
            // This is an unchecked cast of the same object from the out-projected type.
            200 -> return this as HttpResponse<T>
            100, 666 -> {
                ToastUtils.show(message)
                EventBus.getDefault().post(MessageEvent("logout"))
                return this as HttpResponse<T>
            }
            else -> throw ResponseThrowable(code, message ?: "")
        }
    }

    /**
     * ✅ 直接返回结果的 request 方法（标记为 suspend，返回 HttpResponse）
     */
    suspend fun <T> request(block: suspend () -> HttpResponse<out T>): HttpResponse<out T> {
        // The block runs on the caller's dispatcher with no timeout, and anything it throws
        // propagates unchanged.
        val response = block()
        return when (response.code) {
            200 -> {
                response
            }
            100, 666 -> {
                ToastUtils.show(response.message)
                EventBus.getDefault().post(MessageEvent("logout"))
                response
            }
            else -> {
                throw ResponseThrowable(response.code, response.message ?: "")
            }
        }
    }

    /**
     * 在主线程作用域启动协程，结果由 launchRequestSuspend 处理
     */
    fun <T> launchRequest(block: suspend () -> HttpResponse<out T>, success: (T) -> Unit = {}, error: (ResponseThrowable) -> Unit = {}) {
        // Each call creates its own scope tied to no lifecycle; onResponse and onComplete keep
        // their defaults.
        CoroutineScope(Dispatchers.Main).launch {
            launchRequestSuspend(block, {
                // When data is null, success is skipped, so a 200 response with no data produces
                // no callback at all.
                it?.let { success(it) }
            }, error)
        }
    }

    /**
     * Unlike launchRequest, this passes success straight through, so null data still reaches it.
     */
    fun <T> launchRequestOrNull(block: suspend () -> HttpResponse<out T>, success: (T?) -> Unit = {}, error: (ResponseThrowable) -> Unit = {}) {
        CoroutineScope(Dispatchers.Main).launch {
            launchRequestSuspend(block, success, error)
        }
    }
}
