/*
 * Wraps the attribution SDK in a singleton. The SDK is set up once with an Activity, and that
 * setup turns on automatic launch events, session tracking, OAID and logging. Purchase and
 * register reports are dropped with a warning until setup has succeeded. Exceptions from the SDK
 * are logged and never thrown to the caller.
 */
package com.talrivel.magicsound.ad

import android.app.Activity
import android.content.Context
import android.util.Log

import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.event.ConvertReportHelper

/**
 * 巨量引擎归因SDK管理
 *
 * - 配置：开启启动事件、开启session、开启oaid、开启日志
 */
object TTAttributionManager {
    private const val TAG = "TTAttributionManager"
    /**
     * Becomes true only after BDConvert.init returns without throwing, so a failed or skipped
     * setup can be retried with a later call.
     */
    private var isInitialized = false

    /**
     * 初始化归因SDK
     * @param context 应用上下文
     * @param activity 用于初始化的Activity，为null时不初始化
     */
    fun init(context: Context, activity: Activity?) {
        if (isInitialized) {
            Log.d(TAG, "归因SDK已经初始化过了")
            return
        }

        if (activity == null) {
            Log.w(TAG, "Activity为null，无法初始化归因SDK")
            return
        }

        try {

            val config = BDConvertConfig().apply {
                // 自动采集并向巨量引擎发送启动事件
                setAutoSendLaunchEvent(true)
                // 自动采集计算session
                setPlaySessionEnable(true)
                // 开启OAID获取
                setEnableOAID(true)
                // 开启日志输出
                setEnableLog(true)
            }
            BDConvert.init(context, config, activity)

            isInitialized = true
            Log.d(TAG, "归因SDK初始化完成（接入方式A），已自动发送启动事件")
        } catch (e: Exception) {
            Log.e(TAG, "归因SDK初始化异常: ${e.message}", e)
            // Kept false so a later init call can try again.
            isInitialized = false
        }
    }

    /**
     * 上报购买事件
     */
    fun reportPurchase(
        productType: String = "vip",
        productName: String = "vip",
        orderId: String? = null,
        amount: Long = 0L,
        paymentType: String = "alipay",
        currency: String = "CNY",
        success: Boolean = true,
        number: Int = 1
    ) {
        // A report made before setup succeeds is lost, not queued.
        if (!isInitialized) {
            Log.w(TAG, "归因SDK未初始化，无法上报付费事件")
            return
        }

        try {
            // Without an order id, the current time in milliseconds is used, so two calls in the
            // same millisecond share an id.
            val finalOrderId = orderId ?: System.currentTimeMillis().toString()
            val currencyStr = if (currency == "CNY") "¥" else currency
            // amount is in fen; 1999 gives 19.99 yuan. The SDK is sent amountYuan.toInt(), which
            // truncates to 19, while the log shows 19.99.
            val amountYuan = amount / 100.0 // 将分转换为元
            
            ConvertReportHelper.onEventPurchase(
                productType,
                productName,
                finalOrderId,
                amountYuan.toInt(),
                paymentType,
                currencyStr,
                success,
                number
            )
            Log.d(TAG, "上报付费事件: productType=$productType, orderId=$finalOrderId, amount=$amountYuan")
        } catch (e: Exception) {
            Log.e(TAG, "上报付费事件失败: ${e.message}", e)
        }
    }

    /**
     * 上报注册事件
     */
    fun reportRegister(registerType: String = "phone", success: Boolean = true) {
        if (!isInitialized) {
            Log.w(TAG, "归因SDK未初始化，无法上报注册事件")
            return
        }

        try {
            ConvertReportHelper.onEventRegister(registerType, success)
            Log.d(TAG, "上报注册事件: registerType=$registerType, isSuccess=$success")
        } catch (e: Exception) {
            Log.e(TAG, "上报注册事件失败: ${e.message}", e)
        }
    }
}
