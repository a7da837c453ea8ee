package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.text.BreakIterator

/**
 * Returns the next offset of this [BreakIterator], or -1 as a safe fail when the calculation fails
 * or cannot be performed.
 */
internal fun BreakIterator.followingSafe(offset: Int): Int {
    return try {
        val textIndexEnd = text.endIndex
        // Asking for the boundary after offset - 1 finds the first boundary at or after offset.
        // Offsets outside the text, or any exception, give -1.
        when (offset) {
            in 0..textIndexEnd -> following((offset - 1).coerceIn(0, textIndexEnd))
            else -> -1
        }
    } catch (e: Exception) {
        -1
    }
}
