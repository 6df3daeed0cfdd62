package com.talrivel.magicsound.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.talrivel.magicsound.bean.VoiceBean

/**
 * 数据库接口
 */
@Dao
interface VoiceDao {

    /**
     * 保存/更新
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: VoiceBean): Long?

    /**
     * 更新
     */
    @Update
    suspend fun update(info: Array<VoiceBean>): Int?

    /**
     * 删除数据
     */
    @Delete
    suspend fun delete(info: Array<VoiceBean>)

    /**
     * 获取数据
     */
    @Query("SELECT * FROM VoiceBean WHERE filePath=:filePath")
    suspend fun getByFilePath(filePath: String): VoiceBean?

    /**
     * 获取数据
     */
    @Query("SELECT * FROM VoiceBean ORDER BY timestamp DESC")
    suspend fun getAll(): List<VoiceBean>?

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM VoiceBean")
    suspend fun deleteAll()
}
