/*
 * Reads the archive one entry at a time and writes each entry under the target folder, creating
 * directories as needed.
 */
package com.application.pokecardex.util

import java.io.File
import java.util.zip.ZipInputStream

/** Extracts the archive at [zipFile] into the folder [location]. */
class Decompress(private val zipFile: String, private val location: String) {

    fun unzip() {
        val root = File(location).canonicalFile
        ZipInputStream(File(zipFile).inputStream().buffered()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val target = File(root, entry.name).canonicalFile
                // Both paths are canonical, so an entry whose name resolves outside the target
                // folder, for example through .., is skipped and not written.
                if (!target.toPath().startsWith(root.toPath())) return@forEach
                if (entry.isDirectory) target.mkdirs()
                else {
                    target.parentFile?.mkdirs()
                    // Copies only the current entry's bytes, because ZipInputStream stops at the
                    // end of each entry; an existing file is overwritten.
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
