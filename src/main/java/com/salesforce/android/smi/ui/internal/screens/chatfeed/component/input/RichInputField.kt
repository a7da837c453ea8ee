/*
 * Renders a rounded, scrollable chat input box that shows optional attachment previews above a
 * text field of up to six lines, and keeps the view scrolled to its bottom. The caller owns the
 * text and the attachments. Edits go out through onValueChange, and onIndexRemoved is passed on to
 * InputFieldAttachments, so this composable keeps only scroll state. Two triggers scroll to the
 * end: a global layout listener on the host view and an effect keyed on the text. When disabled,
 * the typed text is drawn transparent and the placeholder gets a shimmer background.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RichInputField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    text: String,
    attachments: List<Attachment>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit,
) {
    // One scroll state drives the Column's verticalScroll, so the attachments and the text field
    // scroll together as one block.
    val scrollState = rememberScrollState()
    // The layout callback runs outside any coroutine, so it needs this composition-bound scope to
    // call the suspending scrollTo.
    val scope = rememberCoroutineScope()
    // The effect below is keyed on this observer, so if the host view's observer changes, the
    // listener is removed from the old one and added to the new one.
    val observer: ViewTreeObserver = LocalView.current.viewTreeObserver
    // Keep the field scrolled to the bottom whenever the layout changes.
    DisposableEffect(observer) {
        // This fires after every layout pass of the window, not only this field. The
        // canScrollForward check skips the launch when already at the bottom, for example when the
        // content fits and maxValue is 0.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (scrollState.canScrollForward) {
                scope.launch {
                    scrollState.scrollTo(scrollState.maxValue)
                }
            }
        }
        observer.addOnGlobalLayoutListener(listener)
        // Removing the listener on dispose stops layout callbacks from scrolling a state whose
        // composition has left.
        onDispose { observer.removeOnGlobalLayoutListener(listener) }
    }

    // Reruns on each text change, so typing or setting new text also jumps to the end when there
    // is room to scroll.
    LaunchedEffect(text) {
        if (scrollState.canScrollForward) {
            scope.launch {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }
    }

    // Transparent when disabled, so any existing text is hidden rather than dimmed.
    val textColor = if (isEnabled) {
        MaterialTheme.branding.common.inputText
    } else {
        Color.Transparent
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                SMIDimens.Stroke.dp1,
                MaterialTheme.branding.common.inputBorder,
                RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .background(
                MaterialTheme.branding.common.inputBackground,
                RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The attachment area is composed only for a non-empty list, so no empty row sits above
        // the text.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(attachments, onIndexRemoved)
        }

        TextField(
            enabled = isEnabled,
            value = text,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onValueChange,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
            placeholder = {
                Text(
                    stringResource(R.string.smi_feed_input_text),
                    modifier = Modifier.then(
                        if (!isEnabled) {
                            // The shimmer appears only while disabled; the disabled placeholder
                            // color below is transparent, so the shimmer replaces the visible
                            // hint.
                            Modifier
                                .shimmerBackground(
                                    MaterialTheme.branding.loading.inputTextPlaceholder,
                                    RoundedCornerShape(SMIDimens.Radius.dp24),
                                )
                        } else {
                            Modifier
                        },
                    ),
                )
            },
            maxLines = 6,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.branding.common.inputPlaceholder,
                unfocusedPlaceholderColor = MaterialTheme.branding.common.inputPlaceholder,
                disabledContainerColor = Color.Transparent,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledPlaceholderColor = Color.Transparent,
            ),
        )
    }
}
