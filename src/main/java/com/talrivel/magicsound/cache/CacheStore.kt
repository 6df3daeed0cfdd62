/*
 * App-wide settings kept as top-level delegated properties, read and written through Preference or
 * DataStoreConfig on each access.
 */
package com.talrivel.magicsound.cache

import com.google.gson.reflect.TypeToken
import com.common.frame.utils.Preference
import com.google.gson.Gson

val gson: Gson by lazy { Gson() }

var oaid by Preference("oaid", "")
var isFirst by Preference("isFirst", true)
var isShowAgreement by Preference("isShowAgreement", false)
/**
 * The TypeToken keeps the map's generic types, so Gson restores Int counts instead of doubles.
 */
var permissionDenyList by DataStoreConfig.jsonProperty(object : TypeToken<MutableMap<String, Int>>() {}, mutableMapOf())

var isFirstStartApp by DataStoreConfig.property(true)
var androidId by DataStoreConfig.property("")
var mac by DataStoreConfig.property("")
var imei by DataStoreConfig.property("")
