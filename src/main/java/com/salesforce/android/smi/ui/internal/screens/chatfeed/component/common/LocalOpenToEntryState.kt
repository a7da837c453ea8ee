package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.compositionLocalOf

/**
 * A [CompositionLocal] providing the [EntryFocusState].
 *
 * Defaults to `EntryFocusState(null)`.
 */
internal val LocalEntryFocusState = compositionLocalOf { EntryFocusState(null) }
