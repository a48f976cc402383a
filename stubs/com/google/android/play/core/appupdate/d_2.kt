// The shipped app's shortened name (`d_2.t(folder, zipPath)`) of its zip helper: unpacks the
// archive at zipPath into folder. Entries that would land outside the folder are skipped.
// e is the ping sender's trace log (null: not traced).
package com.google.android.play.core.appupdate

import java.io.File
import java.util.zip.ZipInputStream

object d_2 {
    /** Writes a trace line of the ping sender. */
    fun interface TraceLog {
        fun log(message: String?)
    }

    @JvmField
    var e: TraceLog? = null

    @JvmStatic
    fun t(folder: File, zipPath: String) {
        val base = folder.canonicalFile
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(base, entry.name).canonicalFile
                if (!target.toPath().startsWith(base.toPath())) continue
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
