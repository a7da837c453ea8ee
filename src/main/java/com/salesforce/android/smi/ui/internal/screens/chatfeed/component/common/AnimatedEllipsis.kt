package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/** [AnimatedEllipsis] renders 3 animated dots with default [color] of 'MaterialTheme.branding.chatFeed.typingIndicatorText' */
@Composable
internal fun AnimatedEllipsis(
    size: Dp = SMIDimens.Icon.dp20,
    color: Color = MaterialTheme.branding.chatFeed.typingIndicatorText,
    durationMillis: Int = 500
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            startOffset = StartOffset(offsetMillis = 0),
        )
        // Staggers the dots by half a duration each. With the default 500 ms, the starts are 0,
        // 250 and 500 ms, so the third dot is half a Reverse cycle (1000 ms) behind the first.
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            startOffset = StartOffset(offsetMillis = durationMillis / 2),
        )
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            startOffset = StartOffset(offsetMillis = durationMillis),
        )
    }
}

/**
 * Internal [AnimatedDot] composable that contains an infinite loop that starts animation from [startAlpha]
 * to [endAlpha]
 *
 * @param color of the dot
 * @param size of the dot
 * @param durationMillis for completion of a single animation
 * @param startAlpha start alpha value of the animation
 * @param endAlpha end alpha value of the animation
 * @param startOffset Offset from the beginning of the animation or from the end if playing is reversed. This can be
 *                    configured to stagger animation of more than one items
 */
@Composable
private fun AnimatedDot(
    modifier: Modifier = Modifier,
    color: Color,
    size: Dp,
    durationMillis: Int,
    startAlpha: Float = 1f,
    endAlpha: Float = 0.4f,
    startOffset: StartOffset = StartOffset(offsetMillis = 0)
) {
    // The target starts at startAlpha so the first frame shows the dot fully at that value. The
    // animation only begins when the target changes.
    val targetValue = remember { mutableFloatStateOf(startAlpha) }
    val alpha = animateFloatAsState(
        targetValue.floatValue,
        infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = startOffset,
        ),
        label = "TypingIndicatorAnimation"
    )
    // Keyed on Unit, so the flip to endAlpha runs once when the dot enters composition, not on
    // recompositions. Without it, target and current value match and the dot never animates.
    LaunchedEffect(key1 = Unit) {
        targetValue.floatValue = endAlpha
    }
    // Padding sits inside the size, so the circle is smaller than the slot. With 20 dp and 4 dp
    // padding, the circle is 12 dp across.
    Canvas(modifier = modifier
        .size(size)
        .padding(SMIDimens.Padding.dp4), onDraw = {
        drawCircle(color = color.copy(alpha = alpha.value))
    })
}
