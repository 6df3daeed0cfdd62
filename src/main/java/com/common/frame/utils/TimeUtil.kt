/*
 * Formats and produces time values: a coroutine-driven one-second countdown, millisecond and
 * second durations shown as clock strings, and timestamps written with shared SimpleDateFormat
 * patterns for display or file names. Every timestamp helper goes through getTime, which formats
 * an epoch-millisecond value with a given pattern and defaults to the full date-time pattern.
 */
package com.common.frame.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @Description: 时间工具类
 */
@Suppress("WeakerAccess")
object TimeUtil {

    @SuppressLint("SimpleDateFormat")
    private val DEFAULT_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    @SuppressLint("SimpleDateFormat")
    private val DEFAULT_DATE_FORFILENAME = SimpleDateFormat("yyyy-MM-dd_HH_mm_ss")

    @SuppressLint("SimpleDateFormat")
    private val DEFAULT_FILENAME_FROM_TIME = SimpleDateFormat("yyyyMMddHHmmss")

    @SuppressLint("SimpleDateFormat")
    private val DATE_FORMAT_DATE = SimpleDateFormat("yyyy-MM-dd")

    /**
     * 倒计时：从 total 每秒递减到 0，主线程回调 onTick，到 0 时回调 onFinish
     */
    fun countDown(
        total: Long,onTick: ((Long) -> Unit)? = null, onFinish: (() -> Unit)? = null,scope: CoroutineScope = GlobalScope
    ): Job {
        // The producer runs on Dispatchers.Default, while onEach sits upstream of the second
        // flowOn and so runs its callbacks on Dispatchers.Main. For a total of 3 the ticks are 3,
        // 2 and 1, followed by onFinish. A negative total emits nothing.
        return flow {
            (total downTo 0).forEach {
                emit(it)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default).onEach {
            if (it == 0L){
                onFinish?.invoke()
            } else {
                onTick?.invoke(it)
            }
        }.flowOn(Dispatchers.Main).launchIn(scope)
    }

    /**
     * 时间格式化，毫秒转00:00
     */
    fun formatTime(milliseconds: Long): String {
        // Only durations strictly between zero and one day are formatted, and anything else,
        // including exactly 0, returns 00:00. For 3725000 ms, 3725 s gives 1:02:05, while 65000 ms
        // has no hours and gives 01:05.
        if (milliseconds > 0 && milliseconds < 86400000) {
            val mFormatBuilder: StringBuilder?
            val mFormatter: Formatter?
            mFormatBuilder = StringBuilder()
            mFormatter = Formatter(mFormatBuilder, Locale.getDefault())

            val totalSeconds = (milliseconds / 1000).toInt()
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600

            return if (hours > 0) {
                mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                mFormatter.format("%02d:%02d", minutes, seconds).toString()
            }
        } else {
            return "00:00"
        }
    }


    /**
     * 时间格式化，秒转00:00
     */
    fun formatTimeS(seconds: Long): String {
        val sb = StringBuffer()
        if (seconds < 60) {
            if (seconds < 10) {
                sb.append("00").append(":").append("0").append(seconds)
            } else {
                sb.append("00").append(":").append(seconds)
            }
        } else {
            // Minutes are not folded into hours, so 3725 seconds gives 62:05, and single digits
            // get a leading zero, so 65 gives 01:05.
            val min = seconds / 60
            val sec = seconds % 60
            if (min < 10) {
                if (sec < 10) {
                    sb.append("0").append(min).append(":").append("0").append(sec)
                } else {
                    sb.append("0").append(min).append(":").append(sec)
                }
            } else {
                if (sec < 10) {
                    sb.append(min).append(":").append("0").append(sec)
                } else {
                    sb.append(min).append(":").append(sec)
                }
            }
        }
        return sb.toString()
    }


    /**
     * The suffix is 1 plus a random value in [0,1) times 100, truncated to an integer from 1 to
     * 100, which makes it less likely that names created in the same second collide.
     */
    fun getCurrentTimeForFileName() = "${getTime(System.currentTimeMillis(), DEFAULT_DATE_FORFILENAME)}-${(1+Math.random()*100).toInt()}"

    fun getCurrentTimeForSaveFileName() = "${getTime(
        System.currentTimeMillis(),
        DEFAULT_FILENAME_FROM_TIME
    )}${(1+Math.random()*100).toInt()}"

    fun getCurrentTimeInLong() = System.currentTimeMillis()

    fun getCurrentTimeInString() = getTime(getCurrentTimeInLong(), DEFAULT_DATE_FORMAT)

    @JvmOverloads
    @SuppressLint("SimpleDateFormat")
    fun getTime(timeInMillis: Long, dateFormat: SimpleDateFormat = DEFAULT_DATE_FORMAT): String = dateFormat.format(Date(timeInMillis))

    fun getCurrentTimeInString(dateFormat: SimpleDateFormat) = getTime(getCurrentTimeInLong(), dateFormat)


}
