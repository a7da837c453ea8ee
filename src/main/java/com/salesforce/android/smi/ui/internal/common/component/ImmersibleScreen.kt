/*
 * Shows caller content either inside a titled screen scaffold or inside a full-screen dialog, and
 * switches between them when the user taps. One local flag, isImmersive, picks which of two
 * complementary AnimatedVisibility blocks is visible, so the two layouts cross-fade. Each branch
 * builds its own ImmersibleScreenScope, which lets content read the mode and flip it itself. Snack
 * bars are only available through the scaffold branch.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hideSystemUI
import com.salesforce.android.smi.ui.internal.common.domain.extensions.subtleClickable
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun ImmersibleScreen(
    modifier: Modifier = Modifier,
    @StringRes
    title: Int,
    onClose: () -> Unit,
    content: @Composable ImmersibleScreenScope.() -> Unit,
    initiallyImmersive: Boolean = false,
) {
    // Keyed on initiallyImmersive, so a new value from the caller resets the mode and drops any
    // toggling the user has done.
    var isImmersive by remember(initiallyImmersive) { mutableStateOf(initiallyImmersive) }

    // During a fade, AnimatedVisibility keeps the exiting side composed, so content can briefly be
    // composed in both branches at once.
    AnimatedVisibility(
        visible = !isImmersive,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Tapping anywhere in the column enters immersive mode, while the scaffold's back action
        // calls onClose.
        DefaultScreen(
            modifier = modifier,
            title = stringResource(title),
            onClick = { isImmersive = true },
            onClose = onClose,
        ) { showSnackBar ->
            ImmersibleScreenScope(
                isInImmersiveMode = isImmersive,
                toggleMode = { isImmersive = isImmersive.not() },
                showSnackBar = showSnackBar,
            ).content()
        }
    }

    AnimatedVisibility(
        visible = isImmersive,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Tapping the box and any dialog dismiss request, such as back, both return to the default
        // screen rather than calling onClose.
        ImmersiveDialog(
            modifier = modifier,
            onClick = { isImmersive = false },
        ) {
            ImmersibleScreenScope(
                isInImmersiveMode = isImmersive,
                toggleMode = { isImmersive = isImmersive.not() },
                // Snack bar messages are ignored while in immersive mode
                showSnackBar = remember { { _: String -> } },
            ).content()
        }
    }
}

@Composable
private fun DefaultScreen(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit,
) {
    ScreenScaffold(
        title = title,
        onBack = onClose,
        MaterialTheme.icons.delete,
    ) { showSnackBar ->
        Column(
            modifier = modifier
                .subtleClickable(onClick = onClick)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content(showSnackBar)
        }
    }
}

@Composable
private fun ImmersiveDialog(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Turning off the platform default width and decorFitsSystemWindows lets the dialog fill the
    // whole window, including behind the system bars.
    Dialog(
        onDismissRequest = onClick,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // Runs on every recomposition of the dialog content, so the system bars are hidden again
        // each time it recomposes.
        LocalView.current.hideSystemUI()
        Box(
            modifier = modifier
                .fillMaxSize()
                .subtleClickable(onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
