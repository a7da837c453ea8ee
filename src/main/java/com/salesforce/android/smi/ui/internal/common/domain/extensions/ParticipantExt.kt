package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.participant.Participant

/**
 * A helper extension method to join all participant's names together with a comma
 */
internal fun List<Participant>.defaultJoinToString(): String =
    joinToString(separator = ",") { it.displayName }
