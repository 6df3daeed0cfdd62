package com.talrivel.magicsound.bean

/**
 * H5 页面读取的事件数据，字段顺序即构造参数顺序
 */
data class EventJson(
    val id: String,
    val udid: String,
    val userId: String,
    val efrom: String,
    val url: String,
    val title: String,
    val etype: String,
    val mode: String,
    val page: String,
    val innerMedia: String,
    val outerMedia: String,
    val channel: String,
    val netType: String,
    val sysVersion: String,
    val productVersion: String,
    val timestamp: String,
    val ext1: String,
    val ext2: String,
    val ext3: String,
    val ext4: String,
    val ext5: String,
    val mac: String,
    val imei: String,
    val ext6: String,
    val androidid: String,
    val deviceBrand: String,
    val deviceModel: String,
    val packageName: String,
    val oaid: String,
)
