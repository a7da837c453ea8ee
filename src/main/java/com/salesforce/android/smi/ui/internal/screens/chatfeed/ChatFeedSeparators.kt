package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasCompletedFields
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasVisiblePreChat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled

import java.util.Date

/**
 * Inserts separator CUs into the ChatFeed
 *
 * @param dateBreakThreshold Time in secs that must elapse between the previous and current timestamps to insert a [Date].
 * @param dateBreakLatestThreshold Time in secs that must elapse between the chat being opened and the current timestamp in order to insert a [Date].
 * @param footerBreakThreshold @see [TimestampFooterModel]
 * @param openedTimestamp The time the chat feed was initialized.
 */
internal class ChatFeedSeparators internal constructor(
    private val dateBreakThreshold: Int = DATE_BREAK_THRESHOLD_SECONDS,
    private val dateBreakLatestThreshold: Int = DATE_BREAK_LATEST_THRESHOLD_SECONDS,
    private val footerBreakThreshold: Int = FOOTER_BREAK_THRESHOLD_SECONDS,
    private val openedTimestamp: Long = Date().time
) {

    /**
     * Determines if a [ChatFeedEntry.DateBreakModel] should be inserted between the two ChatFeedEntries.
     *
     * The DateBreak will be inserted between the two items if the following conditions are met:
     *     1) Both timestamps are from different calendar days
     *     2) Otherwise, if the previous timestamp is from today, the current timestamp is at least the latest threshold
     *     away from the time the chat was opened and both timestamps are at least the timeThreshold apart from each other.
     *
     * @param previousItem
     * @param currentItem
     *
     * @return [ChatFeedEntry.DateBreakModel] if a date break was inserted otherwise null
     */
    fun insertDateBreakHeader(
        previousItem: ChatFeedEntry?,
        currentItem: ChatFeedEntry?
    ): ChatFeedEntry? {
        // Null current indicates the item is a part of the header. Allow the footer to be added.
        if (currentItem == null) return null
        // Null previous indicates the item is the first item in the list.
        if (previousItem == null) return null

        // If the two dates aren't the same calendar day insert a date break.
        if (DateUtils.isDifferentCalendarDay(previousItem.timestamp, currentItem.timestamp)) {
            // The break carries the current item's timestamp, so the header labels the day of the
            // entry that follows it.
            return ChatFeedEntry.DateBreakModel(currentItem.timestamp)
        }

        // Prevent processing if the previous item isn't from today.
        if (!DateUtils.isToday(previousItem.timestamp)) return null

        // Prevent adding a date break if the chat was opened within the latest threshold.
        val chatOpenTimeDif = DateUtils.differenceInSeconds(currentItem.timestamp, openedTimestamp)
        // With the default of 60 * 60 = 3600 s, an entry closer than an hour to openedTimestamp
        // gets no same-day break.
        if (chatOpenTimeDif < dateBreakLatestThreshold) return null

        // If the difference between timestamps is greater than the threshold, insert a date break.
        val dif = DateUtils.differenceInSeconds(previousItem.timestamp, currentItem.timestamp)
        // Uses >=, so a gap of exactly 3600 s by default already inserts a break.
        return if (dif >= dateBreakThreshold) ChatFeedEntry.DateBreakModel(currentItem.timestamp)
        else null
    }

    /**
     * If the conversation has completed visible pre-chat or terms and conditions are enabled
     * an IntermediateCU with the submitted details is added to the ChatFeed.
     *
     * @param previousItem
     * @param currentItem
     * @param conversation
     *
     * @return [ChatFeedEntry.PreChatReceiptModel] if the submitted details IntermediateCU should be added to the feed otherwise null
     */
    fun insertPreChatSubmissionCard(
        previousItem: ChatFeedEntry?,
        currentItem: ChatFeedEntry?,
        conversation: Conversation
    ): ChatFeedEntry.PreChatReceiptModel? {
        // Return null if there are incomplete details or if the details didn't need to be submitted for the current request
        val timestamp = if (conversation.hasVisiblePreChat && conversation.hasCompletedFields ||
            conversation.isTermsAndConditionsEnabled()
        ) {
            // When pre-chat or terms apply but no submission timestamp is set, 0L is used. No
            // previous item can be earlier than 0, so the receipt then lands only before the first
            // item.
            conversation.preChatSubmissionTimestamp ?: 0L
        } else null ?: return null

        // Null previous indicates the current item is the first item being inserted into the ChatFeed
        val isPreviousBeforeTimestamp = previousItem == null || timestamp > previousItem.timestamp
        // Null current indicates the current item is the header
        val isCurrentAfterTimestamp = currentItem == null || timestamp <= currentItem.timestamp
        // The receipt goes in the single gap where previous < timestamp <= current. For example,
        // with previous at 1000, current at 2000 and timestamp 2000, it goes just before current.
        // With timestamp 1000 it waits for the next gap.
        return if (isPreviousBeforeTimestamp && isCurrentAfterTimestamp)
            ChatFeedEntry.PreChatReceiptModel(timestamp)
        else null
    }

    /**
     * This method will determine the visual group and visibility of a ComposedEntryModel type.
     * A Grouping consists of the ComposedEntryModels that have same persona and are submitted within the footer
     * break threshold of each other. These ComposedEntryModels should have their footers hidden except for the last
     * one so that they are contained within a visual grouping. This method will:
     *     - Check the previous ComposedEntryModel,
     *     - Executes some logic, defined below, to determine if the previous entry should have its footer hidden.
     *
     * @param previousItem - The preceding ComposedEntryModel
     * @param currentItem - The current ComposedEntryModel
     */
    fun groupConversationEntries(
        previousItem: InternalChatFeedEntry.ComposedEntryModel?,
        currentItem: InternalChatFeedEntry.ComposedEntryModel?
    ) {
        // Branches run in order, and the first match ends the previous item's group. Only
        // previousItem is changed. currentItem's flag is set on the next call, when it becomes the
        // previous item. A null previousItem changes nothing.
        when {
            // Consecutive inbound entries from different senders are split, however close in time.
            previousItem != null && !previousItem.isOutboundEntry && currentItem != null && !currentItem.isOutboundEntry &&
                previousItem.sender.subject != currentItem.sender.subject -> {
                previousItem.lastInGroup = true
                return
            }
            // An outbound entry that failed always shows its own footer.
            previousItem != null && previousItem.isOutboundEntry &&
                previousItem.status == ConversationEntryStatus.Error -> {
                previousItem.lastInGroup = true
                return
            }
            // A failed outbound entry starts its own group, so the entry before it is closed.
            previousItem != null && previousItem.isOutboundEntry && currentItem != null &&
                currentItem.isOutboundEntry &&
                currentItem.status == ConversationEntryStatus.Error -> {
                previousItem.lastInGroup = true
                return
            }
            // The group ends when the direction changes or there is no following entry.
            previousItem != null && previousItem.isOutboundEntry
                && (currentItem == null || !currentItem.isOutboundEntry) -> {
                previousItem.lastInGroup = true
                return
            }
            previousItem != null && !previousItem.isOutboundEntry &&
                (currentItem == null || currentItem.isOutboundEntry) -> {
                previousItem.lastInGroup = true
                return
            }
            // Uses a strict >, so entries exactly 120 s apart (the default threshold) stay
            // grouped.
            previousItem != null && previousItem.isOutboundEntry && currentItem != null &&
                currentItem.isOutboundEntry &&
                DateUtils.differenceInSeconds(
                    previousItem.timestamp,
                    currentItem.timestamp
                ) > footerBreakThreshold -> {
                previousItem.lastInGroup = true
                return
            }
            // Same-sender inbound entries are split only by elapsed time, since different senders
            // were handled above.
            previousItem != null && !previousItem.isOutboundEntry && currentItem != null &&
                !currentItem.isOutboundEntry &&
                DateUtils.differenceInSeconds(
                    previousItem.timestamp,
                    currentItem.timestamp
                ) > footerBreakThreshold -> {
                previousItem.lastInGroup = true
                return
            }
            // This is reached only for same direction, same inbound sender, no error and within
            // the threshold. The flag is assigned rather than left as is, so it always matches the
            // current neighbour.
            previousItem != null -> {
                previousItem.lastInGroup = false
            }
        }
    }

    companion object {
        /**
         * Time in secs that must elapse between the previous and current timestamps to insert a [Date].
         */
        const val DATE_BREAK_THRESHOLD_SECONDS = 60 * 60

        /**
         * Time in secs that must elapse between the chat being opened and the current timestamp in order to insert a [Date].
         */
        const val DATE_BREAK_LATEST_THRESHOLD_SECONDS = 60 * 60

        /**
         * Time in secs that must elapse between the previous and current timestamps in order to insert a [TimestampFooterModel].
         */
        const val FOOTER_BREAK_THRESHOLD_SECONDS = 2 * 60
    }
}
