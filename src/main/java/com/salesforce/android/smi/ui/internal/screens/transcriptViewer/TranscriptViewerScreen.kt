/*
 * Shows a conversation transcript as a PDF with save and share actions, and asks for confirmation
 * before the user leaves. TranscriptViewerRoute builds the view model, starts one transcript
 * retrieval and wraps saving and sharing in remembered callbacks. It then passes the collected
 * Result to TranscriptViewerScreen. That screen owns a leave-dialog flag, which both the system
 * back button and the scaffold's back action toggle, and it shows either the dialog or
 * TranscriptViewer. TranscriptViewer picks its content from the Result: a spinner while loading,
 * the pager with a save-and-share bar on success, and a message otherwise.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.LoadingSpinner
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import android.annotation.SuppressLint
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.common.api.NetworkFailureException
import com.salesforce.android.smi.ui.internal.common.component.InternalErrorDialog
import com.salesforce.android.smi.ui.internal.common.component.InternalErrorScreen
import com.salesforce.android.smi.ui.internal.common.component.NetworkFallbackScreen
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File
import kotlinx.coroutines.launch

/**
 * Entry point for this screen. The default onBack navigates to the options destination, and the
 * default model is built by an inline factory so that the view model receives globalState.
 */
@Composable
internal fun TranscriptViewerRoute(
    globalState: SMIGlobalState,
    onBack: () -> Unit = {
        globalState.navigate(ChatFeedDestination.OptionsDestination)
    },
    model: TranscriptViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and returns a
            // TranscriptViewerViewModel. viewModel() asks for exactly that type here, so the cast
            // holds.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TranscriptViewerViewModel(globalState) as T
        }
    ),
) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    val result by model.transcriptState.collectAsStateWithLifecycle()
    val title = stringResource(id = R.string.smi_transcript_title)
    // Keyed on Unit, so the retrieval starts once when the route enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        model.retrieveTranscript(context, title)
    }
    // Remembered per context, so the screen receives the same lambda across recompositions until
    // the context changes.
    val shareFile: (File, String) -> Unit = remember(context) {
        { it: File, text: String ->
            context.shareFile(it, text)
        }
    }
    // saveMedia runs in a coroutine of the composition's scope, so the click returns at once. The
    // job is cancelled if the route leaves composition.
    val saveFile: (File) -> Unit = remember(scope, context) {
        {
            scope.launch {
                context.saveMedia(it)
            }
        }
    }

    TranscriptViewerScreen(
        result,
        title = title,
        onBack = onBack,
        saveFile = saveFile,
        shareFile = shareFile
    )
}

/**
 * Draws the body for one Result state and routes the save and share clicks back to the callbacks
 * supplied by TranscriptViewerScreen.
 */
@Composable
internal fun TranscriptViewer(
    titleText: String,
    result: Result<File>,
    transcriptTitle: String,
    shareText: String,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
    showSnackBar: (message: String) -> Unit,
) {
    // The arrangement follows the state. The spinner sits at the top, success content is pushed to
    // the bottom so the action bar ends the column, and the error text is centred. The pane title
    // lets accessibility services announce the pane.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { paneTitle = titleText },
        verticalArrangement = when (result) {
            is Result.Loading -> Arrangement.Top
            is Result.Success -> Arrangement.Bottom
            else -> Arrangement.Center
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (result) {
            Result.Loading -> {
                val loadingText = stringResource(id = R.string.smi_loading_screen_accessibility)
                LoadingSpinner(
                    modifier = Modifier
                        .padding(SMIDimens.Padding.dp12)
                        .semantics { contentDescription = loadingText },
                    iconForeground = MaterialTheme.branding.transcript.progressIndicator,
                    iconBackground = MaterialTheme.branding.transcript.progressIndicatorBackground
                )
            }

            is Result.Success -> {
                // weight(1f) gives the pager all the height that the action row below it does not
                // use.
                PdfPager(
                    modifier = Modifier.weight(1f),
                    file = result.data,
                    contentDescription = transcriptTitle
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.branding.common.navigationBackground),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    val saveFailedText = stringResource(id = R.string.smi_transcript_alert_save_failed)
                    val saveSucceedText =
                        stringResource(id = R.string.smi_transcript_alert_save_succeed)

                    // The gate runs savePdfButton and decides the outcome after the permission
                    // request. onDenied shows the failure text; onGranted calls saveFile and then
                    // shows the success text.
                    PermissionGate(
                        // Writing to shared storage only needs the permission before Android 10.
                        permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) null else Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        onDenied = { showSnackBar(saveFailedText) },
                        onGranted = {
                            saveFile(result.data)
                            showSnackBar(saveSucceedText)
                        },
                    ) { savePdfButton() }

                    // Sharing needs no permission, so a plain IconButton is used. shareText, which
                    // is the share button's accessibility string, is also the text handed to
                    // shareFile.
                    IconButton(
                        onClick = { shareFile(result.data, shareText) },
                    ) { shareButton() }
                }
            }

            // Empty and Error share one generic message, and the exception is not shown here.
            Result.Empty, is Result.Error -> {
                val errorText = stringResource(id = R.string.smi_transcript_error_message)
                Text(
                    text = errorText,
                    color = MaterialTheme.branding.transcript.text,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Public screen that takes an already loaded Result, so previews and the route can both drive it.
 * The title parameter only becomes the pager's content description.
 */
@Composable
fun TranscriptViewerScreen(
    transcript: Result<File>,
    title: String = stringResource(id = R.string.smi_transcript_title),
    onBack: () -> Unit,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
) {
    // Held with plain remember, so the flag survives recomposition but starts again as false when
    // the screen re-enters composition.
    var displayLeaveDialog by remember { mutableStateOf(false) }
    // The top bar and pane title always use this resource string. The title parameter only reaches
    // the pager; for example, a preview passing "title" changes only the pager's description.
    val screenTitle = stringResource(id = R.string.smi_transcript_title)
    val shareText = stringResource(id = R.string.smi_transcript_share_button_accessibility)

    // Always enabled, so the system back button never leaves directly. The first press opens the
    // dialog and a second press closes it.
    BackHandler(enabled = true) {
        displayLeaveDialog = !displayLeaveDialog
    }

    // The scaffold's content lambda supplies showSnackBar, which is forwarded to TranscriptViewer
    // for the save messages.
    ScreenScaffold(
        title = screenTitle,
        onBack = { displayLeaveDialog = !displayLeaveDialog },
        containerColor = MaterialTheme.branding.transcript.background,
    ) { showSnackBar ->
        if (displayLeaveDialog)
            // While the dialog is up, the viewer is removed from composition. Only onLeave
            // navigates away, and onCancel just clears the flag.
            TranscriptLeaveScreenDialog(
                onLeave = onBack,
                onCancel = { displayLeaveDialog = false },
            )
        else
            TranscriptViewer(
                screenTitle,
                transcript,
                title,
                shareText,
                saveFile,
                shareFile,
                showSnackBar
            )
    }
}

/**
 * Wraps the shared leave dialog with transcript strings and transcript branding colours, so it
 * matches the rest of this screen.
 */
@Composable
internal fun TranscriptLeaveScreenDialog(
    onLeave: () -> Unit,
    onCancel: () -> Unit,
) {
    // onConfirm leaves through the caller's onBack, and onClose only hides the dialog.
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = stringResource(id = R.string.smi_transcript_leave_title),
            subTitle = stringResource(id = R.string.smi_transcript_leave_subtitle),
            leaveText = stringResource(id = R.string.smi_transcript_leave_button),
            cancelText = stringResource(id = R.string.smi_transcript_cancel_button),
        ),
        colors = MaterialTheme.branding.transcript.run {
            LeaveScreenDialogColors(
                background = background,
                content = text,
                leaveButton = buttonLeave,
                leaveButtonText = buttonLeaveText,
                leaveButtonBorder = buttonLeaveBorder,
                cancelButton = buttonCancel,
                cancelButtonText = buttonCancelText,
                cancelButtonBorder = buttonCancelBorder,
            )
        },
        onConfirm = onLeave,
        onClose = onCancel
    )
}

/**
 * The save button: it asks for the storage permission first, through the gate.
 */
@Composable
private fun PermissionGateScope.savePdfButton() {
    // The click is the gate's requestPermissions, so the permission outcome, not this button,
    // decides whether the save runs.
    IconButton(onClick = requestPermissions) {
        Icon(
            painter = MaterialTheme.icons.download,
            contentDescription = stringResource(R.string.smi_transcript_save_button_accessibility),
            tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.download),
        )
    }
}

/**
 * Draws only the icon; the click belongs to the IconButton that wraps it in TranscriptViewer.
 */
@Composable
private fun shareButton() {
    Icon(
        painter = MaterialTheme.icons.share,
        contentDescription = stringResource(R.string.smi_transcript_share_button_accessibility),
        tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.share),
    )
}

/**
 * Alternative body that picks error screens by exception type. Success fills the column with the
 * pager, and Error shows a network fallback or an internal error screen; any other state draws
 * nothing.
 */
@SuppressLint("SdCardPath")
@Composable
private fun TranscriptViewerBody(
    transcriptFileResult: Result<File>,
    modifier: Modifier = Modifier,
) {
    // Set by the internal error screen's click and cleared when the dialog is dismissed, so the
    // dialog shows the exception details on demand.
    var isInternalErrorDialog by remember {
        mutableStateOf(false)
    }

    Column(modifier = modifier) {
        when {
            transcriptFileResult is Result.Success -> {
                PdfPager(
                    file = transcriptFileResult.data,
                    modifier = Modifier
                        .fillMaxSize(),
                )
            }
            transcriptFileResult is Result.Error -> {
                // A NetworkFailureException gets the network fallback, whose click does nothing;
                // every other exception gets the internal error screen.
                if (transcriptFileResult.exception is NetworkFailureException) {
                    NetworkFallbackScreen(
                        onClick = { },
                        modifier = Modifier
                            .testTag(TRANSCRIPT_VIEWER_NETWORK_ERROR_SCREEN)
                    )
                } else {
                    InternalErrorScreen(
                        failureReason = "Error loading transcript from disk.",
                        recommendation = "Please return and try again.",
                        onClick = {
                            isInternalErrorDialog = true
                        },
                        modifier = Modifier
                            .testTag(TRANSCRIPT_VIEWER_ERROR_SCREEN)
                    )
                }

                // Placed inside the Error branch, so the dialog can appear only while the result
                // is still an Error.
                if (isInternalErrorDialog) {
                    InternalErrorDialog(
                        exception = transcriptFileResult.exception,
                        onDismiss = { isInternalErrorDialog = false }
                    )
                }
            }
            else -> {
                // Still loading
            }
        }
    }
}

/**
 * Applied with testTag so that UI tests can locate each of the two error screens.
 */
internal const val TRANSCRIPT_VIEWER_NETWORK_ERROR_SCREEN = "NetworkError"
internal const val TRANSCRIPT_VIEWER_ERROR_SCREEN = "TranscriptFetchError"

@Preview(showBackground = true)
@Composable
private fun TranscriptViewerScreenPreview() {
    // Renders the success layout with no-op callbacks for the design preview.
    TranscriptViewerScreen(
        transcript = Result.Success(File("")),
        title = "title",
        onBack = { },
        saveFile = { },
        shareFile = { _, _ -> },
    )
}

@Preview(showBackground = true)
@Composable
private fun TranscriptViewerScreenLoaderPreview() {
    // Renders the loading layout, where only the spinner is drawn.
    TranscriptViewerScreen(
        transcript = Result.Loading,
        title = "title",
        onBack = { },
        saveFile = { },
        shareFile = { _, _ -> },
    )
}

@Preview(showBackground = true)
@Composable
private fun TranscriptViewerScreenErrorPreview() {
    // Renders the layout for an Error result, which shows the generic transcript error text.
    TranscriptViewerScreen(
        transcript = Result.Error(Exception("Fake error")),
        title = "title",
        onBack = { },
        saveFile = { },
        shareFile = { _, _ -> },
    )
}
