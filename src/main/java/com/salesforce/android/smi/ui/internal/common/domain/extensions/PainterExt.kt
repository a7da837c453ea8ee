/*
 * Picks an icon tint: a BitmapPainter gets Color.Unspecified so it stays untinted, and any other
 * painter gets the default color.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

internal fun Painter.tintable(defaultTintColor: Color): Color =
    if (this is BitmapPainter) Color.Unspecified else defaultTintColor

internal fun Color.tintable(painter: Painter): Color = painter.tintable(this)
