/*
 * Holds reusable composable lambdas for the photo, camera and file rows of a bottom sheet menu,
 * plus a private preview of BottomSheetMenu. Each row gets a leading icon and a trailing spacer.
 * Each lambda is stored once as an object property, so callers pass the same instance on every
 * composition.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

object BottomSheetMenuSingletons {

    /**
     * The icon is 24dp, the same size as its trailing spacer. A null content description keeps
     * accessibility services from reading it out. The tint takes the current content color through
     * tintable, using the painter being drawn.
     */
    internal val photoIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.photo,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Size.dp24),
            tint = LocalContentColor.current.tintable(MaterialTheme.icons.photo),
        )
    }

    /**
     * An empty 24dp box, the same size as the icon, placed after the item.
     */
    internal val photoItemTrailingSpacer: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(SMIDimens.Size.dp24))
    }

    internal val cameraIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.camera,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Size.dp24),
            tint = LocalContentColor.current.tintable(MaterialTheme.icons.camera),
        )
    }

    internal val cameraItemTrailingSpacer: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(SMIDimens.Size.dp24))
    }

    internal val fileIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.file,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Size.dp24),
            tint = LocalContentColor.current.tintable(MaterialTheme.icons.file),
        )
    }

    internal val fileItemTrailingSpacer: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(SMIDimens.Size.dp24))
    }

    /**
     * Shows BottomSheetMenu with no-op callbacks in a dialog that is not limited to the platform
     * default width and is not fitted inside the system window insets.
     */
    private val bottomSheetMenuPreview: @Composable () -> Unit = {
        BottomSheetMenu(
            true,
            3,
            {},
            {},
            {},
            DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        )
    }
}
