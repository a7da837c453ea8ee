/*
 * Draws the full-screen states shown when the chat can't run, plus the dialog that explains an
 * internal error. Both screens stack an icon and text centred in a column that fills the screen
 * and is clickable everywhere. The caller decides what a click does; for example, it can show
 * InternalErrorDialog with the exception behind the error screen.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/** A full screen that tells what failed and what to do; a click opens the details. */
@Composable
fun InternalErrorScreen(
    failureReason: String,
    recommendation: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded margin also takes the click.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
            .padding(SMIDimens.Padding.dp16),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative (no content description); the texts below carry the meaning for
        // accessibility.
        Icon(
            painter = MaterialTheme.icons.error,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Icon.dp72),
            tint = MaterialTheme.branding.common.iconError.tintable(MaterialTheme.icons.error),
        )
        // Both texts are centred so that long, wrapping messages stay aligned under the icon.
        Text(failureReason, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(recommendation, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}

/** The details of an internal error: the exception's message. */
@Composable
fun InternalErrorDialog(
    exception: Throwable?,
    onDismiss: () -> Unit,
) {
    // Both tapping outside the dialog and the close button call onDismiss; the dialog has no other
    // action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.smi_fallback_message_close_button)) }
        },
        text = { Text(exception?.message ?: exception?.javaClass?.simpleName.orEmpty()) },
    )
}

/** A full screen shown when the network is out: the offline icon and the reconnecting text. */
@Composable
fun NetworkFallbackScreen(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Laid out like InternalErrorScreen, with the same full-area click and padding order.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
            .padding(SMIDimens.Padding.dp16),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tinted with the branding's disabled icon color rather than the error color.
        Icon(
            painter = MaterialTheme.icons.bannerConnection,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Icon.dp72),
            tint = MaterialTheme.branding.common.iconDisabled.tintable(MaterialTheme.icons.bannerConnection),
        )
        // The text is the fixed reconnecting string; this screen takes no message of its own.
        Text(stringResource(R.string.smi_network_status_reconnecting), style = MaterialTheme.typography.titleMedium)
    }
}
