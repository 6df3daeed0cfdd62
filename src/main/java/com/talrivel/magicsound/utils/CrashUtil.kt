/*
 * Captures uncaught exceptions for the whole process once init installs its handler as the thread
 * default. On a crash the handler first passes the Throwable to the optional listener. Then,
 * depending on the handleType given to init, it delegates to the previous default handler, or
 * exits after finishing all activities. Otherwise it writes a report built by
 * collectExceptionMessage to a timestamped file through input2File and relaunches MainActivity
 * with that report. init must run before any crash, because the report reads the lateinit context.
 */
package com.talrivel.magicsound.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Process
import androidx.annotation.Keep
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.FileUtil
import com.common.frame.utils.Utils
import com.talrivel.magicsound.ui.main.MainActivity
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * CrashUtil
 * 功能：异常崩溃 抓取
 */
@SuppressLint("StaticFieldLeak")
@Keep
object CrashUtil {

    // 默认目录: 外部缓存目录/crash, 不可用时取内部缓存目录/crash
    private var defaultDir: String? = null
    // 取传递的crashDirPath
    private var dir: String? = null
    private var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
        null
    /**
     * Default handler in place when init ran, captured before it is replaced so that type 1 can
     * forward the crash to it.
     */
    private var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
        null
    /**
     * Set by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private val FILE_SEP =
        System.getProperty("file.separator")
    /**
     * Formats the crash time as year-month-day, a colon, then hours-minutes-seconds joined by
     * hyphens; it is used only in the report header.
     */
    private val FORMAT: Format =
        SimpleDateFormat("yyyy-MM-dd:HH-mm-ss", Locale.CHINA)
    /**
     * crashHandler行为:
     * 先回调给初始化CrashUtil的上层, 然后
     * 1. 交给默认的异常处理方式, 没有则kill进程
     * 2. 结束所有Activity并退出app进程
     * 其他: 带CrashLog跳转MainActivity,并结束app进程
     */
    var handleType = 3


    /**
     * 收集错误信息，核心代码
     */
    fun collectExceptionMessage(e: Throwable): String {
        // The header carries time, package, device, OS and app version. The version values come
        // from AppUtil, so -1 or null appear there when that lookup fails.
        val current = System.currentTimeMillis()
        val time: String = FORMAT.format(Date(current))

        val sb : StringBuilder = StringBuilder()
        sb.append("                 ************* Log Head ****************\n")
            .append("                 Time Of Crash      : ").append(time)
            .append("\n")
            .append("                 PKG NAME           : ")
            .append(context.packageName)
            .append("\n")
            .append("                 Device Manufacturer: ")
            .append(Build.MANUFACTURER).append("\n") //设备厂商
            .append("                 Device Model       : ")
            .append(Build.MODEL).append("\n") //设备型号(用户可见的版本名称)
            .append("                 Android Version    : ")
            .append(Build.VERSION.RELEASE).append("\n") //系统版本
            .append("                 Android SDK        : ")
            .append(Build.VERSION.SDK_INT).append("\n") //SDK版本
            .append("                 App VersionName    : ")
            .append(AppUtil.appVersionName).append("\n")
            .append("                 App VersionCode    : ")
            .append(AppUtil.appVersionCode).append("\n")
            .append("                 ************* Log Head ****************\n                 \n                 \n                 ")

       // trimIndent strips the shared 17-space indent and drops the whitespace-only last line,
       // leaving a blank line between the header and the full stack trace.
       return sb.toString().trimIndent()+ ThrowableUtil.getFullStackTrace(e)

    }

    /**
     * 日志输入转换成文件
     */
    fun input2File(input: String, filePath: String) {
        // Each call creates a new single-thread executor to run the append. FileWriter opens in
        // append mode, so an existing file keeps its contents.
        val future: Future<Boolean> = Executors.newSingleThreadExecutor().submit(object : Callable<Boolean> {
                override fun call(): Boolean {
                    var bw: BufferedWriter? = null
                    return try {
                        bw = BufferedWriter(FileWriter(filePath, true))
                        bw.write(input)
                        true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        false
                    } finally {
                        try {
                            bw?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        try {
            // Blocking on get makes the write finish before the caller continues, which matters on
            // the crash path because the process exits right after.
            val isSucceed = future.get()
            if (isSucceed) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化崩溃捕获
     *
     * @param context     app进程上下文
     * @param handleType  崩溃处理方式, 见handleType
     * @param crashDirPath Crash日志本地化地址 不设置默认地址是cache/crash
     * @param crashListener crash抓取回调callback
     */
    fun init(
        context: Context,
        handleType: Int = 3,
        crashDirPath: String = "",
        crashListener: ((Throwable)->Unit)? = null
    ) {
        // The handler below uses the handleType parameter captured here, so later changes to the
        // handleType field do not alter crash handling.
        CrashUtil.context = context
        this.handleType = handleType
        // A blank path becomes null so that defaultDir is used. Otherwise a separator is appended
        // when missing, so /data/logs becomes /data/logs/ with a slash separator.
        dir = if (Utils.isSpace(crashDirPath)) {
            null
        } else {
            if (crashDirPath.endsWith(FILE_SEP)) crashDirPath else crashDirPath + FILE_SEP
        }
        // External cache is chosen only when storage is mounted and externalCacheDir is non-null;
        // otherwise the internal cache directory is used.
        defaultDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && context.externalCacheDir != null) context.externalCacheDir
            .toString() + FILE_SEP + "crash" + FILE_SEP else {
            context.cacheDir.toString() + FILE_SEP + "crash" + FILE_SEP
        }
        // Read before setDefaultUncaughtExceptionHandler below; reading it afterwards would
        // capture this object's own handler.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        uncaughtExceptionHandler = object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(
                t: Thread,
                e: Throwable
            ) {
                // 信息回调
                if (crashListener != null) {
                    crashListener(e)
                }

                // Any value other than 1 or 2, including the default 3, takes the
                // report-and-relaunch branch.
                when (handleType) {
                    1 -> {
                        // 依然抛出异常
                        if (defaultUncaughtExceptionHandler == null) {
                            // With no previous handler there is nothing to delegate to, so the
                            // process is killed.
                            Process.killProcess(Process.myPid())
                            System.exit(1)
                        } else {
                            defaultUncaughtExceptionHandler!!.uncaughtException(t, e)
                        }
                    }
                    2 -> {
                        // 彻底杀掉进程
                        ActivityManager.finishAllActivity()
                        // The previous default handler is not called on this path.
                        System.exit(0)
                    }

                    // 跳转到MainActivity
                    else -> {
                        // Every crash is logged and restarts MainActivity; the body always
                        // returns, so the previous handler below is not reached.
                        run {
                            //收集错误信息，核心代码
                            val crashMessage =
                                collectExceptionMessage(e)
                            // With dir unset, the name is defaultDir followed by the current epoch
                            // milliseconds and .txt, so each crash gets its own file.
                            val crashFilePath = (dir
                                ?: defaultDir) + System.currentTimeMillis() + ".txt"
                            // If the file cannot be created, the report is not written, but the
                            // relaunch below still happens.
                            if (FileUtil.createOrExistsFile(crashFilePath)) {
                                input2File(crashMessage, crashFilePath)
                            }

                            ActivityManager.finishAllActivity()
                            val intent = Intent(
                                context,
                                MainActivity::class.java
                            )
                            //传递message给Activity
                            intent.putExtra("message", crashMessage)
                            // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK
                            // makes MainActivity the task's only screen; it receives the report in
                            // the message extra.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(intent)
                            System.exit(0)
                            return
                        }
                        if (defaultUncaughtExceptionHandler != null) {
                            defaultUncaughtExceptionHandler!!.uncaughtException(t, e)
                        } else {
                            Process.killProcess(Process.myPid())
                        }
                    }
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
    }
}
