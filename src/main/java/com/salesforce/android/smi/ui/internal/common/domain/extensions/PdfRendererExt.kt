/*
 * Counts pages and renders single pages of PDF documents into Drawables with the platform
 * PdfRenderer. A file or content Uri is opened as a read-only descriptor and wrapped in a
 * renderer. One page is opened, sized by toScaledSize, drawn into an ARGB_8888 bitmap and returned
 * as a BitmapDrawable. Failures along the way are caught and become null instead of an exception,
 * and the renderer is closed after use.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import coil3.size.Dimension
import coil3.size.Size
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A decimal megabyte, so the 30 MB limit means 30,000,000 bytes.
 */
private val MB_TO_BYTES = 10.0.pow(6.0)

/**
 * ARGB_8888 takes 4 bytes per pixel, which drives the size check in renderPdfPage.
 */
private val bitmapConfig = Bitmap.Config.ARGB_8888

private val logger = Logger.getLogger("PdfRendererExt")

internal fun File.getPdfPageCount(): Int? {
    // Null when the file can't be opened or isn't a readable PDF.
    val pdfRenderer = openPdfRenderer(this) ?: return null
    val pageCount = pdfRenderer.pageCount
    pdfRenderer.safeClose()
    return pageCount
}

internal fun Context.asPdfPageReference(file: File, pageNumber: Int): PdfPageReference? =
    getContentUri(file)?.let { PdfPageReference(uri = it, pageNumber = pageNumber) }

internal fun Uri.asPdfPageReference(pageNumber: Int): PdfPageReference =
    PdfPageReference(uri = this, pageNumber = pageNumber)

internal suspend fun Context.renderPdfPage(
    pdfPageReference: PdfPageReference,
    requestedSize: Size,
): Drawable? = withContext(Dispatchers.IO) {
    val pdfRenderer = openPdfRenderer(this@renderPdfPage, pdfPageReference.uri)
        ?: return@withContext null

    // The finally closes the renderer on every exit, including the early null return when the page
    // can't be opened.
    try {
        val page = pdfRenderer.safeOpenPage(pdfPageReference.pageNumber)
            ?: return@withContext null

        return@withContext renderPdfPage(page, requestedSize)
    } finally {
        pdfRenderer.safeClose()
    }
}

private fun openPdfRenderer(context: Context, uri: Uri): PdfRenderer? =
    try {
        // A descriptor that isn't a PDF is closed by toPdfRendererOrClose, and the rethrown error
        // becomes null here.
        context.contentResolver.openFileDescriptor(uri, "r")?.toPdfRendererOrClose()
    } catch (_: Exception) {
        null
    }

private fun openPdfRenderer(file: File): PdfRenderer? =
    try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            ?.toPdfRendererOrClose()
    } catch (_: Exception) {
        null
    }

/**
 * On failure no renderer exists to own the descriptor, so it is closed here before rethrowing; on
 * success the renderer owns it.
 */
private fun ParcelFileDescriptor.toPdfRendererOrClose(): PdfRenderer =
    try {
        PdfRenderer(this)
    } catch (e: Exception) {
        close()
        throw e
    }

/**
 * An out-of-range index makes openPage throw, which is turned into null.
 */
private fun PdfRenderer.safeOpenPage(index: Int): PdfRenderer.Page? =
    try {
        logger.log(Level.INFO, "Opened page: $index")
        openPage(index)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to open page: ${e.message}")
        null
    }

private fun PdfRenderer.safeClose() {
    try {
        close()
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to close PdfRenderer: ${e.message}")
    }
}

private fun PdfRenderer.Page.safeClose() {
    try {
        close()
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to close Page: ${e.message}")
    }
}

private suspend fun Context.renderPdfPage(
    page: PdfRenderer.Page,
    requestedSize: Size,
    maxFileSize: Int = 30,
): Drawable? = withContext(Dispatchers.IO) {
    try {
        val scaledSize = toScaledSize(requestedSize, page)
        // A dimension that isn't Pixels becomes 0, and a zero width or height makes createBitmap
        // throw, so the catch returns null.
        val bitmap = Bitmap.createBitmap(
            (scaledSize.width as? Dimension.Pixels)?.px ?: 0,
            (scaledSize.height as? Dimension.Pixels)?.px ?: 0,
            bitmapConfig
        )
        runBlocking {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
        logger.log(Level.INFO, "Closed page: ${page.index}")
        // The page is closed before the caller closes the renderer in its finally.
        page.safeClose()

        // Here allocationByteCount is width*height*4. For example, 2000x3000 gives 24,000,000
        // bytes (24 MB), which passes the default 30 MB limit, while 3000x3000 gives 36 MB and is
        // rejected.
        val fileSize = bitmap.allocationByteCount / MB_TO_BYTES
        logger.log(Level.INFO, "Bitmap fileSize: $fileSize MB")
        logger.log(Level.INFO, "Bitmap resolution: ${bitmap.width}x${bitmap.height}")
        // The exception is caught just below, so an oversized bitmap is logged and yields null.
        if (fileSize > maxFileSize) {
            throw Exception("Generated bitmap too large: $fileSize MB")
        } else {
            BitmapDrawable(resources, bitmap)
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, e.message)
        null
    }
}

/**
 * Scales the page size to the requested pixel bounds while keeping its aspect ratio. Sizes are
 * truncated to whole pixels by toInt.
 */
internal fun Context.toScaledSize(requestedSize: Size, page: PdfRenderer.Page): Size {
    val requestedHeight = requestedSize.height
    val requestedWidth = requestedSize.width
    return when {
        // For a 600x800 page requested at 300x300, the factors are 0.5 and 0.375, and the smaller
        // one gives 225x300.
        requestedHeight is Dimension.Pixels && requestedWidth is Dimension.Pixels -> {
            // Fit the page inside both requested bounds
            val scaleFactor = min(
                requestedWidth.px.toFloat() / page.width,
                requestedHeight.px.toFloat() / page.height
            )
            Size(
                width = (page.width * scaleFactor).toInt(),
                height = (page.height * scaleFactor).toInt()
            )
        }

        requestedHeight is Dimension.Pixels -> {
            val scaleFactor = requestedHeight.px.toFloat() / page.height
            Size(
                width = (page.width * scaleFactor).toInt(),
                height = requestedHeight.px
            )
        }

        requestedWidth is Dimension.Pixels -> {
            val scaleFactor = requestedWidth.px.toFloat() / page.width
            Size(
                width = requestedWidth.px,
                height = (page.height * scaleFactor).toInt()
            )
        }

        else -> {
            // With no pixel bound, the display height is used. For example, a 2400 px screen and a
            // 600x800 page give 1800x2400.
            val heightPixels = resources.displayMetrics.heightPixels
            val scaleFactor = heightPixels.toFloat() / page.height
            Size(
                width = (page.width * scaleFactor).toInt(),
                height = heightPixels
            )
        }
    }
}
