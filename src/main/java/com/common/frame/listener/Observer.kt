/*
 * Implements an RxJava Observer from optional lambdas set through a builder block, so a caller
 * supplies only the events it needs. The block runs once on a new ListenerBuilder when the
 * Observer is built. Each Observer callback forwards its argument to the stored lambda. An event
 * whose lambda was never set is dropped, and this includes onError.
 */
package com.common.frame.listener

import io.reactivex.disposables.Disposable

class Observer<T>(callback: ListenerBuilder<T>.() -> Unit) : io.reactivex.Observer<T> {
    val listener = ListenerBuilder<T>().apply(callback)
    override fun onComplete() {
        listener.onComplete?.invoke()
    }

    /**
     * The Disposable argument is passed on unchanged to the onSubscribe lambda.
     */
    override fun onSubscribe(d: Disposable) {
        listener.onSubscribe?.invoke(d)
    }

    override fun onNext(t: T & Any) {
        listener.onNext?.invoke(t)
    }

    override fun onError(e: Throwable) {
        listener.onError?.invoke(e)
    }

    class ListenerBuilder<T> {
        fun onError(action: (Throwable) -> Unit) {
            onError = action
        }

        fun onComplete(action: () -> Unit) {
            onComplete = action
        }

        fun onSubscribe(action: (Disposable) -> Unit) {
            onSubscribe = action
        }

        fun onNext(action: (T) -> Unit) {
            onNext = action
        }

        internal var onComplete: (() -> Unit)? = null
        internal var onSubscribe: ((Disposable) -> Unit)? = null
        internal var onNext: ((T) -> Unit)? = null
        internal var onError: ((Throwable) -> Unit)? = null
    }
}
