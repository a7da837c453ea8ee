package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** A light and a dark set of color tokens; the theme picks one and builds the branding from it. */
class SMIColorSchemes(
    val lightColorTokens: SMIColorTokens = SMIColorTokens.light,
    val darkColorTokens: SMIColorTokens = SMIColorTokens.dark
) {
    fun currentColorTokens(darkTheme: Boolean): SMIColorTokens = if (darkTheme) darkColorTokens else lightColorTokens

    fun currentBrandingTokens(darkTheme: Boolean): SMIBrandingTokens = SMIBrandingTokens(currentColorTokens(darkTheme))

    companion object {
        val localBrandingTokens: ProvidableCompositionLocal<SMIBrandingTokens> =
            staticCompositionLocalOf { SMIBrandingTokens(SMIColorTokens.light) }

        fun defaultColorSchemes() = SMIColorSchemes()
    }
}
