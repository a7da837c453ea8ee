package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.launch

/**
 * Dialog to leave the current screen.
 *
 * @param modifier the modifier to apply to the root of the dialog, which fills the available size
 * @param text the text to show in the dialog
 * @param colors the colors for theming the dialog
 * @param onConfirm the action to perform when leaving is confirmed
 * @param onClose the action to perform on close
 */
@Composable
internal fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirm: () -> Unit,
    onClose: () -> Unit
) {
    // The confirm action here returns Result.Empty, so the dialog goes back to showing the title
    // and subtitle instead of closing. The close callback drops the Result it is given.
    LeaveScreenDialog(
        modifier = modifier,
        text = text,
        colors = colors,
        onConfirmResult = {
            onConfirm()
            Result.Empty
        },
        onClose = { onClose() }
    )
}

/**
 * Dialog to leave the current screen.
 *
 * @param modifier the modifier to apply to the root of the dialog, which fills the available size
 * @param text the text to show in the dialog
 * @param colors the colors for theming the dialog
 * @param onConfirmResult the suspending confirmation action whose result drives the dialog state
 * @param onClose the action to perform on close
 */
@Composable
internal fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirmResult: suspend () -> Result<*>,
    onClose: (Result<*>) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Starting at Empty makes the else branch show the title and subtitle first.
    var confirmResult by remember { mutableStateOf<Result<*>>(Result.Empty) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(SMIDimens.Padding.dp12)
            .background(colors.background),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight makes this row take the space left over, which keeps the two button rows at
        // the bottom.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f, true),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The loading content description is added only when loadingText is non-null.
                // Otherwise the spinner keeps its own semantics.
                val loadingModifier: Modifier = text.loadingText?.let { loadingText ->
                    Modifier.semantics(mergeDescendants = false) {
                        this@semantics.contentDescription = loadingText
                    }
                } ?: Modifier

                when (confirmResult) {
                    Result.Loading -> {
                        LoadingSpinner(modifier = Modifier
                            .padding(SMIDimens.Padding.dp12)
                            .then(loadingModifier))
                    }

                    is Result.Error<*> -> {
                        // If errorText is null, the content area stays empty on error, and only
                        // the buttons show.
                        text.errorText?.let {
                            Text(
                                modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                                text = it,
                                textAlign = TextAlign.Center,
                                color = colors.content
                            )
                        }
                    }

                    is Result.Success<*> -> {
                        // onClose is called from an effect keyed on the result, so it runs once
                        // per Success rather than on every recomposition.
                        val successResult = confirmResult
                        LaunchedEffect(successResult) {
                            onClose(successResult)
                        }
                    }

                    else -> {
                        Text(
                            modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                            text = text.title,
                            color = colors.content,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                            text = text.subTitle,
                            color = colors.content,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The leave button is disabled while the confirm action runs. The cancel button never
            // is.
            val enabled = confirmResult != Result.Loading
            ActionButton(
                text = text.leaveText,
                onClick = {
                    confirmResult = Result.Loading
                    scope.launch {
                        // The returned Result replaces Loading and picks which branch shows above:
                        // spinner, error text, close, or title.
                        confirmResult = onConfirmResult()
                    }
                },
                backgroundColor = colors.leaveButton,
                contentColor = colors.leaveButtonText,
                enabled = enabled
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Cancel passes the current state, which may be Loading, Error or Empty, so the caller
            // can tell how far the confirm action got.
            ActionButton(
                text = text.cancelText,
                onClick = { onClose(confirmResult) },
                backgroundColor = colors.cancelButton,
                contentColor = colors.cancelButtonText
            )
        }
    }
}
