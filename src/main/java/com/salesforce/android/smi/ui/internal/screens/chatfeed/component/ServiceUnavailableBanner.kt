/*
 * Shows a full-width banner above the chat feed when the conversation is outside business hours or
 * the network indicator reports any state other than None. ServiceUnavailableBanner decides
 * whether the banner is visible and animates it in and out; Banner picks the message, background
 * colour and icon. Network state takes priority over business hours, so a connection message
 * replaces the business-hours notice while it applies.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager.NetworkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun ServiceUnavailableBanner(
    networkIndicatorState: NetworkIndicatorState,
    isWithinBusinessHours: Boolean
) {
    // Either condition alone is enough, so a Connected state during business hours still shows the
    // banner.
    val displayUnAvailableBanner =
        !isWithinBusinessHours || networkIndicatorState != NetworkIndicatorState.None
    // The enter slide has an offset of zero, so the banner only expands downward from its top edge
    // while fading in from 0.3 alpha. On exit it slides, shrinks and fades at the same time.
    AnimatedVisibility(
        visible = displayUnAvailableBanner,
        enter = slideInVertically { 0 } + expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        Banner(networkIndicatorState, isWithinBusinessHours)
    }
}

@Composable
private fun Banner(state: NetworkIndicatorState, isWithinBusinessHours: Boolean) {
    // Branches are checked in order, so being Disconnected outside business hours shows the
    // reconnecting text rather than the business-hours message.
    val itemData = when {
        state == NetworkIndicatorState.Connected -> {
            BannerResources(
                stringResource(R.string.smi_network_status_connected),
                MaterialTheme.branding.common.success,
                MaterialTheme.icons.bannerConnection
            )
        }
        state == NetworkIndicatorState.Disconnected -> {
            BannerResources(
                stringResource(R.string.smi_network_status_reconnecting),
                MaterialTheme.branding.chatFeed.bannerBackground,
                MaterialTheme.icons.bannerConnection
            )
        }
        !isWithinBusinessHours -> {
            BannerResources(
                stringResource(R.string.smi_business_hours_outside),
                MaterialTheme.branding.chatFeed.bannerBackground,
                MaterialTheme.icons.bannerBusinessHours
            )
        }
        else -> {
            // This branch is reached when neither network branch matches and business hours are
            // open. The Row below is then skipped, leaving the animated container empty.
            null
        }
    }

    itemData?.let {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(itemData.backGroundColor)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is applied after size, so the 12dp start padding comes out of the 32dp box.
            // That leaves the icon about 20dp wide.
            Icon(
                painter = it.icon,
                contentDescription = null,
                tint = MaterialTheme.branding.chatFeed.bannerText.tintable(it.icon),
                modifier = Modifier
                    .size(SMIDimens.Icon.dp32)
                    .padding(start = SMIDimens.Padding.dp12)
            )
            // With wrapContentWidth the text keeps its natural width, so Arrangement.Center
            // centres the icon and text together as one group.
            Text(
                text = it.text,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(SMIDimens.Padding.dp12),
                color = MaterialTheme.branding.chatFeed.bannerText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
