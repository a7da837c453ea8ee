/*
 * Keeps an in-memory list of recent search phrases in a singleton and publishes it as a StateFlow.
 * Each add or remove writes a new list, so collectors of recentQueries see every change.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.internal.util.SingletonHolder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Repository to manage history of recently searched phrases.
 */
internal class RecentSearchHistoryRepository private constructor() {
    private val _recentQueries: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val recentQueries: StateFlow<List<String>> = _recentQueries.asStateFlow()

    /**
     * Blank or whitespace-only input becomes null and leaves the list unchanged; a repeated phrase
     * is appended again rather than merged.
     */
    fun addRecentQuery(query: String) = query.ifBlank { null }?.let { nonBlankQueryToAdd -> _recentQueries.value += nonBlankQueryToAdd }

    fun removeRecentQuery(index: Int) {
        val mutableRecentSearchPhrases = _recentQueries.value.toMutableList()

        // An out-of-range index leaves the state untouched.
        if (index >= 0 && index < mutableRecentSearchPhrases.size) {
            mutableRecentSearchPhrases.removeAt(index)
            _recentQueries.value = mutableRecentSearchPhrases
        }
    }

    companion object : SingletonHolder<Unit, RecentSearchHistoryRepository>(
        { RecentSearchHistoryRepository() }
    )
}
