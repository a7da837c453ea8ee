/*
 * Shows a bottom dialog with three attachment actions (pick images, take a photo, pick documents)
 * and turns each picker's returned URIs into Attachment objects for onAttachmentsUpdated. The
 * remaining room, five minus the current count clamped to 0..5, is recomputed on every
 * composition. It decides which image picker contract is registered and whether any action opens
 * at all. With no room left, the snackbar callback gets the limit message instead. The camera path
 * must run in order: permission request, then a new file URI stored in remembered state, then the
 * TakePicture launcher, whose result reads and clears that URI.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Camera
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.common.domain.extensions.createFileUri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.launch

@Suppress("LongMethod")
@Composable
internal fun BottomSheetMenu(
    show: Boolean,
    attachmentCount: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // The context is captured by the result callbacks below, which use its content resolver to
    // look up each URI's MIME type; that type may be null.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // For example, 3 attachments give 2, 7 give -2 clamped to 0, and -1 gives 6 clamped to 5.
    val availableRoom = availableAttachmentRoom(attachmentCount)

    // Not limited by the remaining room, so this picker can return more URIs than still fit. A
    // cancelled pick gives an empty list, which is still passed to onAttachmentsUpdated.
    val documentPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenMultipleDocuments(),
        onResult = { uris ->
            coroutineScope.launch {
                onAttachmentsUpdated(
                    uris.map { Attachment(it, context.contentResolver.getType(it)) },
                )
            }
        },
    )
    // Single or multiple image picker, depending on how many attachments still fit
    val photoPickerLauncher = when (availableRoom) {
        // With exactly one slot left, the single-item contract is used. A cancelled pick yields a
        // null URI, which listOfNotNull turns into an empty list.
        1 -> rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
            onResult = { uri ->
                coroutineScope.launch {
                    onAttachmentsUpdated(
                        listOfNotNull(
                            uri?.let { Attachment(it, context.contentResolver.getType(it)) },
                        ),
                    )
                }
            },
        )
        in 2..5 -> rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(availableRoom),
            onResult = { uris ->
                coroutineScope.launch {
                    // The contract was built with availableRoom as its maximum, so with 3
                    // attachments the user can choose at most 2 images here.
                    onAttachmentsUpdated(
                        uris.map { Attachment(it, context.contentResolver.getType(it)) },
                    )
                }
            },
        )
        else -> null
    }
    // TakePicture reports only success or failure, so the target URI is kept here between the
    // permission callback and the camera result. Remembering it keeps the value across
    // recompositions.
    val imageFromCameraUri = remember { mutableStateOf<Uri?>(value = null) }
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { takenPhoto ->
            if (takenPhoto) {
                coroutineScope.launch {
                    onAttachmentsUpdated(
                        listOfNotNull(
                            imageFromCameraUri.value?.let {
                                Attachment(
                                    it,
                                    context.contentResolver.getType(it),
                                )
                            },
                        ),
                    )
                    // Cleared only after a successful capture, so the same file is not sent twice.
                    // On failure the old value stays until the next permission grant overwrites
                    // it.
                    imageFromCameraUri.value = null
                }
            }
        },
    )
    // A denied permission ends the camera flow silently, with no snackbar.
    val requestCameraPermission = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { permissionGiven ->
            if (permissionGiven) {
                coroutineScope.launch {
                    // If no file URI can be created, the camera is never launched and the stored
                    // URI is left unchanged.
                    context.createFileUri()?.let { uri ->
                        imageFromCameraUri.value = uri
                        cameraLauncher.launch(uri)
                    }
                }
            }
        },
    )

    // When show is false nothing is drawn, but the launchers above are still registered, so
    // results from an earlier launch still reach their callbacks.
    if (show) {
        BottomDialogContainer(properties = properties, onDismiss = onDismiss) {
            // Each item passes the remaining room, not the total count, into launchMenuAction and
            // closes the dialog whether or not a picker opened.
            CardMenuItem(
                textRes = R.string.smi_feed_action_menu_photo_send,
                leadingIcon = { Icon(imageVector = Icons.Filled.Image, contentDescription = null) },
                trailingIcon = { Icon(imageVector = Icons.AutoMirrored.Filled.CallMade, contentDescription = null) },
                onClick = {
                    launchMenuAction(
                        context = context,
                        attachmentCount = availableRoom,
                        onLimitReached = showSnackBar,
                    ) {
                        // The launcher is null only when room is 0 or above 5, and
                        // launchMenuAction skips this block in those cases, so the safe call never
                        // drops a launch here. ImageOnly limits the picker to images.
                        photoPickerLauncher?.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly,
                            ),
                        )
                    }
                    onDismiss()
                },
            )
            CardMenuItem(
                textRes = R.string.smi_feed_action_menu_photo_take,
                leadingIcon = { Icon(imageVector = Icons.Filled.Camera, contentDescription = null) },
                trailingIcon = { Icon(imageVector = Icons.Filled.Camera, contentDescription = null) },
                onClick = {
                    launchMenuAction(
                        context = context,
                        attachmentCount = availableRoom,
                        onLimitReached = showSnackBar,
                    ) {
                        // Permission is requested on every tap; the callback above continues to
                        // the camera only when it reports a grant.
                        requestCameraPermission.launch(Manifest.permission.CAMERA)
                    }
                    onDismiss()
                },
            )
            CardMenuItem(
                textRes = R.string.smi_feed_action_menu_file_send,
                leadingIcon = { Icon(imageVector = Icons.Filled.AttachFile, contentDescription = null) },
                trailingIcon = { Icon(imageVector = Icons.AutoMirrored.Filled.CallMade, contentDescription = null) },
                hideDivider = true,
                onClick = {
                    launchMenuAction(
                        context = context,
                        attachmentCount = availableRoom,
                        onLimitReached = showSnackBar,
                    ) {
                        // SupportedFileType.flatMapValues is passed as the MIME type filter that
                        // OpenMultipleDocuments accepts.
                        documentPicker.launch(SupportedFileType.flatMapValues)
                    }
                    onDismiss()
                },
            )
        }
    }
}

@Composable
private fun BottomDialogContainer(
    properties: DialogProperties,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The window behind the menu is dimmed to 0.2 instead of the platform default, reached through
    // the dialog's window provider when one is present.
    Dialog(properties = properties, onDismissRequest = onDismiss) {
        (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0.2f)
        // A full-size box aligned to the bottom center makes the cards sit at the screen's bottom
        // edge, with 8dp padding around them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(SMIDimens.Padding.dp8),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8)) {
                CardMenu(
                    content = content,
                )
                // Cancel sits in its own card below the actions and only dismisses the dialog.
                CardMenu(
                    content = {
                        CardMenuItem(
                            text = stringResource(id = R.string.smi_action_cancel),
                            hideDivider = true,
                            style = MaterialTheme.typography.titleLarge,
                            onClick = onDismiss,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Despite its name, attachmentCount receives the remaining room. Values 1 through 5 open the
 * picker, while 0 (the list is full) shows the limit message.
 */
private fun launchMenuAction(
    context: Context,
    attachmentCount: Int,
    onLimitReached: (String) -> Unit,
    onOpenPicker: () -> Unit,
) {
    when {
        attachmentCount in 1..5 -> onOpenPicker()
        else -> onLimitReached(context.getString(R.string.smi_alert_attachment_limit_reached))
    }
}

/**
 * The cap defaults to five, matching the 1..5 range checked in launchMenuAction and the 2..5
 * branch of the image picker.
 */
private fun availableAttachmentRoom(totalAttachmentCount: Int, maxAttachmentCount: Int = 5): Int =
    (maxAttachmentCount - totalAttachmentCount).coerceIn(0, maxAttachmentCount)
