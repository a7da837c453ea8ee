package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable

/**
 * Provides a series of composable hooks that can be used to add and modify components in the user interface.
 */
interface ViewComponents {

    /**
     * A hook that would allow you to wrap the [ChatFeedEntry]. By default the content is rendered as is.
     */
    @Composable
    fun ChatFeedEntry(entry: ChatFeedEntry, content: @Composable () -> Unit) {
        // The default renders the entry once, unchanged; an override that never calls content
        // hides the entry.
        content()
    }

    /**
     * A hook that would allow you to wrap any elements that have markdown capabilities. By default the
     * content is rendered as is.
     */
    @Composable
    fun MarkdownContent(text: String, content: @Composable () -> Unit) {
        content()
    }

    companion object {

        /**
         * A single shared instance that keeps every hook's default behaviour.
         */
        val Default: DefaultViewComponents = DefaultViewComponents()

        /**
         * Contains the default implementation of the view components.
         */
        class DefaultViewComponents : ViewComponents
    }
}
