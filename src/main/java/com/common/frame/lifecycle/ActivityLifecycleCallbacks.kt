/*
 * Tracks every created Activity in a stack of weak references, so the helpers can walk and finish
 * Activities without keeping them alive. Entries are pushed in onActivityCreated and removed in
 * onActivityDestroyed, which keeps the top entry as the newest Activity. It also publishes app
 * state to ActivityStateLiveData: START when the first Activity enters an empty stack, END when
 * the only tracked one is destroyed, and FOREGROUND or BACKGROUND on changes seen at resume and
 * stop. An instance fills only after it is registered with the Application.
 */
package com.common.frame.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.common.frame.utils.Utils
import java.lang.ref.WeakReference
import java.util.Stack

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    // 集中管理Activity
    var store = Stack<WeakReference<Activity>>()
    /**
     * This is the last published foreground/background state. Because it starts at FOREGROUND, the
     * first resume in the foreground publishes nothing.
     */
    var stateType: ActivityStateType = ActivityStateType.FOREGROUND
    /**
     * This is the last result of isApplicationInForeground. It starts false, so the first
     * foreground reading counts as a change.
     */
    var lastState: Boolean = false

    /**
     * 关闭指定的Activity
     *
     * @param activityName activity名称
     */
    fun finishActivity(activityName: String) {
        if(activityName.isEmpty()){
            return
        }
        for (weakReference in store) {
            if (weakReference.get() == null) continue
            // Matches on localClassName, the class name relative to the app package, and finishes
            // only the first match from the bottom (oldest) of the stack.
            if (activityName == weakReference.get()!!.localClassName) {
                weakReference.get()!!.finish()
                break
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    fun finishAllActivity() {
        for (weakReference in store) {
            if (weakReference.get() != null) weakReference.get()!!.finish()
        }
    }

    /**
     * 关闭除保留以外所有Activity
     */
    fun finishOtherActivity() {
        // The top entry is the one kept. lastElement throws on an empty stack, so at least one
        // Activity must be tracked. If the top reference was cleared, activity is null and every
        // live entry is finished.
        val activity = store.lastElement().get()
        for (weakReference in store) {
            if (weakReference.get() != null && activity != weakReference.get()) {
                weakReference.get()!!.finish()
            }
        }
    }

    /**
     * 根据类名获取Activity
     *
     * @param cls 类名
     * @return Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        for (weakReference in store) {
            // This is an exact class match, so subclasses do not match and the oldest instance is
            // returned.
            if (weakReference.get()?.javaClass == cls) {
                return weakReference.get()
            }
        }
        return null
    }

    fun getCurrentActivity(): Activity? {
        if (store.size > 0) {
            return store.lastElement().get()
        }
        return null
    }

    fun getPreviousActivity(): Activity? {
        if (store.size >= 2) {
            return store[store.size - 2].get()
        }
        return null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 启动Activity
        if (store.isEmpty()) {
            // The check runs before the add, so START fires only when the stack is empty as this
            // Activity arrives.
            ActivityStateLiveData.setActivityState(ActivityStateType.START)
        }
        val weakReference = WeakReference(activity)
        store.add(weakReference)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Changes are filtered twice: lastState drops repeated readings and stateType drops
        // repeated publishes. Trace: the first resume reads true, lastState goes from false to
        // true, FOREGROUND equals the initial stateType, and nothing is sent. A later stop that
        // reads false sends BACKGROUND.
        val currentValue = isApplicationInForeground()
        if (currentValue != lastState) {
            lastState = currentValue
            val currentStateType =
                if (currentValue) ActivityStateType.FOREGROUND else ActivityStateType.BACKGROUND
            if (stateType != currentStateType) {
                stateType = currentStateType
                ActivityStateLiveData.setActivityState(currentStateType)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Same check as onActivityResumed. Stop is where leaving the foreground gets detected.
        val currentValue = isApplicationInForeground()
        if (currentValue != lastState) {
            lastState = currentValue
            val currentStateType =
                if (currentValue) ActivityStateType.FOREGROUND else ActivityStateType.BACKGROUND
            if (stateType != currentStateType) {
                stateType = currentStateType
                ActivityStateLiveData.setActivityState(currentStateType)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 销毁Activity
        if (store.size == 1) {
            val weakReference = store[0]
            // END is emitted only when the single remaining entry is the destroyed Activity.
            if (activity === weakReference.get()) {
                ActivityStateLiveData.setActivityState(ActivityStateType.END)
            }
        }
        // Removes only this instance's entry. Entries with cleared references stay.
        val weakList = store.filter {
            it.get() != null && activity === it.get()
        }
        if (weakList.isNotEmpty()) {
            store.removeAll(weakList)
        }
    }

    /**
     * 关闭除保留以外所有Activity
     *
     * @param saveActivity 保留的Activity
     */
    fun finishOtherActivity(saveActivity: Activity) {
        for (weakReference in store) {
            if (weakReference.get() != null && saveActivity != weakReference.get()) {
                weakReference.get()!!.finish()
            }
        }
    }

    /**
     * 关闭除保留以外所有Activity
     *
     * @param activityName Activity name
     */
    fun finishOtherActivity(activityName: String) {
        if(activityName.isEmpty()){
            return
        }
        for (weakReference in store) {
            if (weakReference.get() == null) {
                continue
            }
            // Compares javaClass.simpleName, not localClassName as finishActivity does. Every live
            // Activity with a different simple name is finished, while all instances that share
            // the kept name stay.
            if (activityName != weakReference.get()!!.javaClass.simpleName) {
                weakReference.get()!!.finish()
            }
        }
    }

    /**
     * 判断应用是否在前台
     *
     * @return true 应用在前台
     */
    fun isApplicationInForeground(): Boolean {
        val activityManager =
            Utils.app.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        // A null or empty process list counts as background; otherwise any process with foreground
        // importance returns true.
        if (appProcesses == null || appProcesses.size == 0) {
            return false
        }
        for (appProcess in appProcesses) {
            if (appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }
}
