/*
 * Two composables show one attachment full-screen with pinch zoom and panning but no rotation.
 * Each wraps AttachmentRendering in a centered, full-size BoxWithConstraints and sizes the
 * renderer from that box's maximum constraints. The renderer's transform callback is reduced to
 * the zoom factor alone before it reaches the caller.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering

import java.io.File

/**
 * Overload for a local File; apart from the data type it matches the overload taking Any? below.
 */
@Composable
fun AttachmentViewport(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) = AttachmentPreviewContainer(modifier) {
    // The callback is remembered keyed on onZoomChanged, so a new adapter is built only when the
    // caller supplies a new callback; the offset and rotation arguments are ignored.
    AttachmentRendering(
        viewportSize = IntSize(constraints.maxWidth, constraints.maxHeight),
        data = file,
        placeholder = null,
        contentDescription = contentDescription,
        enableZoom = true,
        enableRotate = false,
        enablePan = true,
        onTransformChanged = remember(onZoomChanged) { { zoom: Float, _: Offset, _: Float -> onZoomChanged(zoom) } },
        onClick = onClick,
    )
}

/**
 * Passes attachment through unchanged, null included, so AttachmentRendering decides what it can
 * draw.
 */
@Composable
fun AttachmentViewport(
    modifier: Modifier = Modifier,
    attachment: Any?,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) = AttachmentPreviewContainer(modifier) {
    AttachmentRendering(
        viewportSize = IntSize(constraints.maxWidth, constraints.maxHeight),
        data = attachment,
        placeholder = null,
        contentDescription = contentDescription,
        enableZoom = true,
        enableRotate = false,
        enablePan = true,
        onTransformChanged = remember(onZoomChanged) { { zoom: Float, _: Offset, _: Float -> onZoomChanged(zoom) } },
        onClick = onClick,
    )
}

// Full-size box centering its content, exposing the available constraints to it.
@Composable
private fun AttachmentPreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) = BoxWithConstraints(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
    content = content,
)
