/*
 * Converts between objects and JSON with a new Gson per call, and wraps strings, maps and files as
 * OkHttp request bodies. Map bodies are serialized by toJson before being sent as UTF-8 JSON.
 */
package com.common.frame.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.toRequestBody(): RequestBody {
    return this.toRequestBody("application/json;charset=UTF-8".toMediaType())
}

fun Map<String, Any?>.toRequestBody(): RequestBody {
    return this.toJson().toRequestBody("application/json;charset=UTF-8".toMediaType())
}

fun File.toImageMultipartBodyPart(name: String = "imgFile"): MultipartBody.Part {
    val mediaType = "image/*".toMediaTypeOrNull()
    val file = RequestBody.create(mediaType, this)
    return MultipartBody.Part.createFormData(name, this.getName(), file)
}


/** trans JSONarray to List
 * inline 和 reified 一起使用
 * inline 修饰的方法，在编译时会将内联函数的逻辑代码替换到调用者看看“内联函数”的“调用处”
 * reified 将泛型通过内联转化为实际使用的类型参与类型检查
 * */
inline fun <reified T> String.jsonToList(): ArrayList<T> {
    val gson = Gson()
    // The anonymous TypeToken subclass keeps the reified T, so Gson builds elements of type T
    // rather than generic maps.
    return gson.fromJson(this,object : TypeToken<MutableList<T>>(){}.type)
}

/** trans JSON to Map */
inline fun <reified K, reified V> String.jsonToMap(): HashMap<K, V> {
    val gson = Gson()
    return gson.fromJson(this, object: TypeToken<HashMap<K, V>>(){}.type)
}

/** use Gson() to trans json to bean */
inline fun <reified T> String.jsonToBean(): T {
    var gs = Gson()
    return gs.fromJson(this, T::class.java)
}

/**
 * Object to Json String
 */
fun Any.toJson(): String {
    var gs = Gson()
    return gs.toJson(this)
}
