/*
 * Supplies the chat UI's icons as Painters, each resolved when read during composition. All but
 * one come from this module's drawable resources via painterResource; the back arrow comes from a
 * Material vector. Nothing is stored on the instance, and every getter is @Composable, so icons
 * can only be read from composable code. SMIIconsKt builds the default instance and serves it
 * through a CompositionLocal.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import com.salesforce.android.smi.ui.R

/**
 * The class has no abstract members, so an empty anonymous subclass such as defaultIcons is enough
 * to create it. Its properties are not open, so a subclass gets every icon exactly as defined
 * here.
 */
abstract class SMIIcons {
    /**
     * No getter has a backing field, so painterResource runs at the reading call site each time
     * the property is read in composition.
     */
    val send: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_send)

    val add: Painter
        @Composable get() = painterResource(id = R.drawable.smi_add)

    val userAvatar : Painter
        @Composable get() = painterResource(id = R.drawable.smi_avatar_user)

    val botAvatar : Painter
        @Composable get() = painterResource(id = R.drawable.smi_avatar_bot)

    val preChatCard : Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_pre_chat_receipt)

    val form : Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_form)

    val chevronEnd : Painter
        @Composable get() = painterResource(id = R.drawable.smi_chevron_right)

    val placeholderImage : Painter
        @Composable get() = painterResource(id = R.drawable.smi_image_icon)

    val error : Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_error)

    val share: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_share)

    val download: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_download)

    val jumpTo: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_jump_to)

    val search: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_search)

    val noSearch: Painter
        @Composable get() = painterResource(id = R.drawable.smi_no_search_results)

    val cancel: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_cancel)

    val delete: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_delete)

    val optionsMenu: Painter
        @Composable get() = painterResource(id = R.drawable.smi_options_menu_icon)

    val check: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_check)

    /**
     * These four painters cover the delivery states sending, sent, read and failed, each with its
     * own drawable. This class does not choose which one to show.
     */
    val statusSending: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_sending)

    val statusSent: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_sent)

    val statusRead: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_read)

    val statusFailed: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_failed)

    val photo: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_attach_photo)

    val camera: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_take_photo)

    val file: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_attach_file)

    val bannerConnection: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_offline)

    val bannerBusinessHours: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_clock)

    /**
     * This is the only icon not loaded from a drawable. rememberVectorPainter keeps the painter
     * across recompositions at the reading site, and the AutoMirrored icon flips horizontally in
     * right-to-left layouts.
     */
    val arrowBack: Painter
        @Composable get() = rememberVectorPainter(Icons.AutoMirrored.Outlined.ArrowBack)

    val scrollToBottom: Painter
        @Composable get() = painterResource(id = R.drawable.smi_action_scroll_to_bottom)

    /**
     * These are per-format document icons for CSV, XML, Word, plain text and Excel. Matching a
     * file to one of them is left to the reader of these properties.
     */
    val fileCsv: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_file_csv)

    val fileXml: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_file_xml)

    val fileWord: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_file_word)

    val fileTxt: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_file_txt)

    val fileExcel: Painter
        @Composable get() = painterResource(id = R.drawable.smi_icon_file_excel)
}
