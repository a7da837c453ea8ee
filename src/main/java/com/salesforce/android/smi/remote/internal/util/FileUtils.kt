package com.salesforce.android.smi.remote.internal.util

import java.io.File
import java.io.FileInputStream
import java.util.logging.Level
import java.util.logging.Logger

internal object FileUtils {
    private val TAG: String = this::class.java.name
    private val logger: Logger = Logger.getLogger(TAG)

    /**
     * A null file gives null. If opening or reading fails, the warning is logged and null
     * is returned.
     */
    fun readFileToByteArray(file: File?): ByteArray? {
        var `in`: FileInputStream? = null
        val out = if (file != null) ByteArray(file.length().toInt()) else null

        try {
            `in` = FileInputStream(file)
            `in`.read(out)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "File could not be read: " + e.message + ".")
            return null
        } finally {
            // Runs even when read throws, so an opened stream is always closed.
            `in`?.close()
        }

        return out
    }
}
