/*
 * Renders a full-width block of one or two centered text lines, each passed to
 * DefaultMarkdownRoot, with a PageDivider below. SystemMessageTextEntry lays out the block and
 * calls the private SystemText for the main text and, when given, the secondary text. SystemText
 * builds one small, center-aligned style from the branding colors for both.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageDivider
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun SystemMessageTextEntry(
    text: String,
    secondaryText: String? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 64dp horizontal inset keeps the text narrow and centered, and spacedBy puts 8dp
        // between the main and secondary lines.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SMIDimens.Padding.dp64, vertical = SMIDimens.Padding.dp8),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            SystemText(text)

            // A null secondaryText adds nothing, but an empty string still gets a second
            // SystemText.
            if (secondaryText != null) {
                SystemText(text = secondaryText)
            }
        }

        PageDivider()
    }
}

@Composable
private fun SystemText(text: String) {
    // Setting alpha to 1.0f makes the separator color fully opaque, whatever alpha the branding
    // gives it.
    val style = MaterialTheme.typography.bodySmall.copy(
        color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1.0f),
        textAlign = TextAlign.Center,
    )

    CompositionLocalProvider(LocalTextStyle provides style) {
        DefaultMarkdownRoot(content = text)
    }
}
