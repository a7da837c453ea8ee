package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

/**
 * Each lambda is built once, when the object is first used, and then reused.
 */
@PublishedApi
internal object ComposedEntryPlaceholderSingletons {
    internal val lambda1: @Composable () -> Unit = {
        AvatarPlaceholder()
    }

    private val lambda2: @Composable () -> Unit = {
        ComposedEntryPlaceholder(true)
    }

    private val lambda3: @Composable () -> Unit = {
        ComposedEntryPlaceholder(false)
    }
}
