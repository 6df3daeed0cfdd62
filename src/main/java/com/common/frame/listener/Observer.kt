package com.common.frame.listener

import d.a.f_2
import d.a.j.b_2

/**
 * Each event goes to its builder lambda, if one was set; unset events do nothing.
 */
class Observer<T>(callback: ListenerBuilder<T>.() -> Unit) : f_2<T> {
    val listener = ListenerBuilder<T>().apply(callback)
    override fun onComplete() {
        listener.onComplete?.invoke()
    }

    /**
     * The b_2 argument is passed on unchanged to the onSubscribe lambda.
     */
    override fun onSubscribe(d: b_2) {
        listener.onSubscribe?.invoke(d)
    }

    override fun onNext(t: T) {
        listener.onNext?.invoke(t)
    }

    override fun onError(e: Throwable) {
        listener.onError?.invoke(e)
    }

    /**
     * A setter called twice keeps only the last lambda.
     */
    class ListenerBuilder<T> {
        fun onError(action: (Throwable) -> Unit) {
            onError = action
        }

        fun onComplete(action: () -> Unit) {
            onComplete = action
        }

        fun onSubscribe(action: (b_2) -> Unit) {
            onSubscribe = action
        }

        fun onNext(action: (T) -> Unit) {
            onNext = action
        }

        internal var onComplete: (() -> Unit)? = null
        internal var onSubscribe: ((b_2) -> Unit)? = null
        internal var onNext: ((T) -> Unit)? = null
        internal var onError: ((Throwable) -> Unit)? = null
    }
}
