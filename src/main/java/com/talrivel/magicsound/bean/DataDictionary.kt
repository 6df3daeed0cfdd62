/*
 * Holds one dictionary of app settings: agreement texts, share title and content, several
 * addresses, and three Boolean flags, of which only showyyb, jbts and showad are var and may
 * change after construction.
 */
package com.talrivel.magicsound.bean

//字典
data class DataDictionary(
    val userAgree: String, //用户协议
    val paymentAgree: String, //付费协议
    val shareContent: String, //分享内容
    val privateAgree: String, //隐私协议
    val shareTitle: String, //分享标题
    val downloadUrl: String, //下载App地址
    val shareUrl: String, //分享地址
    val appDomainUrl: String, //服务器域名
    val useHelp: String, //使用帮助地址
    val memberlock: String, //会员锁地址
    val videocourse: String, //视频教程
    var showyyb: Boolean, //是否上去应用宝市场
    var jbts: Boolean,
    var showad: Boolean
){
    /**
     * Overrides the generated toString with the same "DataDictionary(name=value, ...)" shape,
     * listing all fourteen fields in constructor order.
     */
    override fun toString(): String {
        // Builds the string on every call, so it shows the flags' current values.
        return "DataDictionary(" +
                "userAgree=" + userAgree +
                ", paymentAgree=" + paymentAgree +
                ", shareContent=" + shareContent +
                ", privateAgree=" + privateAgree +
                ", shareTitle=" + shareTitle +
                ", downloadUrl=" + downloadUrl +
                ", shareUrl=" + shareUrl +
                ", appDomainUrl=" + appDomainUrl +
                ", useHelp=" + useHelp +
                ", memberlock=" + memberlock +
                ", videocourse=" + videocourse +
                ", showyyb=" + showyyb +
                ", jbts=" + jbts +
                ", showad=" + showad +
                ")"
    }
}
