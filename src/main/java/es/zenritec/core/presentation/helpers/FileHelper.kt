/*
 * Appends one line of text to a named .txt file in the shared Download folder, creating the folder
 * when missing.
 */
package es.zenritec.core.presentation.helpers

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

object FileHelper {
    fun appendToDownloadFile(
        fileName: String,
        fileText: String,
    ) {
        val downloadDir = File("/storage/emulated/0/Download/")
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        val file = "/storage/emulated/0/Download/$fileName.txt"
        try {
            // Append mode keeps earlier lines, and I/O failures are only printed, never thrown.
            BufferedWriter(FileWriter(file, true)).use { writer ->
                writer.write(fileText)
                writer.newLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
