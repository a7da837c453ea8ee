package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.salesforce.android.smi.ui.internal.theme.colors.SMIBrandingTokens
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

/** @suppress */
@Composable
fun SMITheme(
    schemes: SMIColorSchemes? = null,
    icons: SMIIcons? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // A null schemes argument falls back to the default schemes.
    val localColorSchemes = schemes ?: SMIColorSchemes.defaultColorSchemes()

    CompositionLocalProvider(
        (SMIColorSchemes.localBrandingTokens provides localColorSchemes.currentBrandingTokens(darkTheme))
    ) {
        // Use the given icons if any, otherwise keep the icons currently provided.
        val currentIcons = icons ?: LocalIcons.current

        CompositionLocalProvider(
            (LocalIcons provides currentIcons)
        ) {
            // The color scheme and the branding tokens are picked with the same darkTheme flag, so
            // they always match.
            MaterialTheme(
                colorScheme = localColorSchemes.currentColorTokens(darkTheme).toColorScheme(),
                typography = SMITypes.typography
            ) {
                // This must stay nested inside the branding provider, because DefaultRippleTheme
                // reads MaterialTheme.branding, which resolves to those tokens.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides DefaultRippleTheme,
                    content = content
                )
            }
        }
    }
}

/**
 * Accessor for the [SMIBrandingTokens] provided by [SMITheme]
 *
 * Provides easy access to [SMIBrandingTokens]
 * Can be used in Composable functions like so:
 *
 * ```
 * MaterialTheme.branding.common.buttonFocusBackground
 * ```
 *
 */
val MaterialTheme.branding: SMIBrandingTokens
    /**
     * Returns the tokens from the nearest enclosing SMITheme.
     */
    @Composable
    get() = SMIColorSchemes.localBrandingTokens.current

/**
 * Accessor for the SMIIcons provided by [SMITheme]
 *
 * Provides easy access to [SMIIcons]
 * Can be used in Composable functions like so:
 *
 * ```
 * MaterialTheme.icons
 * ```
 *
 */
val MaterialTheme.icons: SMIIcons
    @Composable
    get() = LocalIcons.current
