/*
 * Shows a PDF file as a vertically paged list of full-size pages, each in an AttachmentViewport
 * that reports zoom changes. PdfPager reads the page count, builds a pager over it, and wraps each
 * page's zoom callback so user paging turns off while a page is zoomed. PdfPage turns a page index
 * into a page reference for the viewport.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asPdfPageReference
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getPdfPageCount
import java.io.File

@Composable
internal fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit = {},
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // Paging is only allowed while the current page is not zoomed in
    var enablePager by remember { mutableStateOf(true) }
    // A null page count is treated as zero, and with zero pages no pager is composed at all.
    val pdfPageCount = file.getPdfPageCount() ?: 0

    if (pdfPageCount > 0) {
        VerticalPager(
            modifier = modifier.background(color = Color.White),
            state = rememberPagerState { pdfPageCount },
            userScrollEnabled = enablePager,
        ) { page ->
            val updatedSetParentZoomLevel = remember(onZoomChanged) { { zoomLevel: Float ->
                enablePager = zoomLevel == 1f
                // The shared pager flag is set before the caller's callback runs: a zoom of 1.5f
                // disables scrolling, and only exactly 1f re-enables it.
                onZoomChanged(zoomLevel)
            }}
            // Page indices start at zero, so page 0 gets the description suffix " - 0"; with no
            // description passed, none is set.
            PdfPage(
                file = file,
                pageNumber = page,
                onZoomChanged = updatedSetParentZoomLevel,
                onClick = onClick,
                contentDescription = contentDescription?.plus(" - $page")
            )
        }
    }
}

@Composable
private fun PdfPage(
    file: File,
    pageNumber: Int,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    // The page reference is built from the current Context, the file and the zero-based page
    // index.
    AttachmentViewport(
        modifier = Modifier.fillMaxSize(),
        attachment = LocalContext.current.asPdfPageReference(file, pageNumber),
        onZoomChanged = onZoomChanged,
        onClick = onClick,
        contentDescription = contentDescription,
    )
}
