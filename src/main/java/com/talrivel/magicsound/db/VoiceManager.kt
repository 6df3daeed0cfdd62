/*
 * Gives callers VoiceDao access off the main thread: suspend functions switch to the IO dispatcher
 * and return the DAO result, while plain functions launch a fresh IO coroutine and return at once,
 * so callers cannot await those writes or see their result.
 */
package com.talrivel.magicsound.db

import com.common.frame.utils.Utils
import com.talrivel.magicsound.bean.VoiceBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 数据库管理
 */
object VoiceManager {

    // 数据库访问对象
    private val dao by lazy {
        // Created on first use from Utils.app, so the database opens only when a method first
        // needs it.
        VoiceDb.get(Utils.app).voiceDao()
    }

    /**
     * 获取所有的数据
     */
    suspend fun getAllData(): List<VoiceBean>? = withContext(Dispatchers.IO) {
        dao.getAll()
    }

    /**
     * 将单个的数据保存到数据库
     */
    suspend fun insertVoiceToDataBase(voice: VoiceBean): Long? = withContext(Dispatchers.IO) {
        dao.insert(voice)
    }

    /**
     * 将单个的数据保存到数据库
     */
    fun addVoiceToDataBase(voice: VoiceBean) {
        CoroutineScope(Dispatchers.IO).launch {
            // The row id that insert returns is dropped here; use insertVoiceToDataBase to get it.
            dao.insert(voice)
        }
    }

    /**
     * 从数据库删除选中保存的数据
     */
    fun deleteVoiceFromDateBase(voice: VoiceBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(arrayOf(voice))
        }
    }


    /**
     * 根据filepath获取数据
     */
    suspend fun getById(filePath: String): VoiceBean? = withContext(Dispatchers.IO) {
        dao.getByFilePath(filePath)
    }

    /**
     * 更新数据
     */
    fun updateVoice(voice: VoiceBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(arrayOf(voice))
        }
    }

    /**
     * 删除所有数据
     */
    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.deleteAll()
        }
    }
}
