/*
 * Holds one composable lambda that draws the participant client options-menu icon. It takes the
 * painter from the theme icons and the accessibility label from a string resource, and it passes
 * the same painter to tintable to get the branding tint.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

internal object ChatFeedScreenSingletons {

    /**
     * Stored as a val in an object, so every caller gets the same lambda instance instead of a new
     * one on each composition.
     */
    val optionsMenuIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.optionsMenu,
            contentDescription = stringResource(id = R.string.smi_participant_client_menu_title_accessibility),
            tint = MaterialTheme.branding.options.participantClientMenuItemIcon.tintable(MaterialTheme.icons.optionsMenu),
        )
    }

}
