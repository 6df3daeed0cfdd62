package com.common.frame.listener

/**
 * Marks a screen that registers with EventBus (checked at run time by BaseActivity/BaseFragment).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BindEventListener
