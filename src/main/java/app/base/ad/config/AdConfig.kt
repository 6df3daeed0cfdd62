package app.base.ad.config

/**
 * 穿山甲 SDK 是否已初始化
 */
object AdConfig {
    var initialized = false
}
