/*
 * Maps the base tokens onto the form screen's colors. These cover its background and titles, input
 * fields with normal, active and error borders, the back, next and submit buttons, option buttons,
 * the progress bar and the date picker icon.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color

import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** Colors of the form screen. */
data class FormBranding(
    val formBackground: Color,
    val formTitleText: Color,
    val formSubTitleText: Color,
    val formInputTitleText: Color,
    val formInputText: Color,
    val formInputBackground: Color,
    val formInputBorder: Color,
    val formInputBorderActive: Color,
    val formInputBorderError: Color,
    val formInputFooterLabel: Color,
    val formBackButton: Color,
    val formBackButtonText: Color,
    val formNextButton: Color,
    val formNextButtonText: Color,
    val formSubmitButton: Color,
    val formSubmitButtonText: Color,
    val formOptionButtonBackground: Color,
    val formOptionButtonBorder: Color,
    val formOptionButtonBorderSelected: Color,
    val formOptionButtonIcon: Color,
    val formOptionButtonText: Color,
    val formOptionTextError: Color,
    val formProgressBarForeground: Color,
    val formDatePickerIcon: Color,
    val formCellIconDisabled: Color,
    val formCellIconBackgroundDisabled: Color
) {
    /**
     * Next and submit share secondary with onSecondary text, while back inverts this, using
     * surface with secondary text. Borders go from surfaceVariant at rest to secondary when active
     * or selected. Highlight marks both error fields, and background fills both the form and its
     * inputs.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        formBackground = colorTokens.background,
        formTitleText = colorTokens.onSurface,
        formSubTitleText = colorTokens.onBackground,
        formInputTitleText = colorTokens.onSurface,
        formInputText = colorTokens.onSurface,
        formInputBackground = colorTokens.background,
        formInputBorder = colorTokens.surfaceVariant,
        formInputBorderActive = colorTokens.secondary,
        formInputBorderError = colorTokens.highlight,
        formInputFooterLabel = colorTokens.onBackground,
        formBackButton = colorTokens.surface,
        formBackButtonText = colorTokens.secondary,
        formNextButton = colorTokens.secondary,
        formNextButtonText = colorTokens.onSecondary,
        formSubmitButton = colorTokens.secondary,
        formSubmitButtonText = colorTokens.onSecondary,
        formOptionButtonBackground = colorTokens.background,
        formOptionButtonBorder = colorTokens.surfaceVariant,
        formOptionButtonBorderSelected = colorTokens.secondary,
        formOptionButtonIcon = colorTokens.secondary,
        formOptionButtonText = colorTokens.onSurface,
        formOptionTextError = colorTokens.highlight,
        formProgressBarForeground = colorTokens.secondary,
        formDatePickerIcon = colorTokens.secondary,
        formCellIconDisabled = colorTokens.onBackground,
        formCellIconBackgroundDisabled = colorTokens.surfaceVariant
    )
}
