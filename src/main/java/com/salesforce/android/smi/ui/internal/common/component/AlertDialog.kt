/*
 * Shows a branded two-button Material 3 alert dialog for the chat feed. The resource-id overload
 * resolves its strings and delegates to the string overload, which builds the dialog. Both buttons
 * take their text color from the branding theme, and confirm calls onConfirm. Cancel and any
 * dismiss request from the dialog call onDismiss.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Defaults are the cancel label for the dismiss button and the form-submit label for the confirm
 * button.
 */
@Composable
internal fun ChatFeedAlertDialog(
    @StringRes title: Int,
    @StringRes text: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes dismissText: Int = R.string.smi_action_cancel,
    @StringRes confirmText: Int = R.string.smi_form_message_footer_submit,
    properties: DialogProperties = DialogProperties()
) {
    // Each id is resolved with stringResource during composition, so every one must name a string
    // resource; the callbacks and properties pass through unchanged.
    ChatFeedAlertDialog(
        title = stringResource(id = title),
        text = stringResource(id = text),
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        dismissText = stringResource(id = dismissText),
        confirmText = stringResource(id = confirmText),
        properties = properties
    )
}

/**
 * The default labels are the same resources as in the id overload, resolved inside the default
 * expressions, which works because this function is composable.
 */
@Composable
fun ChatFeedAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: String = stringResource(id = R.string.smi_action_cancel),
    confirmText: String = stringResource(id = R.string.smi_form_message_footer_submit),
    properties: DialogProperties = DialogProperties()
) {
    // onDismiss serves both the dismiss button and onDismissRequest. The title slot sets the
    // hosting dialog window's dim to 0.2 on each composition of that slot, and does nothing when
    // the view's parent is not a DialogWindowProvider.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.branding.common.buttonText
                )
            ) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.branding.common.buttonText
                )
            ) {
                Text(text = dismissText)
            }
        },
        title = {
            (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(.2f)
            Text(
                text = title,
                color = MaterialTheme.branding.common.cardHeadlineText,
                style = MaterialTheme.typography.titleLarge
            )
        },
        text = {
            Text(
                text = text,
                color = MaterialTheme.branding.common.cardSubheaderText,
                style = MaterialTheme.typography.titleMedium
            )
        },
        containerColor = MaterialTheme.branding.common.cardBackground,
        properties = properties
    )
}
