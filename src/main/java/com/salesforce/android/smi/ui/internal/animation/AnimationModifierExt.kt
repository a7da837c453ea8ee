package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Creates a shimmer background effect that animates a gradient from edge to edge.
 *
 * @param color The base color to apply to the gradient. The gradient will use this color
 *   with varying alpha values defined by [gradientScale].
 *
 * @param shape The shape of the background. Defaults to rounded corners with a radius
 *   defined by [SMIDimens.Radius.dp16].
 *
 *   Example:
 *   ```
 *   .shimmerBackground(
 *       shape = RoundedCornerShape(0.dp),
 *       color = red
 *   )
 *   ```
 *
 * @param gradientScale A list of alpha values that define the intensity and movement of the gradient.
 *   The list should start with `1f` and use small deltas (greater than `0f` and less than `1f`) for smooth transitions.
 *   The default is `listOf(1f, 0.5f, 0.3f, 0.5f, 1f)`, which creates a balanced, wave-like effect.
 *
 *   Example:
 *   ```
 *   gradientScale = listOf(1f, 0.9f, 0.8f, 0.7f, 0.6f)
 *   ```
 *
 * @param repeatMode The repeat mode for the animation. Determines whether the animation restarts or reverses
 *   each cycle. The default is [RepeatMode.Restart].
 *
 * @param shimmerWidth The width of the shimmer effect. This defines how far the gradient spreads during the animation,
 *   with larger values creating a wider effect. Defaults to 500.
 *
 * @param shimmerAngle The angle of the shimmer effect in degrees. Adjusts the tilt of the gradient. Defaults to 45 degrees.
 *
 * @param durationMillis The duration of the shimmer effect animation, in milliseconds. Larger values create a slower effect.
 *   Defaults to 1000ms.
 */
fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp16),
    gradientScale: List<Float> = listOf(1f, 0.5f, 0.3f, 0.5f, 1f),
    repeatMode: RepeatMode = RepeatMode.Restart,
    shimmerWidth: Int = 500,
    shimmerAngle: Float = 45f,
    durationMillis: Int = 1000
): Modifier = composed {
    // With the defaults this is 500 + 1000 = 1500, so the animated value runs from 0 to 1500 over
    // one cycle.
    val shimmerSizePx = shimmerWidth + durationMillis.toFloat()

    // Inside composed, each element using this modifier gets its own transition. Separate shimmers
    // therefore do not run in sync.
    val infiniteTransition = rememberInfiniteTransition("ShimmerEffectAnimation")
    val currentTransitionState = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = shimmerSizePx,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = repeatMode
        ),
        label = "ShimmerEffectAnimation"
    )
    // Each entry replaces the alpha of color, giving one gradient stop per entry. With the default
    // list that is five stops.
    val gradient = gradientScale.map { alpha -> color.copy(alpha = alpha) }

    // The gradient band is shimmerWidth wide and trails the animated value. With the defaults it
    // starts at x = -500 to 0 and ends at x = 1000 to 1500.
    val from = Offset(currentTransitionState.value - shimmerWidth, 0f)
    // shimmerAngle is used directly as the end point's y offset in pixels. With 45, the end sits
    // 45 px below the start.
    val to = Offset(currentTransitionState.value, shimmerAngle)

    // Reading the animated value here recomposes this modifier on every animation frame.
    background(
        shape = shape,
        brush = Brush.linearGradient(
            colors = gradient,
            start = from,
            end = to,
        )
    )
}
