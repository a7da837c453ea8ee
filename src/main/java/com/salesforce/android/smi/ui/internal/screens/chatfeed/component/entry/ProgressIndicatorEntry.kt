/*
 * Renders a chat feed row that signals typing or progress, as a lazy horizontal row that stays
 * empty unless the model is active. The public composable merges the row into one accessibility
 * node. It then picks one of two layouts: participant avatars with an animation, or the animation
 * beside the model's progress text. Both layouts read their colors from the theme's chat feed
 * branding.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.accessibilityText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.containsAgent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicatorText
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedProgressIndicator
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding

@Composable
internal fun ProgressIndicatorEntry(
    model: ChatFeedEntry.ProgressIndicatorModel?,
    displayParticipants: Boolean = true
) {
    val branding = MaterialTheme.branding.chatFeed

    // A null model gives an empty description, so the row still composes but announces nothing.
    val accessibilityText = model?.accessibilityText ?: String.EMPTY_STRING

    val progressIndicatorModifier = Modifier
        .clearAndSetSemantics {
            liveRegion = LiveRegionMode.Polite
            stateDescription = accessibilityText
            contentDescription = accessibilityText
            traversalIndex = Float.MAX_VALUE
        }
        .fillMaxWidth()
        .padding(vertical = if (model?.isActive == true) SMIDimens.Padding.dp4 else SMIDimens.Stroke.dp1)

    LazyRow(
        modifier = progressIndicatorModifier,
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        verticalAlignment = Alignment.Bottom
    ) {
        if (model?.isActive == true) {
            // Avatars appear only when participant display is off and an agent is present; every
            // other active case shows the text indicator.
            if (displayParticipants == false && model.containsAgent) {
                ellipsesTypingIndicator(model)
            } else {
                item { ProgressIndicator(model, branding) }
            }
        }
    }
}

private fun LazyListScope.ellipsesTypingIndicator(
    progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel
) {

    // Caps the avatars at three: five participants give a range of 3 and indices 0 to 2, while
    // zero participants add no avatar items.
    val participantRange = 0.coerceAtLeast(progressIndicatorModel.participants.size.coerceAtMost(3))
    items(participantRange) { index ->
        progressIndicatorModel.participants.getOrNull(index)?.let {
            ParticipantAvatar(
                name = it.displayName,
                roleType = it.roleType
            )
        }
    }

    // The ellipsis stands for participants beyond the three shown, so exactly three participants
    // add none.
    if (progressIndicatorModel.participants.size > 3) {
        item {
            Text(
                text = "\u2026",
                color = MaterialTheme.branding.chatFeed.unknownAvatarFont,
                style = TextStyle.Default
            )
        }
    }

    // The animation is added after the avatars, so it always ends this layout.
    item {
        AnimatedProgressIndicator()
    }
}

@Composable
private fun ProgressIndicator(model: ChatFeedEntry.ProgressIndicatorModel, branding: ChatFeedBranding) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PROGRESS_INDICATOR"),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedProgressIndicator()
        Text(
            text = model.progressIndicatorText,
            color = branding.progressIndicatorText,
            style = TextStyle.Default
        )
    }
}
