/*
 * Draws circular participant avatars in Compose inside a fixed-size box with its semantics
 * cleared. The role picks the content: agents get initials, while end users and chatbots get icons
 * tinted with the branded foreground on the branded background. A second entry point draws an add
 * icon in the same style. For agents, the text style and a fit flag live in remembered state, and
 * each layout callback either shrinks the style or marks it as fitting. Each state write
 * recomposes and reruns layout, so the initials converge over several passes and are drawn only
 * after the flag is set.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getInitials
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("ParticipantAvatar")
/**
 * Floor for overflow shrinking: once the font size is at or below 4sp, an overflowing layout stops
 * scaling and is treated as fitting.
 */
private val MIN_FONT_SIZE = 4.sp

@Composable
internal fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRoleType,
    isVisible: Boolean = true,
    size: Dp = SMIDimens.Icon.dp32,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 32.sp)
) {
    // The container takes its size even when isVisible is false, so hidden avatars keep their
    // layout space but draw nothing.
    AvatarContainer(size = size) {
        if (isVisible) {
            // Any role other than these three leaves the box empty.
            when (roleType) {
                ParticipantRoleType.Agent -> AgentAvatar(name, size, textStyle)
                ParticipantRoleType.EndUser -> EndUserAvatar(size)
                ParticipantRoleType.Chatbot -> ChatBotAvatar(size)
                else -> Unit
            }
        }
    }
}

@Composable
internal fun ParticipantMoreAvatar(
    size: Dp = SMIDimens.Icon.dp32
) {
    AvatarContainer(size = size) {
        val icon = MaterialTheme.icons.add
        val tintable = MaterialTheme.branding.chatFeed.avatarForeground.tintable(icon)

        // Padded by 4dp, unlike the end-user icon's 8dp and the chatbot icon's none.
        Icon(
            painter = icon,
            contentDescription = stringResource(R.string.smi_message_search_user_avatar_accessibility),
            modifier = Modifier
                .size(size)
                .background(MaterialTheme.branding.chatFeed.avatarBackground, CircleShape)
                .padding(SMIDimens.Padding.dp4),
            tint = tintable
        )
    }
}

@Composable
private fun AvatarContainer(
    size: Dp,
    content: @Composable () -> Unit
) {
    // An empty clearAndSetSemantics block removes every child's semantics, so the icons' content
    // descriptions are not exposed to accessibility services.
    Box(
        modifier = Modifier
            .clearAndSetSemantics { }
            .size(size),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        content()
    }
}

@Composable
private fun AgentAvatar(
    name: String,
    size: Dp,
    style: TextStyle
) {
    // Seeded once from style; because remember has no key, a later change to the style argument
    // does not reset the shrinking.
    val textStyle = remember { mutableStateOf(style) }
    val hasFit = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(MaterialTheme.branding.chatFeed.avatarBackground, CircleShape)
            .size(size),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = name.getInitials(),
            // Initials stay hidden until the text style fits inside the avatar
            modifier = Modifier.drawWithContent {
                // Skipping drawContent keeps the text measured and laid out but invisible during
                // the shrink passes.
                if (hasFit.value) {
                    drawContent()
                }
            },
            color = MaterialTheme.branding.chatFeed.avatarForeground,
            textAlign = TextAlign.Center,
            lineHeight = textStyle.value.lineHeight,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                if (textStyle.value.fontSize > MIN_FONT_SIZE && (textLayoutResult.didOverflowWidth || textLayoutResult.didOverflowHeight)) {
                    // An overflow above the floor scales by 0.85, for example from 32sp to 27.2sp;
                    // the state write triggers another layout and another callback.
                    logger.log(Level.INFO, "Overflow. Apply Scale: " + textStyle.value.fontSize.toString())
                    textStyle.value = textStyle.value.scale()
                } else if (!hasFit.value) {
                    // The first pass without overflow, or one that reaches the floor, shrinks once
                    // more and sets the flag; for example, a fit at 27.2sp ends at 23.12sp.
                    logger.log(Level.INFO, "Avatar fits. Apply Padding")
                    textStyle.value = textStyle.value.scale()
                    hasFit.value = true
                } else {
                    // After the flag is set, later layouts leave the style unchanged unless the
                    // text overflows again above the floor.
                    hasFit.value = true
                }
            },
            style = textStyle.value
        )
    }
}

@Composable
private fun EndUserAvatar(
    size: Dp
) {
    val icon = MaterialTheme.icons.userAvatar
    val tintable = MaterialTheme.branding.chatFeed.avatarForeground.tintable(icon)

    // Padded by 8dp inside the circular background.
    Icon(
        painter = icon,
        contentDescription = stringResource(R.string.smi_message_search_user_avatar_accessibility),
        modifier = Modifier
            .size(size)
            .background(MaterialTheme.branding.chatFeed.avatarBackground, CircleShape)
            .padding(SMIDimens.Padding.dp8),
        tint = tintable
    )
}

@Composable
private fun ChatBotAvatar(
    size: Dp
) {
    val icon = MaterialTheme.icons.botAvatar
    val tintable = MaterialTheme.branding.chatFeed.avatarForeground.tintable(icon)

    Icon(
        painter = icon,
        contentDescription = stringResource(R.string.smi_message_search_agent_bot_accessibility),
        modifier = Modifier
            .size(size)
            .background(MaterialTheme.branding.chatFeed.avatarBackground, CircleShape),
        tint = tintable
    )
}

/**
 * Multiplies both the font size and the line height by the factor and forces centered alignment;
 * other style fields are copied unchanged.
 */
private fun TextStyle.scale(scale: Float = .85f): TextStyle {
    return this.copy(
        fontSize = this.fontSize * scale,
        textAlign = TextAlign.Center,
        lineHeight = this.lineHeight * scale
    )
}
