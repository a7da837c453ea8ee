/*
 * Exposes the default icon set through a CompositionLocal that composables read from their nearest
 * provider.
 */
@file:JvmName("SMIIconsKt")

package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal val defaultIcons = object : SMIIcons() {}

/**
 * compositionLocalOf returns defaultIcons whenever no provider is present above the reader.
 */
internal val LocalIcons: ProvidableCompositionLocal<SMIIcons> = compositionLocalOf { defaultIcons }
