/*
 * Renders image attachments through Coil's AsyncImage, with an optional overload that adds
 * double-tap and multi-pointer zoom, rotate and pan. That overload keeps scale, rotation and
 * offset in remembered state. It feeds each gesture through handleZoom, handleRotate and
 * handlePan, in that order, applies the result with graphicsLayer and reports it through
 * onTransformChanged. When every transform is disabled it hands off to the plain overload. Both
 * overloads tint the image with the chat feed placeholder background until Coil reports a
 * successful load.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.salesforce.android.smi.ui.internal.common.domain.extensions.detectMultiplePointerTransformGestures
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.imageLoader
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import androidx.compose.material3.MaterialTheme

/**
 * Utility to render supported attachment types.
 * Only images are supported.
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    data: Any?,
    scale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
    enableZoom: Boolean,
    enableRotate: Boolean,
    enablePan: Boolean,
    viewportSize: IntSize,
    onTransformChanged: ((scale: Float, offset: Offset, rotation: Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxScale: Float = 4f,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true only in onSuccess, so while loading or after an error the placeholder or error
    // painter stays tinted.
    val isImageLoaded = remember { mutableStateOf(false) }
    // With every transform disabled, the plain overload draws the image with the given
    // placeholder and error painters.
    if (!enableZoom && !enableRotate && !enablePan) {
        AttachmentRendering(
            modifier = modifier,
            data = data,
            scale = scale,
            placeholder = placeholder,
            error = error,
            contentDescription = contentDescription,
        )
        return
    }
    val context = LocalContext.current
    val viewportWidth = viewportSize.width
    val viewportHeight = viewportSize.height
    // A scale of 1 means unzoomed; the double-tap handler and the gesture predicate both treat
    // anything above 1 as zoomed in.
    val scaleState = remember { mutableFloatStateOf(1f) }
    val rotationState = remember { mutableFloatStateOf(0f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    // Filled by onSizeChanged at the end of the modifier chain; handlePan reads it to bound the
    // offset, and it is zero until the first layout.
    val imageSizeState = remember { mutableStateOf(IntSize.Zero) }
    // Notify parent about transform changes
    LaunchedEffect(scaleState.floatValue, rotationState.floatValue, offsetState.value) {
        // Keyed on all three values, so it runs again whenever any of them changes, and once on
        // first composition with scale 1, offset zero and rotation 0.
        onTransformChanged?.invoke(
            scaleState.floatValue,
            offsetState.value,
            rotationState.floatValue,
        )
    }
    val imageLoader = context.imageLoader

    val imageModifier = Modifier
        .fillMaxSize()
        .clipToBounds()
        .combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onDoubleClick = remember(maxScale) {
                {
                    // When zoomed, a double tap resets rotation, offset and scale together.
                    // Otherwise it doubles the scale, clamped to maxScale: 1 becomes 2, or 1.5 if
                    // maxScale is 1.5.
                    if (scaleState.floatValue > 1f) {
                        rotationState.floatValue = 0f
                        offsetState.value = Offset.Zero
                        scaleState.floatValue = 1f
                    } else {
                        scaleState.floatValue = (scaleState.floatValue * 2).coerceIn(1f, maxScale)
                    }
                }
            },
            onClick = remember(onClick) { { onClick() } },
        )
        .graphicsLayer(
            scaleX = scaleState.floatValue,
            scaleY = scaleState.floatValue,
            translationX = offsetState.value.x,
            translationY = offsetState.value.y,
            rotationZ = rotationState.floatValue,
        )
        .pointerInput(enableZoom, enableRotate, enablePan, maxScale, viewportWidth, viewportHeight) {
            // The predicate is true only when the image is already zoomed or exactly two pointer
            // changes are present. Zoom is applied before pan, so handlePan scales the pan by the
            // new scale.
            detectMultiplePointerTransformGestures(
                predicate = { scaleState.floatValue > 1f || it.changes.count() == 2 },
                shouldConsume = true,
                onGesture = { _, pan, zoom, rotation ->
                    scaleState.floatValue =
                        handleZoom(enableZoom, scaleState.floatValue, zoom, maxScale)

                    rotationState.floatValue =
                        handleRotate(enableRotate, rotationState.floatValue, rotation)

                    offsetState.value = handlePan(
                        enablePan,
                        offsetState.value,
                        pan,
                        scaleState.floatValue,
                        imageSizeState.value,
                        viewportWidth,
                        viewportHeight,
                    )
                },
            )
        }
        .onSizeChanged { intSize -> imageSizeState.value = intSize }

    AsyncImage(
        model = data?.let {
            ImageRequest.Builder(context)
                .data(data)
                .crossfade(enable = true)
                .build()
        },
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = imageModifier,
        placeholder = placeholder,
        error = error,
        onSuccess = { isImageLoaded.value = true },
        contentScale = scale,
        colorFilter = if (!isImageLoaded.value) {
            // Until a load succeeds, this tint recolours the placeholder or error painter.
            ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground)
        } else {
            null
        },
    )
}

/**
 * Draws the image with no gesture handling. Its default scale is FillWidth, not the Fit used by
 * the transform overload. It applies the same load-state tint.
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    data: Any?,
    scale: ContentScale = ContentScale.FillWidth,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
) {
    val isImageLoaded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val imageLoader = context.imageLoader
    AsyncImage(
        model = data?.let {
            ImageRequest.Builder(context)
                .data(data)
                .crossfade(enable = true)
                .build()
        },
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        onSuccess = { isImageLoaded.value = true },
        contentScale = scale,
        colorFilter = if (!isImageLoaded.value) {
            ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground)
        } else {
            null
        },
    )
}

/**
 * The pan is multiplied by scale, so a 10px drag at scale 2 moves the offset by 20. Each axis
 * bound is (image − (viewport − image)/2) × (scale − 1)/2. For example, an 800px-high image in a
 * 1200px viewport at scale 2 gives (800 − 200) × 1/2 = 300, so y stays within −300..300. At scale
 * 1 both bounds are 0, which pins the image in place.
 */
private fun handlePan(
    enablePan: Boolean,
    current: Offset,
    pan: Offset,
    scale: Float,
    imageSize: IntSize,
    viewportWidth: Int,
    viewportHeight: Int,
): Offset {
    if (enablePan) {
        val newOffset = current + pan * scale
        val maxXOffset =
            (imageSize.width - (viewportWidth - imageSize.width) / 2f) * (scale - 1) / 2f
        val maxYOffset =
            (imageSize.height - (viewportHeight - imageSize.height) / 2f) * (scale - 1) / 2f
        // If the computed max is negative, the min is forced to 0 and the max is raised to 0. This
        // keeps coerceIn's lower bound no greater than its upper bound, so the axis collapses to
        // exactly 0 instead of throwing.
        val minXOffset =
            (-maxXOffset).coerceAtMost(0f)
        val minYOffset =
            (-maxYOffset).coerceAtMost(0f)

        return Offset(
            x = newOffset.x.coerceIn(minXOffset, maxXOffset.coerceAtLeast(0f)),
            y = newOffset.y.coerceIn(minYOffset, maxYOffset.coerceAtLeast(0f)),
        )
    }

    return current
}

/**
 * Multiplies the current scale by the gesture's zoom factor and clamps the result to 1..maxScale.
 * Current 3 with zoom 1.5 and max 4 gives 4.5, clamped to 4. A pinch that would go below 1 stops
 * at 1.
 */
private fun handleZoom(
    enableZoom: Boolean,
    currentScale: Float,
    zoom: Float,
    maxScale: Float,
) = if (enableZoom) {
    (currentScale * zoom).coerceIn(1f, maxScale)
} else {
    currentScale
}

/**
 * Adds the gesture rotation to the running total with no wrapping, so the value can grow past a
 * full turn. Only a double-tap reset returns it to 0.
 */
private fun handleRotate(
    enableRotate: Boolean,
    currentRotation: Float,
    rotation: Float,
) = if (enableRotate) {
    currentRotation + rotation
} else {
    currentRotation
}
