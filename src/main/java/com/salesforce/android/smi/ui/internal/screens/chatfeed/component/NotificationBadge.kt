package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun NotificationBadge(
    visible: Boolean,
    unreadCount: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // When hidden, nothing is composed, so the badge and button leave both layout and the
    // semantics tree.
    if (visible) {
        // Shadows the parameter. Merged semantics make badge and button one accessibility node,
        // and traversalIndex 1.1 orders this group against siblings under the same traversal
        // parent.
        val modifier = modifier.semantics(mergeDescendants = true) {
            isTraversalGroup = true
            traversalIndex = 1.1f
        }.padding(
            start = SMIDimens.Padding.dp16,
            top = SMIDimens.Padding.dp16,
            end = SMIDimens.Padding.dp16
        )
        BadgedBox (
            badge = { UnreadMessageBadge(unreadCount) },
            modifier = modifier,
            content = {
                ScrollToBottomButton(onClick)
            },
        )
    }
}

@Composable
private fun UnreadMessageBadge(unreadCount: Int) {
    // A count of zero or less shows the button with no badge.
    if (unreadCount > 0) {
        val badgeCountAccessibility = stringResource(R.string.smi_feed_new_messages_accessibility)
        // Counts of 10 or more show one fixed overlay string, while 9 shows "9".
        val badgeCount = if (unreadCount >= 10) {
            stringResource(R.string.smi_chat_badge_overlay_count)
        } else {
            unreadCount.toString()
        }
        // Announced as the accessibility prefix, a space, then the shown count.
        Badge(
            Modifier.semantics { contentDescription = "$badgeCountAccessibility $badgeCount" },
            containerColor = MaterialTheme.branding.chatFeed.notificationBadgeCounterBackground,
            contentColor = MaterialTheme.branding.chatFeed.notificationBadgeCounterText
        ) {
            Text(badgeCount)
        }
    }
}

@Composable
private fun ScrollToBottomButton(onClick: () -> Unit) {
    val branding = MaterialTheme.branding.chatFeed
    IconButton(onClick = onClick) {
        // The 64dp box with 12dp padding on each side leaves a 40dp icon inside the border.
        Icon(
            painter = MaterialTheme.icons.scrollToBottom,
            stringResource(R.string.smi_feed_new_messages_button_accessibility),
            modifier = Modifier
                .size(SMIDimens.Size.dp64)
                .border(SMIDimens.Stroke.dp1, branding.notificationBadgeOutline, CircleShape)
                .background(branding.notificationBadgeBackground)
                .padding(SMIDimens.Padding.dp12),
            tint = branding.notificationBadgeIcon.tintable(MaterialTheme.icons.scrollToBottom)
        )
    }
}
