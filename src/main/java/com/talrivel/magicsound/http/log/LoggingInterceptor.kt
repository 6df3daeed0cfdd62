/*
 * Logs each HTTP call under the tag http: method and URL before sending, then status, URL and body
 * once the response arrives.
 */
package com.talrivel.magicsound.http.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印请求与响应
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("http", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // peekBody copies at most 1 MiB of the body without consuming it, so the caller can still
        // read the full response. Longer bodies appear cut short in the log.
        Log.d("http", "<-- ${response.code} ${request.url} ${response.peekBody(1024 * 1024).string()}")
        return response
    }
}
