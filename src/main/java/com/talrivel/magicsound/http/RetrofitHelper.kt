/*
 * Builds one shared Retrofit instance and its HttpApi proxy, both lazily on first access. The
 * OkHttp client behind them uses 15-second timeouts, a 10 MiB disk response cache and a header
 * interceptor, plus a logging interceptor in debug builds only.
 */
package com.talrivel.magicsound.http

import com.common.frame.base.isDebug
import com.common.frame.utils.Utils
import com.talrivel.magicsound.http.log.LoggingInterceptor

import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitHelper {
    private const val BASE_URL = "https://voiceapi.example//"
    /**
     * 连接超时时间
     */
    private const val NET_CONNECTED_TIME_OUT = 15L
    /**
     * 读取超时时间
     */
    private const val NET_READ_TIME_OUT = 15L
    /**
     * 写入超时时间
     */
    private const val NET_WRITE_TIME_OUT = 15L

    private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024 // 10 MiB
    private const val HTTP_CACHE_DIR = "http_cash"

    /**
     * The first read here also builds retrofit and the client, so Utils.app must be ready by then.
     */
    val httpApi by lazy { retrofit.create(HttpApi::class.java) }

    /**
     * The system property magicsound.baseUrl overrides the base URL, and BASE_URL is used when it
     * is unset.
     */
    val retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient())
            .baseUrl(System.getProperty("magicsound.baseUrl", BASE_URL))
            .build()
    }

    private fun okHttpClient(): OkHttpClient {
        // 缓存目录
        val cacheDirs = "${Utils.app.cacheDir.absolutePath}${File.separator}$HTTP_CACHE_DIR"
        // Resolves to the app cache directory plus http_cash, for example <cacheDir>/http_cash.
        val cacheFile = File(cacheDirs)

        return OkHttpClient.Builder()
            .connectTimeout(NET_CONNECTED_TIME_OUT, TimeUnit.SECONDS)         //连接超时
            .readTimeout(NET_READ_TIME_OUT, TimeUnit.SECONDS)                 //读超时
            .writeTimeout(NET_WRITE_TIME_OUT, TimeUnit.SECONDS)               //写超时
            .cache(Cache(cacheFile, HTTP_CACHE_SIZE))                          // 响应缓存
            .apply {
                //添加请求Header
                addInterceptor(HeaderInterceptor())
                // 开启接口请求log
                if (isDebug) {
                    // Added after HeaderInterceptor, so the log shows requests with those headers
                    // applied.
                    addInterceptor(LoggingInterceptor())
                }
            }
            .build()
    }
}
