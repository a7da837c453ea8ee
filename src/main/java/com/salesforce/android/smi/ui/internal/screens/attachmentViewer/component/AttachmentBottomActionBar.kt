/*
 * Renders the attachment viewer's bottom bar with three icon actions: jump back to the asset's
 * message in the chat feed, save the file to media storage, and share it. Each action reads the
 * nullable FileAsset when it is clicked, and a missing file is only logged at INFO level. Saving
 * goes through SaveFileButton, which hands PermissionGate a write-storage permission only below
 * Android Q and null otherwise. Once permission is granted, the save runs in a coroutine tied to
 * this composition and then shows a snackbar.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.launch

/**
 * Shared by the save and share handlers to record clicks that found no file to act on.
 */
private val logger = Logger.getLogger("AttachmentViewerRoute")

/**
 * A bottom action bar containing prominent actions of navigating back, saving, and sharing for the
 * attachment viewer.
 *
 * @param [asset] model containing the entry ID and file
 * @param onNavigate function to navigate back to a chat feed
 * @param showSnackBar function that controls displaying a snackbar and handles the message string
 * */
@Composable
internal fun AttachmentBottomActionBar(
    asset: FileAsset?,
    onNavigate: (ChatFeedDestination) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val context = LocalContext.current
    // This scope is cancelled when the bar leaves composition, which also cancels any save still
    // in progress.
    val scope = rememberCoroutineScope()
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the click lambdas.
    val permissionDeniedMessageBody = stringResource(R.string.smi_image_download_denied_body)
    val downloadSuccessMessage = stringResource(R.string.smi_image_saved_message)

    Row(
        modifier = Modifier
            .background(color = MaterialTheme.branding.common.navigationBackground)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            SMIDimens.Padding.dp64,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When asset is null, parentEntryId is null too, so the chat feed destination receives a
        // null entry ID.
        IconButton(
            onClick = {
                onNavigate(ChatFeedDestination.ChatFeed(asset?.parentEntryId))
            },
            content = AttachmentBottomActionBarSingletons.jumpToMessageIcon,
        )

        SaveFileButton(
            onDenied = {
                showSnackBar(permissionDeniedMessageBody)
            },
            onGranted = {
                val file = asset?.file
                if (file != null) {
                    // saveMedia is called from a coroutine, so the save does not block the click
                    // handler.
                    scope.launch {
                        context.saveMedia(file)
                        // The success snackbar is reached only if saveMedia returns without
                        // throwing.
                        showSnackBar(downloadSuccessMessage)
                    }
                } else {
                    logger.log(Level.INFO, "Cannot save file with entryId: ${asset?.id} to media storage")
                }
            },
            content = AttachmentBottomActionBarSingletons.downloadButton,
        )

        IconButton(
            onClick = {
                val file = asset?.file
                if (file != null) {
                    // Unlike saving, sharing runs directly in the click handler, with no
                    // permission check or coroutine.
                    context.shareFile(file)
                } else {
                    logger.log(Level.INFO, "Cannot share file with entryId: ${asset?.id}")
                }
            },
            content = AttachmentBottomActionBarSingletons.shareIcon,
        )
    }
}

/**
 * Chooses the permission by SDK level and passes the callbacks and content to PermissionGate
 * unchanged.
 */
@Composable
private fun SaveFileButton(
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit
) {
    PermissionGate(
        // Scoped storage makes the write permission unnecessary from Android Q on
        permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        },
        onDenied = onDenied,
        onGranted = onGranted,
        content = content
    )
}
