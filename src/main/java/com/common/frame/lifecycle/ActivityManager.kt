/*
 * A singleton facade over one ActivityLifecycleCallbacks instance. init registers that instance
 * with the Application; the finish, lookup and foreground helpers then delegate to its stack.
 * observe and observeForever subscribe to ActivityStateLiveData for START, END, FOREGROUND and
 * BACKGROUND changes. Until init runs, the stack stays empty, so lookups return null and finish
 * calls do nothing.
 */
package com.common.frame.lifecycle

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.system.exitProcess

object ActivityManager {
    /**
     * If this is replaced after init, the registered instance keeps receiving callbacks while the
     * helpers read the new one, which starts empty.
     */
    var callbacks: ActivityLifecycleCallbacks =
        ActivityLifecycleCallbacks()

    /**
     * 关闭所有Activity
     */
    fun finishAllActivity() {
        callbacks.finishAllActivity()
    }

    /**
     * 退出应用程序
     */
    fun exitApp() {
        callbacks.finishAllActivity()
        // Each tracked Activity is asked to finish, then the process exits with status 0 at once,
        // without waiting for them.
        exitProcess(0)
    }

    /**
     * 关闭指定的Activity
     *
     * @param activityName activity名称
     */
    fun finishActivity(activityName: String) {
        callbacks.finishActivity(activityName)
    }

    /**
     * 关闭除保留以外所有Activity
     */
    fun finishOtherActivity() {
        callbacks.finishOtherActivity()
    }

    /**
     * 关闭除保留以外所有Activity
     *
     * @param activityName Activity name
     */
    fun finishActivityExcept(activityName: String) {
        callbacks.finishOtherActivity(activityName)
    }

    fun finishOtherActivity(activity: Activity) {
        callbacks.finishOtherActivity(activity)
    }

    /**
     * 根据类名获取Activity
     *
     * @param cls 类名
     * @return Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        return callbacks.getActivity(cls)
    }

    val currentActivity: Activity?
        get() = callbacks.getCurrentActivity()

    fun getPreviousActivity(): Activity? {
        return callbacks.getPreviousActivity()
    }

    /**
     * 判断应用是否在前台
     *
     * @return true 应用在前台
     */
    fun isApplicationInForeground(): Boolean {
        return callbacks.isApplicationInForeground()
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<ActivityStateType>) {
        ActivityStateLiveData.observe(owner, observer)
    }

    fun observeForever(observer: Observer<ActivityStateType>) {
        ActivityStateLiveData.observeForever(observer)
    }
}
