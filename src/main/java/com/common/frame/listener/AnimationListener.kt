/*
 * Adapts the view Animation.AnimationListener to a Kotlin DSL. The constructor runs the caller's
 * block against a ListenerBuilder, which stores one optional lambda per event. Each overridden
 * callback then passes the animation to the matching lambda.
 */
package com.common.frame.listener

import android.view.animation.Animation

class AnimationListener (
    callback: ListenerBuilder.() -> Unit
): Animation.AnimationListener{

    val listener: ListenerBuilder

    class ListenerBuilder() {
        var onAnimationEnd:((Animation) -> Unit)? = null
        fun onAnimationEnd(action: (Animation)-> Unit) {
            onAnimationEnd = action
        }

        var onAnimationRepeat:((Animation) -> Unit)? = null
        fun onAnimationRepeat(action: (Animation)-> Unit) {
            onAnimationRepeat = action
        }

        var onAnimationStart:((Animation) -> Unit)? = null
        fun onAnimationStart(action: (Animation)-> Unit) {
            onAnimationStart = action
        }
    }

    /**
     * The builder is filled once, before this listener can be attached to an animation; events
     * with no lambda set are ignored by the safe-call invokes below.
     */
    init {
        val builder = ListenerBuilder()
        callback(builder)
        listener = builder
    }


    override fun onAnimationEnd(animation: Animation) {
        listener.onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
        listener.onAnimationRepeat?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation) {
        listener.onAnimationStart?.invoke(animation)
    }

}
