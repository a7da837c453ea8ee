/*
 * Lays out a screen on a Material 3 Scaffold with a branded top app bar, an optional back button,
 * a snackbar host and tap-to-clear-focus. The String-resource overload only resolves the title and
 * delegates to the String overload, which holds all the state. The top bar actions and the body
 * each get a showSnackbar callback that routes through handleSnackBar. That helper cancels the
 * previous snackbar job and stores the new one in remembered state, so each new message replaces
 * the one before it. The body sits in a Box that applies the scaffold's inner padding and IME
 * padding and consumes those insets, so nested content does not pad for them again.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Resolves the title from a string resource so callers can pass an id; all other arguments pass
 * through unchanged.
 */
@Composable
fun ScreenScaffold(
    @StringRes title: Int,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.(showSnackbar: (String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.chatFeed.chatBackground,
    content: @Composable (showSnackbar: (String) -> Unit) -> Unit,
) {
    ScreenScaffold(
        title = stringResource(id = title),
        onBack = onBack,
        backIcon = backIcon,
        topAppBarActions = topAppBarActions,
        containerColor = containerColor,
        content = content
    )
}

@Composable
fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.(showSnackbar: (String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.chatFeed.chatBackground,
    content: @Composable (showSnackbar: (String) -> Unit) -> Unit
) {
    // The host state, scope and job holder are remembered so they survive recomposition; a fresh
    // SnackbarHostState on each recomposition would drop a snackbar that is showing.
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Holds the job of the latest snackbar so the next request can cancel it; it starts as null,
    // meaning nothing to cancel.
    val snackBarJob = remember { mutableStateOf<Job?>(null) }

    val focusManager = LocalFocusManager.current
    // Keyed on the focus manager so the tap detector is rebuilt only if that manager changes.
    val handler = remember(focusManager) {
        PointerInputEventHandler {
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus()
                }
            )
        }
    }

    // Any tap on the scaffold clears focus, which typically hides the keyboard when the user taps
    // outside a text field.
    Scaffold(
        modifier = Modifier.pointerInput(Unit, handler),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        modifier = Modifier.semantics { heading() },
                        color = MaterialTheme.branding.common.navigationText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge,
                    )
                },
                navigationIcon = {
                    if (backIcon != null) {
                        // Only rendered when backIcon is non-null, so passing null removes the
                        // navigation button and onBack is never reachable from the bar.
                        IconButton(onClick = onBack) {
                            Icon(
                                painter = backIcon,
                                contentDescription = stringResource(id = R.string.smi_pre_chat_back_button),
                                tint = MaterialTheme.branding.common.navigationIcon.tintable(backIcon)
                            )
                        }
                    }
                },
                actions = {
                    topAppBarActions { text ->
                        snackBarJob.value =
                            handleSnackBar(text, snackBarHostState, scope, snackBarJob.value)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.branding.common.navigationBackground
                )
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        },
        containerColor = containerColor
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .consumeWindowInsets(innerPadding)
                .padding(innerPadding)
                .imePadding()
                .consumeWindowInsets(WindowInsets.safeDrawing),
            contentAlignment = Alignment.TopStart
        ) {
            // Content gets the same snackbar path as the top bar actions, so messages from either
            // replace one another instead of stacking.
            content { text ->
                snackBarJob.value =
                    handleSnackBar(text, snackBarHostState, scope, snackBarJob.value)
            }
        }
    }
}

/**
 * Returns the Job from scope.launch, and the caller stores it as the new current job. For example,
 * if two messages arrive back to back, the first job is cancelled, which ends its suspended
 * showSnackbar call, and only the second message stays up.
 */
private fun handleSnackBar(
    snackBarText: String,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope,
    currentJob: Job?
) = run {
    // Cancel the snack bar still showing before showing the new one
    currentJob?.cancel()
    // The coroutine suspends until the snackbar is dismissed or times out, or until the next call
    // cancels it.
    scope.launch { snackBarHostState.showSnackbar(snackBarText) }
}
