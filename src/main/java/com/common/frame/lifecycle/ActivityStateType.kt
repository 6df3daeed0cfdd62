/*
 * Names the app lifecycle states published through ActivityStateLiveData.
 */
package com.common.frame.lifecycle

enum class ActivityStateType(desc: String) {
    START("启动"),
    END("结束"),
    FOREGROUND("前台"),
    BACKGROUND("后台"),
}
