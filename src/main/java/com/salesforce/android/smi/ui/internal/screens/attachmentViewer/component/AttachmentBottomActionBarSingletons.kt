package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

// Shared icon contents of the attachment viewer's bottom action bar.
internal object AttachmentBottomActionBarSingletons {

    // Jump-to-message icon.
    internal val jumpToMessageIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.jumpTo,
            contentDescription = stringResource(id = R.string.smi_image_viewer_jump_to_photo_accessibility),
            tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.jumpTo)
        )
    }

    // Download icon.
    internal val downloadIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.download,
            contentDescription = stringResource(id = R.string.smi_image_viewer_download_photo_accessibility),
            tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.download)
        )
    }

    // Download button that asks for the storage permission when pressed.
    internal val downloadButton: @Composable PermissionGateScope.() -> Unit = {
        IconButton(
            onClick = requestPermissions,
            content = downloadIcon,
        )
    }

    // Share icon.
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.share,
            contentDescription = stringResource(id = R.string.smi_image_viewer_share_photo_accessibility),
            tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.share)
        )
    }
}
