package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.internal.common.domain.BuildUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val logger = Logger.getLogger("FileUtilsExt")

/**
 * Enables retrieval of a [Uri] that points to a supplied file
 *
 * @param file: The file to determine the location
 * @return: The content URI
 */
public fun Context.getContentUri(file: File?): Uri? {
    if (file == null) return null

    return try {
        // The authority must match a FileProvider declared for this app, and the file must lie
        // under one of that provider's configured paths; otherwise getUriForFile throws and null
        // is returned.
        FileProvider.getUriForFile(this, applicationContext.packageName + ".com.salesforce.android.smi.ui", file)
    } catch (exception: Exception) {
        logger.log(Level.WARNING, "Failed to get content URI: ${exception.message}")
        null
    }
}

/**
 * Suspending function for creating a new file URI
 *
 * @param fileName: The filename to use for the new file
 * @param ext: The extension to use for the new file
 * @return: The URI to the new file
 */
public suspend fun Context.createFileUri(
    fileName: String = generateFileName(),
    ext: String = "jpg"
): Uri? {
    return withContext(Dispatchers.IO) {
        try {
            // A failing getContentUri already yields null. This catch covers directory creation.
            getContentUri(File(createDir(), "$fileName.$ext"))
        } catch (exception: Exception) {
            logger.log(Level.WARNING, "Failed to create new photo URI: ${exception.message}")
            null
        }
    }
}

/**
 * Get the mime type of the given media file
 *
 * @param uri: The uri for identifying the file
 * @return: The mime type for this uri
 */
internal fun Context.mimeTypeOf(uri: Uri): String? {
    return applicationContext.contentResolver.getType(uri)
}

/**
 * Allows access to sharing one file to some other Android app
 *
 * @param file: The file to share
 * @param name: The name given to the file if intent chooser is displayed
 */
public fun Context.shareFile(file: File, name: String = file.name) {
    val contentUri = getContentUri(file)
    if (contentUri != null) {
        shareFile(contentUri, name)
    } else {
        logger.log(Level.WARNING, "Failed to share content URI")
    }
}

/**
 * Suspending function for copying the content behind a [Uri] to a file in the application specific files directory
 *
 * @param uri: The uri to read from
 * @param fileName: The target file name, generated from the mime type if not given
 * @return: The newly created file including the uri contents
 */
public suspend fun Context.writeToFile(uri: Uri, fileName: String? = null): File? {
    return withContext(Dispatchers.IO) {
        try {
            val fallbackFileName = String.format(generateFileName(), System.currentTimeMillis())
            // This is null when the MIME type is null or unknown, and the template then writes it
            // as the text "null".
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeTypeOf(uri))
            // openInputStream may return null, and the stream overload then returns null.
            val stream = applicationContext.contentResolver.openInputStream(uri)
            writeToFile(stream, fileName ?: "$fallbackFileName.$extension")
        } catch (e: Exception) {
            logger.log(Level.WARNING, "failed to convert uri to file: ${e.message}")
            null
        }
    }
}

/**
 * Suspending function for writing an input stream to file in the application specific files directory
 *
 * @param inputStream: The InputStream to read from and write to the new file
 * @param fileName: The target file name
 * @return: The newly created file including the stream contents
 */
public suspend fun Context.writeToFile(inputStream: InputStream?, fileName: String): File? {
    return withContext(Dispatchers.IO) {
        try {
            // A null stream returns null before any file is created.
            if (inputStream == null) return@withContext null

            val bitmapFile = File(createDir(), fileName)
            writeToFile(inputStream, bitmapFile.outputStream())

            bitmapFile
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            null
        }
    }
}

/**
 * Allows access to saving a media file to an appropriate media directory in the Android external file system
 *
 * @param file: The file to save
 */
public suspend fun Context.saveMedia(file: File): Uri? {
    return withContext(Dispatchers.IO) {
        try {
            FileUtil.createDirectory(this@saveMedia)
            val mimeType: String? = FileUtil.getMimeType(file)
            // Only image MIME types go to Pictures. A null or any other type goes to Downloads.
            val shouldCreateShared = mimeType?.contains("image/") ?: false
            val mediaDirectory = if (shouldCreateShared) {
                Environment.DIRECTORY_PICTURES
            } else {
                Environment.DIRECTORY_DOWNLOADS
            }

            BuildUtil.ifBuildAtLeast(
                Build.VERSION_CODES.Q,
                {
                    contentResolver?.let { resolver ->
                        val contentUri = if (shouldCreateShared) {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else {
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        }
                        val downloadInfo = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, file.nameWithoutExtension)
                            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                            put(MediaStore.MediaColumns.RELATIVE_PATH, mediaDirectory)
                        }
                        // A failed insert yields null. If no output stream opens, the inserted URI
                        // is still returned with nothing written to it.
                        resolver.insert(contentUri, downloadInfo)?.also { uri ->
                            resolver.openOutputStream(uri)?.also {
                                writeToFile(FileInputStream(file), it)
                            }
                        }
                    }
                },
                {
                    @Suppress("DEPRECATION")
                    val mediaOutputFolder = Environment.getExternalStoragePublicDirectory(mediaDirectory)
                    // A file with the same name in the public directory is truncated and
                    // overwritten.
                    val destinationFile = File(mediaOutputFolder, file.name)
                    FileInputStream(file).also {
                        writeToFile(it, FileOutputStream(destinationFile))
                    }
                    Uri.fromFile(destinationFile)
                }
            )
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Save media failed: ${e.message}")
            null
        }
    }
}

private suspend fun writeToFile(inputStream: InputStream?, fileOutputStream: OutputStream): Unit? {
    return withContext(Dispatchers.IO) {
        try {
            if (inputStream == null) return@withContext null

            // A stream that is already buffered is reused rather than wrapped a second time.
            val bufferedInputStream = (inputStream as? BufferedInputStream) ?: inputStream.buffered()
            bufferedInputStream.use { bufferedStream ->
                fileOutputStream.use { outputStream ->
                    outputStream.write(bufferedStream.readBytes())
                }
            }
            inputStream.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            throw e
        }
    }
}

public fun Context.shareFile(contentUri: Uri, name: String) {
    try {
        Intent(Intent.ACTION_SEND)
            .apply {
                type = contentResolver.getType(contentUri)
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                // Adding with + matches a bitwise or only while the bit is still unset.
                flags = flags + Intent.FLAG_GRANT_READ_URI_PERMISSION
                flags = flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Provide read access to content provider URI
                clipData = ClipData(name, arrayOf(type), ClipData.Item(contentUri))
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }.also {
                // The chooser intent carries the target's grant flags and clip data, so the chosen
                // app keeps read access.
                startActivity(Intent.createChooser(it, name))
            }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to share file ${e.message}")
    }
}

/**
 * Creates an application specific content directory
 *
 * @param dir: The child directory of the application directory
 * @return: The new File based on provided values
 */
internal fun Context.createDir(dir: String = "smi"): File {
    return File(filesDir, dir).apply {
        // mkdir creates only the last level, which works because filesDir already exists. An
        // existing directory is simply reused.
        mkdir()
    }
}

/**
 * Generate an appropriately unique file name based on a random UUID and the current time
 *
 * @return: A unique application specific file name
 */
private fun generateFileName(): String {
    val uuid: UUID = UUID.randomUUID()
    // Name length is the 36-character UUID, one dash and 23 time characters, so 60 characters
    // before the extension. The time includes milliseconds.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault())
    val time = dateFormat.format(Date().time)

    return "$uuid-$time"
}
