/*
 * Keeps the page-break placeholder composables as object vals, created once on first access to the
 * object and then reused as the same lambda instances.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@PublishedApi
internal object PageBreakPlaceholderSingletons {
    // Shimmering text placeholder shown inside the page break row
    internal val labelPlaceholder: @Composable RowScope.() -> Unit = {
        Spacer(
            Modifier
                .padding(vertical = SMIDimens.Padding.dp4)
                .size(SMIDimens.Size.dp128, SMIDimens.Size.dp12)
                .shimmerBackground(
                    MaterialTheme.branding.loading.textPlaceholder,
                    RoundedCornerShape(SMIDimens.Radius.dp16),
                ),
        )
    }

    /**
     * Wraps PageBreakPlaceholder with no arguments, so a single lambda instance stands in for it
     * wherever it is used.
     */
    private val pageBreakPlaceholder: @Composable () -> Unit = {
        PageBreakPlaceholder()
    }
}
