/*
 * Holds the composable lambdas for the chat feed's progress indicator entries: an avatar standing
 * for additional participants and a typing bubble. Keeping them as object vals gives each a single
 * instance across recompositions, and typingIndicatorBubble reuses typingEllipsis as its bubble
 * content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.salesforce.android.smi.ui.internal.common.component.ParticipantMoreAvatar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.messageBubbleDefaultContentPadding
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * LazyList Entry for Progress Indicator
 */
internal object ProgressIndicatorEntrySingletons {

    /**
     * The LazyItemScope receiver lets it be passed directly as lazy list item content.
     */
    val moreParticipantsAvatar: @Composable (LazyItemScope.() -> Unit) = { ParticipantMoreAvatar() }

    /**
     * It has no receiver, so it fits MessageBubble's plain content slot in typingIndicatorBubble.
     */
    val typingEllipsis: @Composable (() -> Unit) = { AnimatedEllipsis() }

    /**
     * The "TYPING_ANIMATION" tag lets UI tests find this bubble. It uses zero start offset and
     * shows the animated ellipsis from typingEllipsis as its content.
     */
    val typingIndicatorBubble: @Composable (LazyItemScope.() -> Unit) = {
        MessageBubble(
            Modifier
                .testTag("TYPING_ANIMATION")
                .padding(start = SMIDimens.Padding.dp4),
            false,
            "PROGRESS_INDICATOR",
            contentPadding = messageBubbleDefaultContentPadding(start = SMIDimens.zero),
            content = typingEllipsis
        )
    }
}
