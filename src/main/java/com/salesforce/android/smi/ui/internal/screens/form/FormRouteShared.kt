/*
 * Lets form screens look up a feed entry by id and submit it, returning a Job or null.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import com.salesforce.android.smi.ui.ChatFeedEntry

import kotlinx.coroutines.Job

interface FormRouteShared {
    fun getEntryById(entryId: String): ChatFeedEntry?
    fun submitForm(entry: ChatFeedEntry): Job?
}
