/*
 * Shows a pre-chat field's validation error in the given color and size, only when errors are to
 * be displayed and the error type maps to a message, and gives screen readers a description built
 * from both the field label and the message.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun PreChatValidationError(
    modifier: Modifier = Modifier,
    displayValidationErrors: Boolean = false,
    validationError: PreChatErrorType,
    label: String,
    color: Color = MaterialTheme.branding.preChat.prechatError,
    fontSize: TextUnit = MaterialTheme.typography.labelSmall.fontSize
) {
    // When this flag is false nothing is composed, so the error takes no space.
    if (displayValidationErrors) {
        // mapToString can yield null, and then no text is shown even with errors on.
        validationError
            .mapToString()?.let { validationErrorMessage ->

                val validationErrorAccessibility = stringResource(
                    id = R.string.smi_pre_chat_error_accessibility,
                    label,
                    validationErrorMessage
                )
                Text(
                    text = validationErrorMessage,
                    modifier = modifier
                        .semantics(
                            mergeDescendants = false
                        ) {
                            // The spoken description replaces the visible message and is the
                            // accessibility string formatted with the label, then the message.
                            contentDescription = validationErrorAccessibility
                        },
                    color = color,
                    fontSize = fontSize
                )
            }
    }
}
