/*
 * Groups the colors for three chat option surfaces (message search highlighting, the participant
 * client menu with its items and buttons, and the end chat confirmation dialog with its confirm
 * and cancel buttons) into one immutable value. A value can be built in two ways: the secondary
 * constructor maps each slot onto a shared design token, and the composable factory in the
 * companion reads each slot from its own Android color resource. The primary constructor is
 * internal, so code outside this module gets values only from these two paths.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Holds the colors for the options branding element.
 */
data class OptionsBranding internal constructor(
    val messageSearchInputBar: Color,
    val messageSearchHighlightBorderAgent: Color,
    val messageSearchHighlightBorderUser: Color,
    val messageSearchHighlightTextUser: Color,
    val messageSearchHighlightTextAgent: Color,
    val messageSearchHighlightBackgroundUser: Color,
    val messageSearchHighlightBackgroundAgent: Color,
    val participantClientMenuBackground: Color,
    val participantClientMenuItemText: Color,
    val participantClientMenuItemBackground: Color,
    val participantClientMenuItemIcon: Color,
    private val participantClientMenuSearchIcon: Color,
    val participantClientMenuItemFocusBackground: Color,
    val participantClientMenuButton: Color,
    val participantClientMenuButtonBorder: Color,
    val participantClientMenuButtonText: Color,
    val participantClientMenuButtonSelected: Color,
    val endChatConfirmationBackground: Color,
    private val endChatConfirmationText: Color,
    val endChatConfirmationButtonBackground: Color,
    val endChatConfirmationButtonText: Color,
    val endChatConfirmationButtonBorder: Color,
    val endChatConfirmationButtonCancelBackground: Color,
    val endChatConfirmationButtonCancelText: Color,
    val endChatConfirmationButtonCancelBorder: Color
) {
    /**
     * Fills every slot from a single SMIColorTokens, so several slots share one token and move
     * together when it changes. For example, both search highlight borders take highlight and both
     * highlight texts take primary, while the highlight backgrounds differ (secondaryHighlight for
     * the user, surfaceHighlight for the agent). The menu's focused item and selected button both
     * use onSurfaceVariant. In the end chat dialog, the confirm button's background and border are
     * both secondary with onSecondary text, while the cancel button's background is surface and
     * its text and border are both onSurface.
     */
    internal constructor(colorTokens: SMIColorTokens) : this(
        messageSearchInputBar = colorTokens.onBackgroundSemiTransparent,
        messageSearchHighlightBorderAgent = colorTokens.highlight,
        messageSearchHighlightBorderUser = colorTokens.highlight,
        messageSearchHighlightTextUser = colorTokens.primary,
        messageSearchHighlightTextAgent = colorTokens.primary,
        messageSearchHighlightBackgroundUser = colorTokens.secondaryHighlight,
        messageSearchHighlightBackgroundAgent = colorTokens.surfaceHighlight,
        participantClientMenuBackground = colorTokens.background,
        participantClientMenuItemText = colorTokens.onSurface,
        participantClientMenuItemBackground = colorTokens.surface,
        participantClientMenuItemIcon = colorTokens.secondary,
        participantClientMenuSearchIcon = colorTokens.secondary,
        participantClientMenuItemFocusBackground = colorTokens.onSurfaceVariant,
        participantClientMenuButton = colorTokens.surface,
        participantClientMenuButtonBorder = colorTokens.surfaceVariant,
        participantClientMenuButtonText = colorTokens.onSurface,
        participantClientMenuButtonSelected = colorTokens.onSurfaceVariant,
        endChatConfirmationBackground = colorTokens.background,
        endChatConfirmationText = colorTokens.onSurface,
        endChatConfirmationButtonBackground = colorTokens.secondary,
        endChatConfirmationButtonText = colorTokens.onSecondary,
        endChatConfirmationButtonBorder = colorTokens.secondary,
        endChatConfirmationButtonCancelBackground = colorTokens.surface,
        endChatConfirmationButtonCancelText = colorTokens.onSurface,
        endChatConfirmationButtonCancelBorder = colorTokens.onSurface
    )
    /**
     * The companion holds the resource-based factory, so callers can get default branding without
     * a token set.
     */
    companion object {
        // Must be called from composition, because colorResource reads the current resources and
        // theme, resolving each color at that time, so configuration-qualified resource values
        // such as night variants are picked up. Each slot maps to one color resource with a
        // matching name, except the cancel button's text and border, which read the
        // smi_form_confirmation resources rather than end chat ones. Overriding one resource in an
        // app changes only the slot that reads it, unlike the token constructor, where one token
        // feeds several slots.
        @Composable
        fun defaultOptionsBranding() = OptionsBranding(
            messageSearchInputBar = colorResource(id = R.color.smi_message_search_input_bar),
            messageSearchHighlightBorderAgent = colorResource(
                id = R.color.smi_message_search_highlight_border_agent
            ),
            messageSearchHighlightBorderUser = colorResource(
                id = R.color.smi_message_search_highlight_border_user
            ),
            messageSearchHighlightTextUser = colorResource(
                id = R.color.smi_message_search_highlight_text_user
            ),
            messageSearchHighlightTextAgent = colorResource(
                id = R.color.smi_message_search_highlight_text_agent
            ),
            messageSearchHighlightBackgroundUser = colorResource(
                id = R.color.smi_message_search_highlight_background_user
            ),
            messageSearchHighlightBackgroundAgent = colorResource(
                id = R.color.smi_message_search_highlight_background_agent
            ),
            participantClientMenuBackground = colorResource(
                id = R.color.smi_participant_client_menu_background
            ),
            participantClientMenuItemText = colorResource(
                id = R.color.smi_participant_client_menu_item_text
            ),
            participantClientMenuItemBackground = colorResource(
                id = R.color.smi_participant_client_menu_item_background
            ),
            participantClientMenuItemIcon = colorResource(
                id = R.color.smi_participant_client_menu_item_icon
            ),
            participantClientMenuSearchIcon = colorResource(
                id = R.color.smi_participant_client_menu_search_icon
            ),
            participantClientMenuItemFocusBackground = colorResource(
                id = R.color.smi_participant_client_menu_item_focus_background
            ),
            participantClientMenuButton = colorResource(
                id = R.color.smi_participant_client_menu_button
            ),
            participantClientMenuButtonBorder = colorResource(
                id = R.color.smi_participant_client_menu_button_border
            ),
            participantClientMenuButtonText = colorResource(
                id = R.color.smi_participant_client_menu_button_text
            ),
            participantClientMenuButtonSelected = colorResource(
                id = R.color.smi_participant_client_menu_button_selected
            ),
            endChatConfirmationBackground = colorResource(
                id = R.color.smi_end_chat_confirmation_background
            ),
            endChatConfirmationText = colorResource(
                id = R.color.smi_end_chat_confirmation_text
            ),
            endChatConfirmationButtonBackground = colorResource(
                id = R.color.smi_end_chat_confirmation_button_background
            ),
            endChatConfirmationButtonText = colorResource(
                id = R.color.smi_end_chat_confirmation_button_text
            ),
            endChatConfirmationButtonBorder = colorResource(
                id = R.color.smi_end_chat_confirmation_button_border
            ),
            endChatConfirmationButtonCancelBackground = colorResource(
                id = R.color.smi_end_chat_confirmation_button_cancel_background
            ),
            endChatConfirmationButtonCancelText = colorResource(
                id = R.color.smi_form_confirmation_button_cancel_text
            ),
            endChatConfirmationButtonCancelBorder = colorResource(
                id = R.color.smi_form_confirmation_button_cancel_border
            )
        )
    }
}
