/*
 * Holds one-shot focus, animation and scroll flags for the chat feed entry named by entryId.
 * Composables ask rememberFocusedState or rememberAnimatedState whether a given id is that entry
 * and its flag is still unset, then call the matching setter once the action is done.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

// Each flag can only be switched on once; later calls never reset it.
internal data class EntryFocusState(
    val entryId: String?
) {
    /**
     * These flags sit in the class body, so the data class's equals, hashCode and copy ignore
     * them, and a copy starts with every flag false.
     */
    private var isFocused: Boolean = false
    fun setFocused(value: Boolean) {
        if (!isFocused) {
            isFocused = value
        }
    }

    private var isAnimated: Boolean = false
    fun setAnimated(value: Boolean) {
        if (!isAnimated) {
            isAnimated = value
        }
    }

    var isScrolled: Boolean = false; private set
    fun setScrolled(value: Boolean) {
        if (!isScrolled) {
            isScrolled = value
        }
    }

    @Composable
    fun rememberFocusedState(id: String): State<Boolean> {
        return remember {
            derivedStateOf {
                !isFocused && entryId == id
            }
        }
    }

    @Composable
    fun rememberAnimatedState(id: String): State<Boolean> {
        return remember {
            derivedStateOf {
                !isAnimated && entryId == id
            }
        }
    }
}
