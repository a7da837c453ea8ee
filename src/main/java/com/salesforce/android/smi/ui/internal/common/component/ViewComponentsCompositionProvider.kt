package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.salesforce.android.smi.ui.ViewComponents

/**
 * [CompositionLocal] for [ViewComponents]
 * Used to propagate value down composition stack.
 */

internal val LocalViewComponents: ProvidableCompositionLocal<ViewComponents> = compositionLocalOf { ViewComponents.Default }

/**
 * Composables inside content read viewComponents from LocalViewComponents; outside any provider,
 * ViewComponents.Default is used. Readers recompose when the provided value changes.
 */
@Composable
internal fun ViewComponentsCompositionProvider(
    viewComponents: ViewComponents,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalViewComponents provides viewComponents,
        content = content
    )
}
