package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis

/** Shown in a bubble while something is still on its way: the animated ellipsis. */
@Composable
internal fun PendingIndicator() {
    AnimatedEllipsis()
}
