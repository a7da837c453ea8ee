/*
 * Holds the fixed dp values the UI uses for spacing, corner radii, stroke widths, sizes, icon
 * sizes and elevation, grouped in nested objects.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.ui.unit.dp

/** Spacing, sizes and strokes shared by the UI. */
object SMIDimens {
    val zero = 0.dp

    /**
     * Each name states the value it holds, so dp8 is 8.dp; changing a value without renaming it
     * would make the name wrong.
     */
    object Padding {
        val dp2 = 2.dp
        val dp4 = 4.dp
        val dp8 = 8.dp
        val dp12 = 12.dp
        val dp16 = 16.dp
        val dp64 = 64.dp
    }

    object Radius {
        val dp4 = 4.dp
        val dp8 = 8.dp
        val dp16 = 16.dp
        val dp24 = 24.dp
    }

    object Stroke {
        val dp1 = 1.dp
        val dp3 = 3.dp
    }

    object Size {
        val dp12 = 12.dp
        val dp16 = 16.dp
        val dp24 = 24.dp
        val dp48 = 48.dp
        val dp64 = 64.dp
        val dp72 = 72.dp
        val dp96 = 96.dp
        val dp128 = 128.dp
        val dp240 = 240.dp
        val dp256 = 256.dp
        val dp350 = 350.dp
    }

    object Icon {
        val dp20 = 20.dp
        val dp24 = 24.dp
        val dp32 = 32.dp
        val dp72 = 72.dp
    }

    object Elevation {
        val default = 4.dp
    }
}
