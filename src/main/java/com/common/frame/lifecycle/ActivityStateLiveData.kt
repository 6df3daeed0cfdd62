/*
 * One shared LiveData that carries the latest activity state; setActivityState must run on the
 * main thread.
 */
package com.common.frame.lifecycle

import androidx.lifecycle.MutableLiveData

object ActivityStateLiveData : MutableLiveData<ActivityStateType>() {

    fun setActivityState(state: ActivityStateType) {
        value = state
    }
}
