/*
 * Adapts a single lambda into an RxJava Observer that receives each emitted item, while
 * subscription, completion and errors are ignored.
 */
package com.common.frame.listener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CallBack<T>(val callback: (T) -> Unit) : Observer<T> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T & Any) {
        callback(t)
    }

    override fun onError(t: Throwable) {

    }
}
