/*
 * Declares top-level properties delegated to Preference, each with a key and a default.
 */
package com.common.frame.utils

var isShowAgreement by Preference("isShowAgreement", false)
var isFirst by Preference("isFirst", true)

var oaid: String by Preference("oaid", "")
