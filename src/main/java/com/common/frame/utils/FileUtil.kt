/*
 * Small file-system helpers that create, rename and delete files and folders, and report success
 * as a Boolean.
 */
package com.common.frame.utils

import java.io.File

object FileUtil {

    /** Deletes everything inside the folder at [path], keeping the folder. */
    fun delAllFile(path: String) {
        // For a missing path or a plain file, listFiles gives null, so nothing happens.
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    fun createOrExistsDir(path: String): Boolean {
        val dir = File(path)
        // An existing plain file at this path returns false.
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    fun createOrExistsFile(path: String): Boolean {
        val file = File(path)
        if (file.exists()) return file.isFile
        // A path with no parent returns false before anything is created.
        if (!createOrExistsDir(file.parent ?: return false)) return false
        return file.createNewFile()
    }

    /** Removes [dir] with its content and creates it again empty. */
    fun createDirByDeleteOldFile(dir: File): Boolean {
        if (dir.exists() && !dir.deleteRecursively()) return false
        return dir.mkdirs()
    }

    fun rename(path: String, newName: String): Boolean {
        val file = File(path)
        if (!file.exists() || newName.isBlank()) return false
        // The same name counts as success without touching the disk.
        if (newName == file.name) return true
        val newFile = File(file.parent, newName)
        // Refuses to overwrite an existing target.
        return !newFile.exists() && file.renameTo(newFile)
    }

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        // A missing file counts as deleted; a directory returns false.
        return !file.exists() || (file.isFile && file.delete())
    }
}
