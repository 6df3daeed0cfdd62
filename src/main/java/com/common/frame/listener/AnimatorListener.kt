/*
 * Adapts android.animation.Animator.AnimatorListener to a Kotlin DSL. The constructor applies the
 * caller's block to a ListenerBuilder, whose four nullable lambdas cover cancel, end, repeat and
 * start. Each override forwards the Animator to its lambda.
 */
package com.common.frame.listener

import android.animation.Animator

class AnimatorListener  (
    callback: ListenerBuilder.() -> Unit
): Animator.AnimatorListener {
    val listener: ListenerBuilder

    class ListenerBuilder() {
        var onAnimationCancel:((Animator) -> Unit)? = null
        fun onAnimationCancel(action: (Animator)-> Unit) {
            onAnimationCancel = action
        }

        var onAnimationEnd:((Animator) -> Unit)? = null
        /**
         * Calling onAnimationEnd again replaces the earlier lambda, so only the last one set runs.
         */
        fun onAnimationEnd(action: (Animator)-> Unit) {
            onAnimationEnd = action
        }

        var onAnimationRepeat:((Animator) -> Unit)? = null
        fun onAnimationRepeat(action: (Animator)-> Unit) {
            onAnimationRepeat = action
        }

        var onAnimationStart:((Animator) -> Unit)? = null
        fun onAnimationStart(action: (Animator)-> Unit) {
            onAnimationStart = action
        }
    }

    init {
        val builder = ListenerBuilder()
        callback(builder)
        listener = builder
    }

    /**
     * Handlers left unset are skipped, so a block that sets only onAnimationEnd reacts to that
     * event alone.
     */
    override fun onAnimationCancel(animation: Animator) {
        listener.onAnimationCancel?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        listener.onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        listener.onAnimationRepeat?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        listener.onAnimationStart?.invoke(animation)
    }

}
