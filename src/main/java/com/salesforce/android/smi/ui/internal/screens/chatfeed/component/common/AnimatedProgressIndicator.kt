/*
 * Draws a branded loading spinner made of two concentric arcs that turn in opposite directions
 * forever. One infinite transition drives two linear angle animations, 0 to 360 and 360 to 0, each
 * lasting `duration` milliseconds. These set the start angles of a 270° outer arc and a 180° inner
 * arc, drawn on two canvases centered in a Box.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * `duration` is the time in milliseconds for one full turn of each arc.
 */
@Composable
fun AnimatedProgressIndicator(duration: Int = 2500) {
    val infiniteTransition = rememberInfiniteTransition(label = "PROGRESS_INDICATOR")

    val branding = MaterialTheme.branding.chatFeed

    // Linear easing with Restart hides the jump from 360 back to 0, since both angles draw the
    // same arc, so the turn looks steady. With 2500 ms, the outer arc starts at 90° after 625 ms.
    val rotation by infiniteTransition.animateFloat(
        0f,
        360f,
        animationSpec = infiniteRepeatable(
            animation = tween(duration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "PROGRESS_INDICATOR",
    )

    // Same timing but reversed, so the inner arc turns counterclockwise at the same speed.
    val rotationReverse by infiniteTransition.animateFloat(
        360f,
        0f,
        animationSpec = infiniteRepeatable(
            animation = tween(duration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "PROGRESS_INDICATOR",
    )

    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .size(SMIDimens.Icon.dp32)
                .padding(SMIDimens.Padding.dp2),
        ) {
            // Angles are in degrees clockwise from three o'clock, and the 90° gap makes the
            // turning visible. The stroke width of 8 is in pixels, not dp.
            drawArc(
                color = branding.progressIndicatorIconOuter,
                startAngle = rotation,
                sweepAngle = 270f,
                useCenter = false,
                style = Stroke(width = 8f, cap = StrokeCap.Square),
            )
        }

        // The smaller canvas sits inside the outer ring because the Box centers both.
        Canvas(
            modifier = Modifier
                .size(SMIDimens.Icon.dp20)
                .padding(SMIDimens.Padding.dp2),
        ) {
            drawArc(
                color = branding.progressIndicatorIconInner,
                startAngle = rotationReverse,
                sweepAngle = 180f,
                useCenter = false,
                style = Stroke(width = 8f, cap = StrokeCap.Square),
            )
        }
    }
}
