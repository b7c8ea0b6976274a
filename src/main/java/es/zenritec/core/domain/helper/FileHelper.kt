/*
 * Appends text plus a line break to a .txt file in the shared Download folder, creating the folder
 * if it is absent. Write errors are printed, not thrown.
 */
package es.zenritec.core.domain.helper

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

object FileHelper {

    fun writeTextFile(fileName: String, fileText: String) {
        val downloadsPath = "/storage/emulated/0/Download/"
        val downloadsDir = File(downloadsPath)
        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs()
        }

        val filePath = downloadsPath + fileName + ".txt"
        try {
            // Append mode keeps earlier content, and use closes the writer even when the write
            // fails.
            BufferedWriter(FileWriter(filePath, true)).use { writer ->
                writer.write(fileText)
                writer.newLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
