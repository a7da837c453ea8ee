/*
 * Gathers a carousel row with its items, each carrying its own options, and with its attachments.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Embedded

data class DatabaseCarouselWithRelated(
    @Embedded val base: DatabaseCarousel,
    val carouselItems: List<DatabaseItemWithInteractionsWithRelated>,
    val attachments: List<DatabaseAttachment>,
)
