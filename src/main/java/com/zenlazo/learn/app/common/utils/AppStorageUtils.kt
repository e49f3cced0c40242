/*
 * Resolves the app's storage folders and offers size and deletion helpers for them. getAppDataDir
 * picks a writable base directory. Each named folder getter creates its subfolder beneath that
 * base on demand and returns the parent when creation fails, so callers get a directory back
 * instead of an error.
 */
package com.zenlazo.learn.app.common.utils

import android.os.Environment
import com.zenlazo.learn.common.base.getAppContext
import java.io.File
import kotlin.math.ln
import kotlin.math.pow

object AppStorageUtils {

    /**
     * Sums file lengths recursively. A folder whose listing returns null, such as a plain file or
     * an unreadable folder, counts as 0.
     */
    fun getDirSize(dir: File): Long {
        var size = 0L
        dir.listFiles()?.forEach {
            size += if (it.isDirectory) getDirSize(it) else it.length()
        }
        return size
    }

    /**
     * Children are deleted first because a directory can only be removed once it is empty.
     */
    fun deleteRecursively(f: File) {
        if (f.isDirectory) f.listFiles()?.forEach { deleteRecursively(it) }
        f.delete()
    }

    /**
     * Example: 1536 gives exp = 1, unit KB and 1536 / 1024, printed as "1.5 KB". Values under 1024
     * stay in bytes, so exp is at least 1 when indexing units.
     */
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = "KMGTPE"
        val exp = (ln(size.toDouble()) / ln(1024.0)).toInt()
        val unit = units[exp - 1] + "B"
        return "%.1f %s".format(size / 1024.0.pow(exp), unit)
    }

    fun getAppDataDir(): File {
        // External app storage is used only when it is mounted, present, a directory and writable;
        // otherwise internal filesDir is returned.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            var dataDir = getAppContext().getExternalFilesDir(null)
            if (dataDir == null || !dataDir.isDirectory || !dataDir.canWrite()) {
                dataDir = getAppContext().filesDir
            }
            dataDir!!
        } else {
            getAppContext().filesDir!!
        }
    }

    fun getVoiceDir(): File {
        getAppDataDir().absolutePath
        // Nests dict under voice. If voice cannot be created, dict is made directly in the data
        // dir, and if dict fails too, its parent is returned.
        val voiceDir = getAppDataDir()
            .let { dataDir ->
                File(dataDir, "voice")
                    .let { child ->
                        if (child.exists() || child.mkdir()) child else dataDir
                    }
            }
        val file = File(voiceDir, "dict")
            .let { child ->
                if (child.exists() || child.mkdir()) child else voiceDir
            }
        return file
    }

    fun getEmergencyDir(): File {
        val file = getAppDataDir()
            .let { dataDir ->
                File(dataDir, "emergency")
                    .let { child ->
                        if (child.exists() || child.mkdir()) child else dataDir
                    }
            }
        file.absolutePath
        return file
    }

    fun getKanjiDir(): File {
        val file = getAppDataDir()
            .let { dataDir ->
                File(dataDir, "kanji")
                    .let { child ->
                        if (child.exists() || child.mkdir()) child else dataDir
                    }
            }
        file.absolutePath
        return file
    }

    fun getMusicDir(): File {
        val file = getAppDataDir()
            .let { dataDir ->
                File(dataDir, "music")
                    .let { child ->
                        if (child.exists() || child.mkdir()) child else dataDir
                    }
            }
        file.absolutePath
        return file
    }

    fun getTranslateDir(): File {
        val file = getAppDataDir()
            .let { dataDir ->
                File(dataDir, "translate")
                    .let { child ->
                        if (child.exists() || child.mkdir()) child else dataDir
                    }
            }
        file.absolutePath
        return file
    }
}
