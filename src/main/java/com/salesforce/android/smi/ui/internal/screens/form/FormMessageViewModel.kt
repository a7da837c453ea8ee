/*
 * Holds the navigation state of a form message split into input sections. It pulls the sections
 * out of a chat feed entry and exposes the current index and section as a StateFlow, from which a
 * 0 to 1 progress value is derived. UI actions enter through moveSection, which routes them to
 * section moves, the leave-confirmation flag or submission. Submit and dismiss are callbacks
 * supplied by the caller. If the entry is not a form of inputs, sections is null and the current
 * section stays null at index 0.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessage
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class FormMessageViewModel(
    chatFeedEntry: ChatFeedEntry,
    private val submitForm: () -> Unit,
    private val dismissForm: () -> Unit
) : ViewModel() {

    /**
     * as? yields null for any other entry or message type rather than throwing, and every value
     * below falls back from that null.
     */
    private val formMessage = (chatFeedEntry as? InternalChatFeedEntry.ComposedEntryModel)
        ?.getMessage() as? Message.FormMessage

    private val formContent = formMessage?.content as? FormFormat.InputsFormat
    private val sections = formContent?.sections
    /**
     * For example, 3 sections give 2, and a null list gives 0.
     */
    private val lastSectionIndex = sections?.let { it.size - 1 } ?: 0
    val formTitle = formContent?.formTitle?.title ?: ""

    private val _currentSection = MutableStateFlow<Pair<Int, InputSection?>>(
        Pair(0, sections?.firstOrNull())
    )
    val currentSection: StateFlow<Pair<Int, InputSection?>> = _currentSection.asStateFlow()

    private val _displayLeaveScreen = MutableStateFlow(false)
    val displayLeaveScreen: StateFlow<Boolean> = _displayLeaveScreen.asStateFlow()

    /**
     * With last index 2, index 1 emits 0.5; with one or no sections it emits 0 rather than
     * dividing by zero. Eager sharing keeps the value current even before anything collects it.
     */
    val progress = currentSection.transformLatest { section ->
        emit(
            if (lastSectionIndex > 0) section.first.toFloat() / lastSectionIndex else 0f
        )
    }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = 0f)

    fun moveSection(direction: SectionDirection) {
        when (direction) {
            SectionDirection.Next -> nextSection()
            SectionDirection.Back -> previousSection()
            SectionDirection.Leave -> leaveForm()
            SectionDirection.CancelLeave -> cancelLeaveForm()
            SectionDirection.Submit -> sendForm()
        }
    }

    private fun sendForm() {
        // Submission runs before dismissal, so the form is handed off before the screen closes.
        submitForm()
        dismissForm()
    }

    private fun cancelLeaveForm() {
        _displayLeaveScreen.value = false
    }

    private fun leaveForm() {
        // Leaving needs two calls: the first only shows the leave screen, and a second while it is
        // shown dismisses the form.
        if (_displayLeaveScreen.value) {
            dismissForm()
        } else
            _displayLeaveScreen.value = true
    }

    // Jumps to the section named by nextSectionInputId, otherwise to the following one (capped at the last).
    private fun nextSection() {
        // Only a single-input section can name a jump target; any other kind goes to the next
        // index.
        val nextSecId = (_currentSection.value.second as? InputSection.SingleInputSection)?.nextSectionInputId
        // indexOfFirst returns -1 when no input id matches, takeIf turns that into null, and the
        // run block then supplies current + 1 capped at lastSectionIndex. For example, index 2
        // with last index 2 stays at 2.
        val sectionIndex =
            nextSecId?.let { sections?.indexOfFirst { (it as? InputSection.SingleInputSection)?.input?.id == nextSecId }?.takeIf { idx -> idx >= 0 } }
                ?: kotlin.run {
                    (_currentSection.value.first + 1).let { if (it <= lastSectionIndex) it else lastSectionIndex }
                }
        // getOrNull returns null rather than throwing for an index past the list, as when sections
        // is null.
        _currentSection.value = Pair(sectionIndex, sections?.getOrNull(index = sectionIndex))
    }

    private fun previousSection() {
        // Back on the first section behaves as Leave, so it shows the leave screen or, if that is
        // already shown, dismisses the form.
        if (_currentSection.value.first == 0) leaveForm()
        else
            (_currentSection.value.first - 1).let { if (it < 0) 0 else it }.apply {
                _currentSection.value = Pair(this, sections?.getOrNull(index = this))
            }
    }

    companion object Factory
}
