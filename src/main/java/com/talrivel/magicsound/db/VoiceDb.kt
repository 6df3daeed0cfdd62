/*
 * Declares the Room database for VoiceBean at schema version 1 and lazily builds one shared
 * instance named "VoiceData", through which callers reach VoiceDao.
 */
package com.talrivel.magicsound.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.talrivel.magicsound.bean.VoiceBean

/**
 * 数据库入口
 */
@Database(
    entities = [VoiceBean::class],
    version = 1,
    exportSchema = false
)
abstract class VoiceDb : RoomDatabase() {

    abstract fun voiceDao(): VoiceDao

    companion object {
        private var instance: VoiceDb? = null

        /**
         * Synchronized so that concurrent first calls build one database, not two.
         */
        @Synchronized
        fun get(context: Context): VoiceDb {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    VoiceDb::class.java,
                    "VoiceData"
                ).build()
            }
            return instance!!
        }
    }
}
