/*
 * Keeps composable lambdas as object vals, so each is created once and reused as the same
 * instance; @PublishedApi lets public inline functions reference these internal members.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

@PublishedApi
internal object ComposedEntryPlaceholderSingletons {
    internal val avatarPlaceholder: @Composable () -> Unit = {
        AvatarPlaceholder()
    }

    private val sentEntryPlaceholder: @Composable () -> Unit = {
        ComposedEntryPlaceholder(true)
    }

    private val receivedEntryPlaceholder: @Composable () -> Unit = {
        ComposedEntryPlaceholder(false)
    }
}
