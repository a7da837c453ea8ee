package com.salesforce.android.smi.common.internal.util

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File

object FileUtil {
    private const val DIRECTORY = "smi"

    fun isPdf(mimeType: String?): Boolean = mimeType == "application/pdf"

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    /**
     * The MIME type for the file's extension, null when the extension is unknown.
     */
    fun getMimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())

    /**
     * The SDK's own folder in the app's files, made if missing.
     */
    fun createDirectory(context: Context): File = File(context.filesDir, DIRECTORY).apply { mkdirs() }
}
