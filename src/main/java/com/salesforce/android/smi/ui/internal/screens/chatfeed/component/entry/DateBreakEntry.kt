/*
 * Draws a date separator row inside PageBreak. It formats the timestamp as a relative date or as a
 * time, and it can show custom leading content before it. When a string resource is given, the
 * text is wrapped in that resource's format.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun DateBreakEntry(
    timestamp: Long,
    relativeTimestamp: Boolean = true,
    @StringRes stringRes: Int? = null,
    leadingContent: (@Composable () -> Unit)? = null,
) {
    PageBreak {
        // Every Text below, including any in leadingContent, inherits bodySmall in the separator
        // color forced to full opacity.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1.0f),
            ),
        ) {
            leadingContent?.let {
                it()
                // The separator string goes between the leading content and the timestamp only
                // when no stringRes is given.
                if (stringRes == null) {
                    Text(text = stringResource(id = R.string.smi_misc_separator))
                }
            }

            val timestampString = if (relativeTimestamp) {
                DateUtils.timestampToRelativeDateFormat(timestamp)
            } else {
                DateUtils.timestampToTimeFormat(timestamp)
            }
            // stringRes is treated as a format with timestampString as its single argument; when
            // it is null, the plain timestamp is shown.
            Text(
                text = stringRes?.let { stringResource(id = it, timestampString) } ?: timestampString,
            )
        }
    }
}
