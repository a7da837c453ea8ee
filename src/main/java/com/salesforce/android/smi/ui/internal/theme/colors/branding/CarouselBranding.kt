/*
 * Holds the colors a carousel is drawn with, filled either from a shared set of color tokens or
 * from the app's color resources. Both paths end in the private twelve-color constructor, so the
 * token constructor and the composable factory are the only ways to create one from outside the
 * class. Title text, subtitle text and button background are private and cannot be read from
 * outside.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Every parameter is a Color, so the compiler cannot catch a swap. The factory below passes its
 * arguments by position, so reordering these parameters would silently put resources in the wrong
 * slots.
 */
data class CarouselBranding private constructor(
    private val carouselTitleText: Color,
    private val carouselSubTitleText: Color,
    val carouselButtonText: Color,
    val carouselButtonTextDisabled: Color,
    private val carouselButtonBackground: Color,
    val carouselBackground: Color,
    val carouselProgressIndicatorActive: Color,
    val carouselProgressIndicatorInActive: Color,
    val carouselSelectedHighlight: Color,
    val carouselSelectedIconForeground: Color,
    val carouselSelectedIconBackground: Color,
    val carouselImageBackground: Color
) {

    /**
     * Several slots share one token. Secondary feeds button text, active indicator, selected
     * highlight and icon background. OnBackground feeds disabled text and inactive indicator.
     * Surface feeds button background and carousel background.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        carouselTitleText = colorTokens.onPrimary,
        carouselSubTitleText = colorTokens.onPrimary,
        carouselButtonText = colorTokens.secondary,
        carouselButtonTextDisabled = colorTokens.onBackground,
        carouselButtonBackground = colorTokens.surface,
        carouselBackground = colorTokens.surface,
        carouselProgressIndicatorActive = colorTokens.secondary,
        carouselProgressIndicatorInActive = colorTokens.onBackground,
        carouselSelectedHighlight = colorTokens.secondary,
        carouselSelectedIconForeground = colorTokens.onSecondary,
        carouselSelectedIconBackground = colorTokens.secondary,
        carouselImageBackground = colorTokens.primary
    )

    companion object {
        // Callable only from composition, since colorResource reads the resources of the current
        // composition.
        @Composable
        fun defaultCarouselBranding(): CarouselBranding {
            return CarouselBranding(
                colorResource(id = R.color.smi_carousel_title_text),
                colorResource(id = R.color.smi_carousel_sub_title_text),
                colorResource(id = R.color.smi_carousel_button_text),
                colorResource(id = R.color.smi_carousel_button_text_disabled),
                colorResource(id = R.color.smi_carousel_button_background),
                colorResource(id = R.color.smi_carousel_background),
                colorResource(id = R.color.smi_carousel_progress_indicator_active),
                colorResource(id = R.color.smi_carousel_progress_indicator_inactive),
                colorResource(id = R.color.smi_carousel_selected_highlight),
                colorResource(id = R.color.smi_carousel_selected_icon_foreground),
                colorResource(id = R.color.smi_carousel_selected_icon_background),
                colorResource(id = R.color.smi_carousel_image_background),
            )
        }
    }
}
