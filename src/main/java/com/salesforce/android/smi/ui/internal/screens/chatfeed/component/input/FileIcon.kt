/*
 * Draws the icon for an attached file by mapping its mime type through SupportedFileType.fromValue
 * and choosing a painter from the theme's icon set. Each recognised type pairs one icon with one
 * chat-feed branding colour, and that colour is passed through tintable together with the same
 * painter. Any other result falls through to the placeholder image.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * The caller's modifier and contentDescription go unchanged to whichever Icon is drawn, so the
 * caller sets sizing and accessibility text, not this function.
 */
@Composable
internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    // The mapping runs on every recomposition, and only the returned enum value picks the branch.
    // For example, a value mapped to EXCEL draws fileExcel tinted with fileIconXls.
    when (SupportedFileType.fromValue(mimeType)) {
        SupportedFileType.CSV -> {
            // Each branch passes the same painter to both Icon and tintable, so a new or edited
            // branch must keep the two in step.
            Icon(
                painter = MaterialTheme.icons.fileCsv,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconCsv.tintable(
                    MaterialTheme.icons.fileCsv,
                ),
            )
        }
        SupportedFileType.TEXT -> {
            Icon(
                painter = MaterialTheme.icons.fileTxt,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconTxt.tintable(
                    MaterialTheme.icons.fileTxt,
                ),
            )
        }
        SupportedFileType.EXCEL -> {
            Icon(
                painter = MaterialTheme.icons.fileExcel,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconXls.tintable(
                    MaterialTheme.icons.fileExcel,
                ),
            )
        }
        SupportedFileType.WORD -> {
            Icon(
                painter = MaterialTheme.icons.fileWord,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconWord.tintable(
                    MaterialTheme.icons.fileWord,
                ),
            )
        }
        SupportedFileType.XML -> {
            Icon(
                painter = MaterialTheme.icons.fileXml,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconXml.tintable(
                    MaterialTheme.icons.fileXml,
                ),
            )
        }
        else -> {
            // Unknown or unsupported mime type: show the generic placeholder icon
            Icon(
                painter = MaterialTheme.icons.placeholderImage,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.placeholderBackground.tintable(
                    MaterialTheme.icons.placeholderImage,
                ),
            )
        }
    }
}
