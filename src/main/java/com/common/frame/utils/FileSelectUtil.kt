/*
 * Queries the shared audio collection and copies each row into a FileInfo, keeping the query's
 * order.
 */
package com.common.frame.utils

import android.content.Context
import android.provider.MediaStore
import com.common.frame.bean.FileInfo

object FileSelectUtil {

    /** Audio files found by the media scanner, newest first. */
    fun loadMusicForSDCard(context: Context): ArrayList<FileInfo> {
        val list = ArrayList<FileInfo>()
        val columns = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DURATION
        )
        // A null cursor from the resolver leaves the list empty; use closes the cursor after the
        // loop.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                list.add(
                    FileInfo(
                        c.getInt(0), c.getString(1) ?: "", c.getString(2) ?: "", c.getLong(3),
                        c.getLong(4) * 1000, c.getLong(5), MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                    )
                )
            }
        }
        return list
    }
}
