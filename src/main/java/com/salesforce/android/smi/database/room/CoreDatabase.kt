/*
 * Declares the main Room database. The entity classes and three views in its @Database annotation
 * make up schema version 18, and the abstract accessors hand out the DAOs that Room implements.
 * Instances come from the DatabaseSingleton companion. Its builder lambda opens the file through
 * the SQLCipher factory it receives, registers every migration from Migrations and wipes data only
 * on a downgrade. Unlike AuthorizationDatabase, this companion passes null as the name argument
 * and 14 as its last argument. Application context and the encrypted open helper are set the same
 * way in both databases.
 */
package com.salesforce.android.smi.database.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao
import com.salesforce.android.smi.database.room.dao.ClientMenuDao
import com.salesforce.android.smi.database.room.dao.ConversationDao
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao
import com.salesforce.android.smi.database.room.dao.DeploymentDao
import com.salesforce.android.smi.database.room.dao.EntriesDao
import com.salesforce.android.smi.database.room.dao.MessageDao
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.dao.ParticipantDao
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao
import com.salesforce.android.smi.database.room.dao.RoutingResultDao
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao
import com.salesforce.android.smi.database.room.migration.Migrations
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.database.room.model.views.DatabaseChoicesResponse
import com.salesforce.android.smi.database.room.model.views.DatabaseUnreadMessageConversationEntries

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * This is version 18. Adding, removing or changing an entity here changes the schema, so the
 * version must rise and Migrations must supply a step from the previous version. Without that
 * step, existing installs fail to open with a missing-migration error.
 */
@Database(
    entities = [
        DatabaseDeployment::class,
        DatabaseParticipant::class,
        DatabaseParticipantMenu::class,
        DatabaseConversation::class,
        DatabaseConversationParticipantCrossRef::class,
        DatabaseConversationEntryParticipantCrossRef::class,
        DatabaseEntriesParticipantCrossRef::class,
        DatabaseNotificationToken::class,
        DatabaseConversationEntry::class,
        DatabaseMessage::class,
        DatabaseEntries::class,
        DatabaseRoutingResult::class,
        DatabaseRoutingWorkResult::class,
        DatabaseOptionItem::class,
        DatabaseOptionItemCrossRef::class,
        DatabaseAttachment::class,
        DatabaseRichLink::class,
        DatabaseWebView::class,
        DatabasePreChatField::class,
        DatabaseChoiceListValue::class,
        DatabaseChoiceListCrossRef::class,
        DatabaseUnknownEntry::class,
        DatabaseFormInputs::class,
        DatabaseSingleInputSection::class,
        DatabaseSelectInput::class,
        DatabaseDatePickerInput::class,
        DatabaseTextInput::class,
        DatabaseFormOptionItemCrossRef::class,
        DatabaseFormOptionItemSelectionCrossRef::class,
        DatabaseFormResponse::class,
        DatabaseFormError::class,
        DatabaseRecordResult::class,
        DatabaseInputValue::class,
        DatabaseCarousel::class,
        DatabaseItemWithInteractions::class,
        DatabaseItemWithInteractionsCrossRef::class,
        DatabaseStreamingToken::class,
        DatabaseCitation::class,
        DatabaseCitedReference::class,
        DatabaseCitedDetails::class,
        DatabaseCitedInlineMetadata::class
    ],
    views = [DatabaseActiveParticipant::class, DatabaseChoicesResponse::class, DatabaseUnreadMessageConversationEntries::class],
    version = 18
)
/**
 * Room builds a concrete subclass when the companion's builder calls build(). That subclass
 * implements every abstract accessor below, as AuthorizationDatabase_Impl does for authDao. The
 * three views are part of the schema just like the entities: changing a view's query, or the views
 * list, also needs the version bump and a migration. The mappers produce DatabaseMessage and
 * DatabaseEntries, which are both listed as entities here. Changing their fields therefore changes
 * this schema too.
 */
abstract class CoreDatabase : RoomDatabase() {
    // DAO accessors are not part of the schema. Adding, removing or renaming one changes no table,
    // so unlike an entity change it needs no version bump or migration. Each returned type must be
    // annotated as a Room Dao, or the build of this class fails.
    abstract fun conversationEntryDao(): ConversationEntryDao
    abstract fun conversationDao(): ConversationDao
    abstract fun participantDao(): ParticipantDao
    abstract fun messageDao(): MessageDao
    abstract fun entriesDao(): EntriesDao
    abstract fun streamingTokenDao(): StreamingTokenDao
    // The content component DAOs come from dao.content.component and its citation and form
    // subpackages. The entities listed above live under model.entryPayload.message.component
    // instead.
    abstract fun carouselDao():  CarouselDao
    abstract fun optionItemDao(): OptionItemDao
    // The accessor name drops the Database prefix that its return type
    // DatabaseItemWithInteractionsDao keeps.
    abstract fun itemWithInteractionsDao(): DatabaseItemWithInteractionsDao
    // This accessor returns InteractionOptionItemCrossRefDao, while the matching cross-reference
    // entity in the list is named DatabaseItemWithInteractionsCrossRef. Search by the type name
    // when tracing it.
    abstract fun itemWithInteractionsCrossRefDao(): InteractionOptionItemCrossRefDao
    abstract fun optionItemCrossRefDao(): OptionItemCrossRefDao
    // choiceListDao returns ChoiceListValueDao. The listed entities are DatabaseChoiceListValue
    // and the separate DatabaseChoiceListCrossRef.
    abstract fun choiceListDao(): ChoiceListValueDao
    abstract fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao
    abstract fun attachmentDao(): AttachmentDao
    // The four citation DAOs below line up in name with the four citation entities at the end of
    // the entity list.
    abstract fun citationDao(): CitationDao
    abstract fun citedReferenceDao(): CitedReferenceDao
    abstract fun citedDetailsDao(): CitedDetailsDao
    abstract fun citedInlineMetadataDao(): CitedInlineMetadataDao
    abstract fun conversationEntryParticipantCrossRefDao(): ConversationEntryParticipantCrossRefDao
    abstract fun formInputsDao(): FormInputsDao
    // Text, select and date-picker inputs are nested types of DatabaseInput, but each is listed as
    // its own entity, so each has its own table. That is why they have separate accessors.
    abstract fun textInputDao(): TextInputDao
    abstract fun selectInputDao(): SelectInputDao
    abstract fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao
    // The words in this accessor name come in a different order from its return type,
    // FormOptionItemSelectionCrossRefDao. Callers must use the name exactly as written.
    abstract fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao
    abstract fun singleInputSectionDao(): SingleInputSectionDao
    abstract fun datePickerInputDao(): DatePickerInputDao
    abstract fun formInputValueDao(): FormInputValueDao
    abstract fun formResponseDao(): FormResponseDao
    abstract fun formRecordResultDao(): FormRecordResultDao
    abstract fun formErrorDao(): FormErrorDao
    abstract fun richLinkDao(): RichLinkDao
    abstract fun webViewDao(): WebViewDao
    // entriesCrossRefDao returns EntriesCrossRefDao, while the cross-reference entity listed for
    // entries is DatabaseEntriesParticipantCrossRef.
    abstract fun entriesCrossRefDao(): EntriesCrossRefDao
    abstract fun preChatFieldDao(): PreChatFieldDao
    // clientMenuDao returns ClientMenuDao. The listed menu entity is named
    // DatabaseParticipantMenu.
    abstract fun clientMenuDao(): ClientMenuDao
    abstract fun deploymentDao(): DeploymentDao
    abstract fun unknownEntryDao(): UnknownEntryDao
    // Unlike every other DAO here, ChoiceListCrossRefDao is imported from the model.crossReference
    // package, not a dao package. Moving it means updating this import.
    abstract fun choiceListCrossRefDao(): ChoiceListCrossRefDao
    // The routing accessors drop the word Result from their return types, RoutingResultDao and
    // RoutingWorkResultDao.
    abstract fun routingDao(): RoutingResultDao
    abstract fun routingWorkDao(): RoutingWorkResultDao
    // These accessors are instance methods, so they are reached through the database the companion
    // builds; the companion exposes no DAO itself.
    abstract fun notificationTokenDao(): NotificationTokenDao

    // Every migration from Migrations is registered, and an upgrade runs through that chain step
    // by step up to 18. A gap in the chain is not wiped; the open fails instead. Only a downgrade,
    // where the file is newer than 18, drops and recreates all tables, and their data is lost. The
    // file is opened through SQLCipher's factory, so it is stored encrypted.
    companion object: DatabaseSingleton<CoreDatabase>(
        null,
        { context, dbName, supportFactory: SupportOpenHelperFactory ->
            Room.databaseBuilder(context.applicationContext, CoreDatabase::class.java, dbName)
                .openHelperFactory(supportFactory)
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .addMigrations(*Migrations.Factory.getInstance(context).getAllMigrations())
                .build()
        },
        14
    )
}
