package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Text, background color and icon drawn together as one banner.
 */
internal data class BannerResources(
    val text: String,
    val backGroundColor: Color,
    val icon: Painter,
)
