package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.ui.graphics.Color

/**
 * The colors used within the bubble.
 */
data class BubbleColors(
    val containerColor: Color,
    val contentColor: Color,
    private val disabledContainerColor: Color = containerColor,
    private val disabledContentColor: Color = contentColor,
    val containerOutlineColor: Color = containerColor,
    private val containerLeadingColor: Color = contentColor,
    private val containerLeadingOutlineColor: Color = containerOutlineColor,
    val containerOutlineHighlightColor: Color,
    val contentHighlightColor: Color = containerOutlineHighlightColor,
    val containerHighlightColor: Color = containerOutlineHighlightColor,
)
