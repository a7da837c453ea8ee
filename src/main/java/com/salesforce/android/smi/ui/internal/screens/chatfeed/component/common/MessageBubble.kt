package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * The core bubble composable used to present the content of a chat entry.
 *
 * This relies on the [EntryFocusState] to differentiate entries which should be highlighted.
 * A highlighted bubble starts with its highlight colors and fades back to its regular colors.
 *
 * @param isLocal An indicator that this is being presented as if the user is speaking.
 * @param entryId The chat entry identifier used to look up its highlight state in the [EntryFocusState].
 * @param colors The colors used to represent both regular and highlighted states.
 * @param leadingContent Optional content to display before the bubble content.
 * @param contentPadding The padding added within the bubble surface.
 * @param contentSpacedBy The spacing used between [leadingContent] and [content].
 * @param useIntrinsicSize When true this will apply the [Modifier.height] of [IntrinsicSize.Max] to ensure that
 *     the leading content and the content are constrained by the tallest element present.
 * @param shape Shape of content bubble.
 */
@Composable
fun MessageBubble(
    modifier: Modifier = Modifier,
    isLocal: Boolean,
    entryId: String,
    colors: BubbleColors = if (isLocal) defaultOutboundColors() else defaultInboundColors(),
    leadingContent: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues =
        messageBubbleDefaultContentPadding(),
    contentSpacedBy: Dp = SMIDimens.zero,
    useIntrinsicSize: Boolean = true,
    shape: Shape = getBubbleShape(isLocal),
    content: @Composable () -> Unit,
) {
    // Fetches the highlight state for this particular entry.
    val focusState = LocalEntryFocusState.current
    val shouldAnimate = focusState.rememberAnimatedState(entryId)

    // Keyed on shouldAnimate.value, so a change in highlight state rebuilds the Animatable from
    // the matching start color instead of keeping its last animated value.
    val bubbleBorder =
        remember(shouldAnimate.value) {
            Animatable(
                if (shouldAnimate.value) colors.containerOutlineHighlightColor else colors.containerOutlineColor
            )
        }

    // Recreated under the same key as bubbleBorder so that all three colors restart together.
    val bubbleColor =
        remember(shouldAnimate.value) {
            Animatable(if (shouldAnimate.value) colors.containerHighlightColor else colors.containerColor)
        }

    // Recreated under the same key as bubbleBorder so that all three colors restart together.
    val bubbleContentColor =
        remember(shouldAnimate.value) {
            Animatable(if (shouldAnimate.value) colors.contentHighlightColor else colors.contentColor)
        }

    // Width follows the live border color. It is 3dp only while the entry is highlighted and the
    // border still equals the highlight outline color, and drops toward 1dp once the fade moves
    // the border off it. A bubble that is not highlighted always uses 1dp.
    val strokeSize by animateDpAsState(
        targetValue =
            if (shouldAnimate.value && bubbleBorder.value == colors.containerOutlineHighlightColor) {
                SMIDimens.Stroke.dp3
            } else {
                SMIDimens.Stroke.dp1
            },
        label = "highlightAnimation",
    )

    MessageContainer(isLocal) {
        Surface(
            modifier =
                modifier.semantics {
                    testTag = "MESSAGE_BUBBLE_SURFACE_TEST_TAG"
                },
            shape = shape,
            color = bubbleColor.value,
            contentColor = bubbleContentColor.value,
            border = BorderStroke(strokeSize, bubbleBorder.value),
        ) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so leading content can
            // stretch to the bubble content's height.
            Row(
                modifier =
                    Modifier.then(
                        if (useIntrinsicSize) Modifier.height(IntrinsicSize.Max) else Modifier
                    ),
                horizontalArrangement = Arrangement.spacedBy(contentSpacedBy),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading content sits outside contentPadding, directly against the surface edge.
                leadingContent?.invoke()
                Box(
                    modifier = Modifier.padding(contentPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    content()
                }
            }
        }
    }

    // After a start delay, fades the highlight colors back to the regular colors and marks the entry as animated.
    LaunchedEffect(shouldAnimate.value) {
        if (shouldAnimate.value) {
            // The highlight holds for 2000 ms before fading, so setAnimated(true) runs about 5000
            // ms after the start (2000 ms delay + 3000 ms fade).
            delay(2000L)
            // The three fades run in parallel. awaitAll resumes only after every fade completes,
            // and a cancelled fade cancels the wait.
            awaitAll(
                async {
                    bubbleBorder.animateTo(
                        colors.containerOutlineColor,
                        animationSpec = tween(3000),
                    )
                },
                async {
                    bubbleColor.animateTo(
                        colors.containerColor,
                        animationSpec = tween(3000),
                    )
                },
                async {
                    bubbleContentColor.animateTo(
                        colors.contentColor,
                        animationSpec = tween(3000),
                    )
                },
            )
            // Reached only after all three colors have returned to their regular values.
            focusState.setAnimated(true)
        }
    }
}

/**
 * Local messages align to the end with 64dp start padding. Remote messages mirror this, leaving
 * 64dp free at the end.
 */
@Composable
private fun MessageContainer(
    isLocal: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // Messages occupy the width and only leave space for the content.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    start = if (isLocal) SMIDimens.Padding.dp64 else SMIDimens.zero,
                    end = if (isLocal) SMIDimens.zero else SMIDimens.Padding.dp64,
                ),
        horizontalArrangement = if (isLocal) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        content()
    }
}

/**
 * Defaults to 12dp on every side. Individual sides can be overridden by name.
 */
fun messageBubbleDefaultContentPadding(
    start: Dp = SMIDimens.Padding.dp12,
    top: Dp = SMIDimens.Padding.dp12,
    end: Dp = SMIDimens.Padding.dp12,
    bottom: Dp = SMIDimens.Padding.dp12,
) = PaddingValues(start, top, end, bottom)

/**
 * Helper method to return a [BubbleColors] to use as an 'outbound' set of colors with the primary
 * container differences
 */
@Composable
fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.sentBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    searchHighlightBorderColor: Color =
        MaterialTheme.branding.options.messageSearchHighlightBorderUser,
    searchHighlightTextColor: Color =
        MaterialTheme.branding.options.messageSearchHighlightTextUser,
    searchHighlightBackgroundColor: Color =
        MaterialTheme.branding.options.messageSearchHighlightBackgroundUser,
): BubbleColors {
    // Outline and disabled colors are not passed, so they take whatever defaults BubbleColors
    // declares; the search colors fill the highlight slots.
    return BubbleColors(
        containerColor = containerColor,
        contentColor = contentColor,
        containerOutlineHighlightColor = searchHighlightBorderColor,
        contentHighlightColor = searchHighlightTextColor,
        containerHighlightColor = searchHighlightBackgroundColor,
    )
}

/**
 * Helper method to return a [BubbleColors] to use as an 'inbound' set of colors with the
 * primary container differences
 */
@Composable
fun defaultInboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleText,
    disabledContainerColor: Color = MaterialTheme.branding.common.buttonDisabledBackground,
    disabledContentColor: Color = MaterialTheme.branding.common.buttonDisabledText,
    containerOutlineColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBorder,
    contentHighlightColor: Color = contentColor,
    containerOutlineHighlightColor: Color = containerOutlineColor,
    searchHighlightBorderColor: Color =
        MaterialTheme.branding.options.messageSearchHighlightBorderAgent,
    searchHighlightTextColor: Color =
        MaterialTheme.branding.options.messageSearchHighlightTextAgent,
    searchHighlightBackgroundColor: Color =
        MaterialTheme.branding.options.messageSearchHighlightBackgroundAgent,
): BubbleColors {
    // Content and outline highlight colors default to the regular ones. Unless overridden, a
    // highlight changes only what BubbleColors supplies for containerHighlightColor.
    return BubbleColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        containerOutlineColor = containerOutlineColor,
        contentHighlightColor = contentHighlightColor,
        containerOutlineHighlightColor = containerOutlineHighlightColor,
        containerHighlightColor = searchHighlightBackgroundColor,
    )
}

/**
 * The bottom corner on the speaker's side is square: bottomEnd for local messages, bottomStart for
 * remote ones.
 */
private fun getBubbleShape(isLocal: Boolean) =
    RoundedCornerShape(
        topStart = SMIDimens.Radius.dp16,
        topEnd = SMIDimens.Radius.dp16,
        bottomStart = if (isLocal) SMIDimens.Radius.dp16 else SMIDimens.zero,
        bottomEnd = if (isLocal) SMIDimens.zero else SMIDimens.Radius.dp16,
    )

/**
 * Displays a Message bubble placeholder.
 *
 * @param isLocal identifies if the message is agent or user
 * @param width of the placeholder.
 * @param height of the placeholder.
 */
@Composable
fun MessageBubblePlaceholder(
    isLocal: Boolean,
    width: Dp,
    height: Dp,
) {
    // Uses the loading palette rather than the chat feed bubble colors.
    val color =
        if (isLocal) {
            MaterialTheme.branding.loading.sentBubbleBackground
        } else {
            MaterialTheme.branding.loading.receivedBubbleBackground
        }

    MessageContainer(isLocal) {
        // Uses the same container and shape as a real bubble, so the placeholder sits where the
        // message will appear.
        Box(
            Modifier.size(width, height)
                .shimmerBackground(
                    color = color,
                    shape = getBubbleShape(isLocal),
                )
        )
    }
}
