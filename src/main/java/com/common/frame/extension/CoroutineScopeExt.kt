/*
 * Error-handling helpers for coroutines and flows. handle passes a throwable to an optional
 * callback, and catch lets a Flow absorb upstream errors through handle. flowIO moves upstream
 * work onto Dispatchers.IO, and launchCatch launches a coroutine that reports failures instead of
 * throwing them.
 */
package com.common.frame.extension

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.HttpException

fun Throwable.handle(
    function: ((e: Throwable) -> Unit)? = null
) {
    if (this is CancellationException ||
        this is HttpException ||
        this is ConnectException ||
        this is UnknownHostException ||
        this is TimeoutCancellationException
    ) {
        // 请求异常、中断、超时，都不进行提示
    }
    function?.invoke(this)
}

/**
 * The catch block neither rethrows nor emits, so an upstream failure simply ends the flow for the
 * collector.
 */
fun <T> Flow<T>.catch(): Flow<T> = catch { it.handle() }

fun <T> Flow<T>.flowIO() = flowOn(Dispatchers.IO)

fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    return launch(context, start) {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            // fail runs in the same coroutine, after the stack trace is printed. The exception is
            // not rethrown, so it does not propagate to the scope's parent job.
            fail?.invoke(this, e)
        }
    }
}
