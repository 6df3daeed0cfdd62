package com.common.frame.listener

import d.a.f_2
import d.a.j.b_2

/**
 * Only onNext values reach the callback; the other three overrides do nothing.
 */
class CallBack<T>(val callback: (T) -> Unit) : f_2<T> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: b_2) {

    }

    override fun onNext(t: T) {
        callback(t)
    }

    override fun onError(t: Throwable) {

    }
}
