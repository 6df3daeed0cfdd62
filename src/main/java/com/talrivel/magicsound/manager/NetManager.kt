/*
 * Sends HTTP requests through an injected repository and reports the outcome through callbacks.
 * launchRequest runs the request block on the IO dispatcher under a timeout, then switches back to
 * the main dispatcher to route the result to success or error. The save, saveAd and umPid methods
 * pass no callbacks, so their results are dropped.
 */
package com.talrivel.magicsound.manager

import com.common.frame.bean.HttpResponse
import com.common.frame.bean.ResponseThrowable
import com.talrivel.magicsound.http.HttpRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.koin.java.KoinJavaComponent.inject

object NetManager {

    /**
     * Resolved lazily from Koin on first access, not when the object is created.
     */
    private val repo: HttpRepository by inject(HttpRepository::class.java)

    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> HttpResponse<T>,
        success: ((T?) -> Unit)? = null,
        error: ((ResponseThrowable) -> Unit) = {},
        withDelay: Long = 15 * 1000L
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    // withDelay is in milliseconds, 15 000 by default; running past it throws, and
                    // runCatching turns that into an error callback.
                    withTimeout(withDelay) {
                        block()
                    }
                }
            }
            result.onSuccess {
                // Only code 200 counts as success; a 404 becomes ResponseThrowable(404, message)
                // even if data is present.
                if(it.code != 200) {
                    error(ResponseThrowable(it.code, it.message))
                }else{
                    // The data may be null, so success takes a nullable T.
                    success?.invoke(it.data)
                }
            }
            result.onFailure {
                error(ResponseThrowable(throwable = it))
            }
        }
    }

    fun save(url: String = "", etypeInt: Int = 0, title: String, mode: String = "") {
        launchRequest(
            block = { repo.save(url, etypeInt, title, mode) })
    }

    fun saveAd(
        title: String,
        innerMedia: String?,
        outerMedia: String? = "",
        referer: String? = "",
        power: String? = "",
        mode: String? = ""
    ) {
        launchRequest(
            block = {
                repo.saveAd(
                    title,
                    innerMedia,
                    outerMedia,
                    referer,
                    power,
                    mode
                )
            })
    }

    fun umPid(umPid: String) {
        launchRequest(block = { repo.umPid(umPid) })
    }
}
