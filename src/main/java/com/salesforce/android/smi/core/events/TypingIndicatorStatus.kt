/*
 * Two states of a typing indicator: started or stopped.
 */
package com.salesforce.android.smi.core.events

public enum class TypingIndicatorStatus {
    Started,
    Stopped
}
