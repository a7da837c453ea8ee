/*
 * Holds the state needed to show an entry's text progressively: the full text, the reveal
 * position, whether the text came from a streaming token payload, and whether the entry should be
 * shown. updateState copies text from the newest entry, retargets the visibility transition and
 * reloads a character BreakIterator, whose end index gives lastIndex. The revealed part comes from
 * streamingTextAnimation, and a map Saver carries the position, text and source flag across
 * saved-state restoration.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.streamingTextAnimation
import com.salesforce.android.smi.ui.internal.common.domain.extensions.followingSafe
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent

import java.text.BreakIterator
import java.text.StringCharacterIterator

/**
 * StreamingTextState maintains a representation of the text that is
 * required to render a StreamingTextEntry.
 */
internal class StreamingTextState(private val initialIndex: Int = 0) {

    /**
     * Snapshot state, so moving the reveal position recomposes whatever reads it; it starts at
     * initialIndex, which the Saver sets to the saved position.
     */
    private val currentIndexState: MutableIntState = mutableIntStateOf(initialIndex)
    var currentIndex: Int
        get() = currentIndexState.intValue
        set(value) {
            currentIndexState.intValue = value
        }

    private val textState: MutableState<String?> = mutableStateOf(null)
    var text: String?
        get() = textState.value
        set(value) {
            textState.value = value
        }

    /**
     * Set only by updateState and the Saver: true for streaming token payloads and false for
     * finished text messages.
     */
    private val isStreamingTokenSourceState: MutableState<Boolean> = mutableStateOf(false)
    var isStreamingTokenSource: Boolean
        get() = isStreamingTokenSourceState.value
        private set(value) {
            isStreamingTokenSourceState.value = value
        }

    /**
     * A character instance places boundaries between user-perceived characters, never inside one;
     * lastIndex is the end of the text it holds, e.g. 5 after updateState with "Hello".
     */
    val breakIterator: BreakIterator = BreakIterator.getCharacterInstance()
    val lastIndex
        get() = breakIterator.text.endIndex

    /**
     * Built while text is still null, so it always starts hidden; updateState then sets the target
     * to shown once the text is non-blank.
     */
    val isVisibleState = MutableTransitionState(isTextNotBlank())

    @get:Composable
    val streamedText
        @NonRestartableComposable
        get() = streamingTextAnimation(this, 10L)

    /**
     * Only a text-format message or a streaming token payload changes anything, and any other
     * payload returns the state unchanged. currentIndex is kept rather than reset, so the reveal
     * position carries over to the new text.
     */
    fun updateState(entry: ConversationEntry): StreamingTextState {
        val payload = entry.payload
        if (payload is EntryPayload.MessagePayload) {
            val content = payload.abstractMessage.content
            if (content is StaticContentFormat.TextFormat) {
                this.text = content.text
                isVisibleState.targetState = isTextNotBlank()
                isStreamingTokenSource = false
                updateBreakIterator()
                return this
            }
        } else if (payload is EntryPayload.StreamingTokenPayload) {
            this.text = payload.text
            isVisibleState.targetState = isTextNotBlank()
            isStreamingTokenSource = true
            updateBreakIterator()
        }
        return this
    }

    private fun isTextNotBlank() = text?.isNotBlank() == true

    /**
     * Points the iterator at the new text so that lastIndex follows its length; when text is null
     * the iterator keeps its previous text.
     */
    private fun updateBreakIterator(): Int? {
        return text?.let { text ->
            breakIterator.setText(StringCharacterIterator(text))
            breakIterator.followingSafe(currentIndex)
        }
    }

    /**
     * Equality and hash use only initialIndex, so two states with the same starting index compare
     * equal whatever their text or progress.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamingTextState) return false
        return initialIndex == other.initialIndex
    }

    override fun hashCode(): Int = initialIndex.hashCode()

    override fun toString(): String = "StreamingTextState(initialIndex=$initialIndex)"

    companion object {
        val Saver: Saver<StreamingTextState, Any> = mapSaver(
            save = {
                mapOf(
                    "currentIndex" to it.currentIndex,
                    "text" to it.text,
                    "isStreamingTokenSource" to it.isStreamingTokenSource
                )
            },
            restore = {
                try {
                    // A missing or wrongly typed value throws here, and the null returned by the
                    // catch makes rememberSaveable fall back to a fresh state.
                    val currentIndex: Int = it["currentIndex"] as Int
                    // The saved position becomes initialIndex, so a state saved at index 3 resumes
                    // at 3 rather than 0.
                    StreamingTextState(currentIndex).apply {
                        text = it["text"] as String?
                        isStreamingTokenSource = it["isStreamingTokenSource"] as Boolean
                    }
                } catch (e: Exception) {
                    null
                }
            }
        )

        /**
         * True only for inbound entries that carry either a streaming token payload or plain text
         * message content.
         */
        fun isStreamableEntry(entry: InternalChatFeedEntry.ComposedEntryModel) =
            (entry.isOutboundEntry.not() && entry.payload is EntryPayload.StreamingTokenPayload) ||
                entry.isOutboundEntry.not() && entry.messageContent is StaticContentFormat.TextFormat
    }
}
