/*
 * Pairs a citation number with the text offset for its marker.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

internal data class CitationMetadata(
    val number: Int,
    val offset: Int
)
