/*
 * Renders a page-break row whose text slot holds a fixed-width, fixed-height box with the
 * placeholder modifier. During loading, the break's label area appears as a blank block of that
 * size.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
fun PageBreakPlaceholder() {
    PageBreak(text = {
        Box(
            modifier = Modifier
                .width(SMIDimens.Size.dp72)
                .height(SMIDimens.Size.dp16)
                .placeholder()
        )
    })
}
