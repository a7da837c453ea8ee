package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import com.salesforce.android.smi.common.api.NetworkFailureException
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.InternalErrorDialog
import com.salesforce.android.smi.ui.internal.common.component.InternalErrorScreen
import com.salesforce.android.smi.ui.internal.common.component.NetworkFallbackScreen
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

/**
 * Stateful entry point: it collects the view model's transcript state and forwards its callbacks
 * to the stateless overload, which the previews also use.
 */
@Composable
internal fun TranscriptViewerScreen(
    viewModel: TranscriptViewerViewModel,
    onBack: () -> Unit,
) {
    // Each new value of the transcript state recomposes the screen, moving it between loading,
    // viewer and error.
    val transcriptFile by viewModel.transcriptFile.collectAsState()

    TranscriptViewerScreen(
        transcriptFile = transcriptFile,
        title = viewModel.headerTitle,
        onBack = onBack,
        onShareTranscript = viewModel::onShareTranscriptFile,
        onSaveTranscript = viewModel::onSaveTranscriptFile,
    )
}

/**
 * Stateless screen: it only draws the given Result and reports user actions through the callbacks.
 */
@Composable
internal fun TranscriptViewerScreen(
    transcriptFile: Result<File>,
    title: String,
    onBack: () -> Unit,
    onShareTranscript: (File) -> Unit,
    onSaveTranscript: (File, String) -> Unit,
) {
    val context = LocalContext.current
    // System back calls the same onBack as the toolbar arrow, so both leave the screen the same
    // way.
    BackHandler { onBack() }
    Scaffold(
        topBar = {
            TranscriptViewerTopBar(
                title = title,
                transcriptFile = transcriptFile.getOrNull(),
                onBack = onBack,
                onShareTranscript = { onShareTranscript(it) },
                onSaveTranscript = { onSaveTranscript(it, context.getString(R.string.smi_export_dialog_filename)) },
            )
        },
        content = { padding ->
            TranscriptViewerBody(
                transcriptFileResult = transcriptFile,
                modifier = Modifier.padding(padding),
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TranscriptViewerTopBar(
    title: String,
    transcriptFile: File?,
    onBack: () -> Unit,
    onShareTranscript: (File) -> Unit,
    onSaveTranscript: (File) -> Unit,
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (transcriptFile != null) {
                // Saving needs storage access; the button asks for it first
                PermissionGate(
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    onPermissionGranted = { onSaveTranscript(transcriptFile) },
                ) {
                    IconButton(onClick = requestPermissions) {
                        Icon(
                            painter = MaterialTheme.icons.download,
                            contentDescription = stringResource(R.string.smi_transcript_save_button_accessibility),
                            tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.download),
                        )
                    }
                }
                IconButton(onClick = { onShareTranscript(transcriptFile) }) {
                    Icon(
                        painter = MaterialTheme.icons.share,
                        contentDescription = stringResource(R.string.smi_transcript_share_button_accessibility),
                        tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.share),
                    )
                }
            }
        },
    )
}

@SuppressLint("SdCardPath")
@Composable
private fun TranscriptViewerBody(
    transcriptFileResult: Result<File>,
    modifier: Modifier = Modifier,
) {
    var isInternalErrorDialog by remember {
        mutableStateOf(false)
    }

    Column(modifier = modifier) {
        // A Result that is neither Success nor Error leaves the column empty.
        when {
            transcriptFileResult is Result.Success -> {
                TranscriptViewer(
                    file = transcriptFileResult.successOrThrow(),
                    modifier = Modifier
                        .fillMaxSize(),
                )
            }
            transcriptFileResult is Result.Error -> {
                // A NetworkFailureException gets the network fallback screen. Every other error
                // gets the internal error screen, whose click opens the details dialog.
                if (transcriptFileResult.throwable is NetworkFailureException) {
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

                // The dialog flag is remembered outside the when, so it keeps its value if the
                // result changes. The dialog is drawn only while the result is an Error, and it
                // shows that error's throwable.
                if (isInternalErrorDialog) {
                    InternalErrorDialog(
                        exception = transcriptFileResult.throwable,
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

@Composable
private fun TranscriptViewer(
    file: File,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            PDFView(context, null)
                .apply {
                    // The PDF is loaded inside the factory, which runs once when the view is
                    // created; this AndroidView has no update block, so the file read is the one
                    // passed on first composition.
                    fromUri(Uri.fromFile(file))
                        .enableDoubletap(true)
                        .enableAnnotationRendering(true)
                        .load()
                }
        },
    )
}

/**
 * Test tags that let UI tests tell which error screen is shown.
 */
internal const val TRANSCRIPT_VIEWER_NETWORK_ERROR_SCREEN = "NetworkError"
internal const val TRANSCRIPT_VIEWER_ERROR_SCREEN = "TranscriptFetchError"

@Preview(showBackground = true)
@Composable
private fun TranscriptViewerScreenPreview() {
    TranscriptViewerScreen(
        transcriptFile = Result.Success(File("")),
        title = "title",
        onBack = { },
        onShareTranscript = { },
        onSaveTranscript = { _, _ -> },
    )
}

@Preview(showBackground = true)
@Composable
private fun TranscriptViewerScreenLoaderPreview() {
    TranscriptViewerScreen(
        transcriptFile = Result.Loading,
        title = "title",
        onBack = { },
        onShareTranscript = { },
        onSaveTranscript = { _, _ -> },
    )
}

@Preview(showBackground = true)
@Composable
private fun TranscriptViewerScreenErrorPreview() {
    TranscriptViewerScreen(
        transcriptFile = Result.Error(Exception("Fake error")),
        title = "title",
        onBack = { },
        onShareTranscript = { },
        onSaveTranscript = { _, _ -> },
    )
}
