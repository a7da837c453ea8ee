/*
 * Builds loading skeletons for the chat feed: a placeholder row for an entry, a circular avatar
 * placeholder, and a modifier for text-shaped shimmer. All three paint through shimmerBackground,
 * using colours from the branding's loading palette.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubblePlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/** A shimmering bubble where an entry will be: sent ones at the end, received ones after an avatar. */
@Composable
fun ComposedEntryPlaceholder(isSent: Boolean, height: Dp = SMIDimens.Size.dp48) {
    // Bottom alignment keeps the avatar level with the bubble's lower edge, even when the height
    // makes the bubble taller than the 32 dp circle.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Only received placeholders reserve room for an avatar.
        if (!isSent) AvatarPlaceholder()
        // Weight 1 gives the bubble's box all the width left after the avatar and the 8 dp gap.
        Box(Modifier.weight(1f)) {
            // The bubble is requested at 240 dp wide. isLocal carries the sent or received side on
            // to MessageBubblePlaceholder.
            MessageBubblePlaceholder(isLocal = isSent, width = SMIDimens.Size.dp240, height = height)
        }
    }
}

/** A shimmering circle where an avatar will be. */
@Composable
fun AvatarPlaceholder() {
    // Uses the received bubble's loading colour, so the circle matches the received placeholder
    // beside it.
    Box(
        Modifier
            .size(SMIDimens.Icon.dp32)
            .shimmerBackground(color = MaterialTheme.branding.loading.receivedBubbleBackground, shape = CircleShape)
    )
}

/** A shimmering text-shaped box in the loading text color. */
@Composable
internal fun Modifier.placeholder(): Modifier =
    shimmerBackground(color = MaterialTheme.branding.loading.textPlaceholder, shape = RoundedCornerShape(SMIDimens.Radius.dp4))
