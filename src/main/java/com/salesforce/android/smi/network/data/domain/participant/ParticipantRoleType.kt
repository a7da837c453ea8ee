package com.salesforce.android.smi.network.data.domain.participant

enum class ParticipantRoleType {
    EndUser,
    Agent,
    Chatbot,
    System,
    Unknown;

    companion object {
        /**
         * A missing or unknown role reads as [Unknown].
         */
        fun enumValueOf(value: String?): ParticipantRoleType = entries.firstOrNull { it.name == value } ?: Unknown
    }
}
