/*
 * Sets up and checks the SQLite schema behind CoreDatabase using the Room library, and supplies
 * the DAOs that run queries against it. The library takes the delegate from createOpenDelegate and
 * calls its members as a file is created, opened, upgraded or reset, while createAutoMigrations
 * and getRequiredAutoMigrationSpecClasses feed the upgrade path. Every DAO is built on first use
 * and is handed this database, so all of them share its connections and its invalidation tracker.
 * Table names recur in createAllTables, dropAllTables, clearAllTables and
 * createInvalidationTracker, and the three views recur in createAllTables, onValidateSchema and
 * the tracker's view map. Anything added to one of these lists has to be added to the others.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao
import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao_Impl
import com.salesforce.android.smi.database.room.dao.ClientMenuDao
import com.salesforce.android.smi.database.room.dao.ClientMenuDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationDao
import com.salesforce.android.smi.database.room.dao.ConversationDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.DeploymentDao
import com.salesforce.android.smi.database.room.dao.DeploymentDao_Impl
import com.salesforce.android.smi.database.room.dao.EntriesDao
import com.salesforce.android.smi.database.room.dao.EntriesDao_Impl
import com.salesforce.android.smi.database.room.dao.MessageDao
import com.salesforce.android.smi.database.room.dao.MessageDao_Impl
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.ParticipantDao
import com.salesforce.android.smi.database.room.dao.ParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingResultDao
import com.salesforce.android.smi.database.room.dao.RoutingResultDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao_Impl
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete database behind CoreDatabase. It creates the version 18 schema, checks an existing file
 * against that schema, lists the automatic upgrade steps, and hands out one DAO instance per
 * accessor. Every table, index and view appears twice: as SQL in createAllTables and as expected
 * metadata in onValidateSchema. The two must describe the same thing, or a file created by this
 * class fails its own check.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CoreDatabase_Impl : CoreDatabase() {
  /**
   * Each DAO sits behind Kotlin's lazy, whose default mode is synchronized. The first call to the
   * matching accessor therefore builds exactly one instance, even when threads race, and later
   * calls return that same object. Passing this ties the DAO to this database, so its queries run
   * through this database's connections. A DAO that is never requested is never built, so adding a
   * field here costs nothing until its accessor is called.
   */
  private val _deploymentDao: Lazy<DeploymentDao> = lazy {
    DeploymentDao_Impl(this)
  }

  private val _notificationTokenDao: Lazy<NotificationTokenDao> = lazy {
    NotificationTokenDao_Impl(this)
  }

  private val _participantDao: Lazy<ParticipantDao> = lazy {
    ParticipantDao_Impl(this)
  }

  private val _clientMenuDao: Lazy<ClientMenuDao> = lazy {
    ClientMenuDao_Impl(this)
  }

  private val _preChatFieldDao: Lazy<PreChatFieldDao> = lazy {
    PreChatFieldDao_Impl(this)
  }

  /**
   * Handed out by choiceListDao(), whose name differs from the type it returns; search by the
   * accessor name when tracing callers.
   */
  private val _choiceListValueDao: Lazy<ChoiceListValueDao> = lazy {
    ChoiceListValueDao_Impl(this)
  }

  private val _conversationDao: Lazy<ConversationDao> = lazy {
    ConversationDao_Impl(this)
  }

  private val _activeParticipantDao: Lazy<ActiveParticipantDao> = lazy {
    ActiveParticipantDao_Impl(this)
  }

  private val _conversationEntryDao: Lazy<ConversationEntryDao> = lazy {
    ConversationEntryDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  private val _entriesDao: Lazy<EntriesDao> = lazy {
    EntriesDao_Impl(this)
  }

  /**
   * Handed out by routingDao(), not by an accessor named after the type.
   */
  private val _routingResultDao: Lazy<RoutingResultDao> = lazy {
    RoutingResultDao_Impl(this)
  }

  /**
   * Handed out by routingWorkDao(), not by an accessor named after the type.
   */
  private val _routingWorkResultDao: Lazy<RoutingWorkResultDao> = lazy {
    RoutingWorkResultDao_Impl(this)
  }

  private val _streamingTokenDao: Lazy<StreamingTokenDao> = lazy {
    StreamingTokenDao_Impl(this)
  }

  private val _attachmentDao: Lazy<AttachmentDao> = lazy {
    AttachmentDao_Impl(this)
  }

  private val _richLinkDao: Lazy<RichLinkDao> = lazy {
    RichLinkDao_Impl(this)
  }

  private val _optionItemDao: Lazy<OptionItemDao> = lazy {
    OptionItemDao_Impl(this)
  }

  private val _carouselDao: Lazy<CarouselDao> = lazy {
    CarouselDao_Impl(this)
  }

  /**
   * Handed out by itemWithInteractionsDao(), which drops the Database prefix of the type name.
   */
  private val _databaseItemWithInteractionsDao: Lazy<DatabaseItemWithInteractionsDao> = lazy {
    DatabaseItemWithInteractionsDao_Impl(this)
  }

  private val _webViewDao: Lazy<WebViewDao> = lazy {
    WebViewDao_Impl(this)
  }

  private val _unknownEntryDao: Lazy<UnknownEntryDao> = lazy {
    UnknownEntryDao_Impl(this)
  }

  private val _formInputsDao: Lazy<FormInputsDao> = lazy {
    FormInputsDao_Impl(this)
  }

  private val _singleInputSectionDao: Lazy<SingleInputSectionDao> = lazy {
    SingleInputSectionDao_Impl(this)
  }

  private val _selectInputDao: Lazy<SelectInputDao> = lazy {
    SelectInputDao_Impl(this)
  }

  private val _datePickerInputDao: Lazy<DatePickerInputDao> = lazy {
    DatePickerInputDao_Impl(this)
  }

  private val _textInputDao: Lazy<TextInputDao> = lazy {
    TextInputDao_Impl(this)
  }

  private val _formResponseDao: Lazy<FormResponseDao> = lazy {
    FormResponseDao_Impl(this)
  }

  private val _formErrorDao: Lazy<FormErrorDao> = lazy {
    FormErrorDao_Impl(this)
  }

  private val _formRecordResultDao: Lazy<FormRecordResultDao> = lazy {
    FormRecordResultDao_Impl(this)
  }

  private val _formInputValueDao: Lazy<FormInputValueDao> = lazy {
    FormInputValueDao_Impl(this)
  }

  private val _citationDao: Lazy<CitationDao> = lazy {
    CitationDao_Impl(this)
  }

  private val _citedReferenceDao: Lazy<CitedReferenceDao> = lazy {
    CitedReferenceDao_Impl(this)
  }

  private val _citedDetailsDao: Lazy<CitedDetailsDao> = lazy {
    CitedDetailsDao_Impl(this)
  }

  private val _citedInlineMetadataDao: Lazy<CitedInlineMetadataDao> = lazy {
    CitedInlineMetadataDao_Impl(this)
  }

  private val _conversationParticipantCrossRefDao: Lazy<ConversationParticipantCrossRefDao> =
      lazy {
    ConversationParticipantCrossRefDao_Impl(this)
  }

  private val _conversationEntryParticipantCrossRefDao: Lazy<ConversationEntryParticipantCrossRefDao>
      = lazy {
    ConversationEntryParticipantCrossRefDao_Impl(this)
  }

  private val _entriesCrossRefDao: Lazy<EntriesCrossRefDao> = lazy {
    EntriesCrossRefDao_Impl(this)
  }

  private val _optionItemCrossRefDao: Lazy<OptionItemCrossRefDao> = lazy {
    OptionItemCrossRefDao_Impl(this)
  }

  private val _formOptionItemCrossRefDao: Lazy<FormOptionItemCrossRefDao> = lazy {
    FormOptionItemCrossRefDao_Impl(this)
  }

  /**
   * Handed out by formOptionItemCrossSelectionRefDao(); the accessor's word order differs from the
   * type name, so a search for the type's wording won't find it.
   */
  private val _formOptionItemSelectionCrossRefDao: Lazy<FormOptionItemSelectionCrossRefDao> = lazy {
    FormOptionItemSelectionCrossRefDao_Impl(this)
  }

  private val _choiceListCrossRefDao: Lazy<ChoiceListCrossRefDao> = lazy {
    ChoiceListCrossRefDao_Impl(this)
  }

  /**
   * Handed out by itemWithInteractionsCrossRefDao(), whose name differs from the type it returns.
   */
  private val _interactionOptionItemCrossRefDao: Lazy<InteractionOptionItemCrossRefDao> = lazy {
    InteractionOptionItemCrossRefDao_Impl(this)
  }

  /**
   * The library calls this to get the object that carries the schema. The object keeps no fields
   * of its own, so every member works only through the connection it is handed. createAllTables
   * runs for a new file and dropAllTables for a destructive reset. onPreMigrate and onPostMigrate
   * wrap the upgrade steps, onValidateSchema checks the result after them, and onOpen runs each
   * time a connection opens the file.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 18 is the schema version; an older file is stepped up to it through migrations. The first
    // hash must equal the value written into room_master_table at the end of createAllTables, and
    // the library compares the stored hash with it on open. The second string is the legacy form
    // the library also accepts.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(18,
        "e199c83d6daf5d0b4c75b7f79a392cb6", "825e3039537fa90fb59a17441674784a") {
      // Runs the statements top to bottom on a file that lacks these objects. IF NOT EXISTS turns
      // each table and index statement into a no-op when the object is already there. Several
      // tables name a parent that is created further down; for example, DatabaseParticipantMenu
      // points at DatabaseConversationEntry. SQLite accepts this because a foreign key is only
      // checked when rows are written, not when the table is declared.
      public override fun createAllTables(connection: SQLiteConnection) {
        // developerName is the key that DatabaseConversation refers to with ON UPDATE and ON
        // DELETE CASCADE. With foreign keys on, deleting one deployment removes its conversations.
        // Each conversation's removal in turn removes its entries and everything hanging off them,
        // so a single delete here can clear a whole tree of rows. Renaming developerName rewrites
        // the column in every matching conversation instead of failing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))")
        // subject is the key. No foreign key points here and this table points nowhere, so
        // participant rows stay when conversations go. An insert that leaves displayName out
        // stores 'User'. isLocal and role feed the unread view, which counts only rows with
        // isLocal = 0 and a role other than System.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipant` (`subject` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `app` TEXT, `role` TEXT, `context` TEXT, `displayName` TEXT NOT NULL DEFAULT 'User', PRIMARY KEY(`subject`))")
        // There is at most one row per entry, because the key column is also the foreign key. With
        // foreign keys on, a row can only be written once its entry exists. It disappears when
        // that entry is deleted and follows the entry when its entryId changes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // identifier is stored as BLOB and is the value that entries carry in their conversationId
        // column. lastActivityTimestamp becomes 0 when an insert omits it. Nullable INTEGER flags
        // such as isChecked or isTermsAndConditionsRequired have three states: NULL, 0 and 1.
        // inboundHighWatermarkEntryId is compared against entry identifiers in the unread view.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `createdAt` INTEGER, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0, `preChatSubmissionTimestamp` INTEGER, `isTermsAndConditionsEnabled` INTEGER, `isTermsAndConditionsRequired` INTEGER, `label` TEXT, `isChecked` INTEGER, `errorType` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Indexes the child side of the deployment foreign key. Without it, every deployment
        // delete or developerName change would scan this whole table to find the conversations to
        // cascade to.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)")
        // Links conversations to participants, and the composite key rejects the same pair stored
        // twice. The table declares no foreign keys, so no cascade removes its rows when a
        // conversation or participant is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))")
        // The key's leading column is identifier, so a lookup by subject alone needs this separate
        // index to avoid a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)")
        // Links entries to participants by entryId and subject. Like the conversation link, it
        // declares no foreign keys. The unread view joins it on entryId to find who sent each
        // message.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))")
        // Lets lookups by subject alone use an index, since the key starts with entryId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)")
        // unitId matches DatabaseEntries.unitId, which the active-participant view joins on, and
        // the pair (unitId, subject) is unique. There are no foreign keys, so rows stay until they
        // are removed directly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))")
        // Index for lookups by subject. Lookups by unitId use the key, which leads with that
        // column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)")
        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's rowid itself, and
        // writing a row whose id is already present targets the existing row. capabilitiesVersion
        // falls back to an empty string when omitted. appVersion is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseNotificationToken` (`deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `appVersion` TEXT, `status` TEXT NOT NULL, `capabilitiesVersion` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // entryId is the key that most payload tables point at. identifier is a second, unique
        // handle that streaming tokens, replies and the conversation's watermark use.
        // conversationId cascades from DatabaseConversation. isDirty falls back to true when
        // omitted. transcriptedTimestamp may be NULL, and errorMessage and errorCode are both
        // optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Within one conversation, no two entries may share a transcriptedTimestamp. SQLite treats
        // NULLs as distinct in a unique index, so any number of entries can have a NULL timestamp.
        // Example: two entries in conversation C stamped 1000 conflict, while two entries with
        // NULL do not.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)")
        // An identifier may appear only once within a conversation.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)")
        // identifier is unique across all conversations. This makes it a valid parent key for
        // DatabaseStreamingToken, because SQLite requires a referenced column set to be a primary
        // key or to carry a unique index. It also lets the reply and watermark lookups in the
        // views match at most one entry.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_identifier` ON `DatabaseConversationEntry` (`identifier`)")
        // A message shares its entry's key, so each entry has at most one message, and the message
        // goes when the entry is deleted. identifier becomes the text '-1' when omitted. The
        // choices view matches inReplyToMessageId against entry identifiers, so it holds an
        // identifier, not an entryId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, `identifier` TEXT NOT NULL DEFAULT '-1', PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)")
        // Many rows can belong to one entry. unitId uses AUTOINCREMENT, so SQLite records the
        // highest id in sqlite_sequence and never reuses a number, even after the row holding the
        // highest id is deleted. The active-participant view compares operation with 'Add'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Non-unique, since one entry can own several rows. It also lets cascades from the entry
        // table find them without a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)")
        // Cascades from its entry through parentEntryId. failureReason falls back to an empty
        // string. isEWTRequested and estimatedWaitTimeInSeconds are nullable, so a missing
        // estimate is NULL rather than zero.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Indexes the child column so deletes and key changes on entries reach these rows without
        // scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)")
        // Same link shape as the routing result: keyed by id, cascading from its entry, and
        // indexed on parentEntryId on the next line.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)")
        // Keyed by optionId together with parentId, so the same optionId can appear under
        // different parents. There is no foreign key, so cascades never remove option rows.
        // optionValue is declared DEFAULT NULL, and the check in onValidateSchema expects that
        // default as the text NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItem` (`optionId` TEXT NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `optionValue` TEXT DEFAULT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`optionId`, `parentId`))")
        // Pairs an entry with an option, and the composite key stops a pair from being stored
        // twice. There are no foreign keys. The choices view reads this table and keeps only pairs
        // whose entry is a reply to another entry.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItemCrossRef` (`entryId` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`entryId`, `optionId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseOptionItemCrossRef_optionId` ON `DatabaseOptionItemCrossRef` (`optionId`)")
        // Keyed by id and parentEntryId, so the same attachment id may belong to several messages.
        // The parent is DatabaseMessage rather than the entry. Deleting an entry therefore removes
        // its message first and, one cascade later, its attachments.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Indexes parentEntryId alone, because the key leads with id and can't serve lookups by
        // message.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)")
        // imageId alone is the key, so one image id can belong to only one message across the
        // whole table. title, url, assetUrl, mimeType and name are required, and description is
        // optional. Rows cascade from DatabaseMessage.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Lets cascades and lookups from a message find its links without scanning.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)")
        // Keyed by id and cascading from DatabaseMessage. queryParams and pathParams are required
        // text columns, while url and formattedUrl may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)")
        // Keyed by field name within a conversation. There is no foreign key to
        // DatabaseConversation, so its cascades don't remove fields. The column named order is an
        // SQL keyword and works only because it is quoted, so hand-written queries must quote it
        // too. isHidden falls back to false when omitted, and choiceListId is optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabasePreChatField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `choiceListId` TEXT, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))")
        // Serves lookups by conversation alone. The key leads with name, so it can't serve them.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabasePreChatField_conversationId` ON `DatabasePreChatField` (`conversationId`)")
        // Unique over name, conversationId and choiceListId, so that DatabaseChoiceListCrossRef
        // can point at those three columns. SQLite only lets a foreign key reference columns that
        // form a primary key or carry a unique index, so dropping this index would break that
        // link.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabasePreChatField_name_conversationId_choiceListId` ON `DatabasePreChatField` (`name`, `conversationId`, `choiceListId`)")
        // Values are keyed by conversation and value id, so a value id can occur once per
        // conversation. The pair (choiceListId, conversationId) must exist in
        // DatabaseChoiceListCrossRef, whose key is those same two columns, and deleting that list
        // row deletes its values. The referenced table is created two statements later, which
        // SQLite allows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListValue` (`order` INTEGER NOT NULL, `choiceListValueName` TEXT NOT NULL, `choiceListValueId` TEXT NOT NULL, `isDefaultValue` INTEGER NOT NULL, `label` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`conversationId`, `choiceListValueId`), FOREIGN KEY(`choiceListId`, `conversationId`) REFERENCES `DatabaseChoiceListCrossRef`(`choiceListId`, `conversationId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Indexes the foreign key columns in the order the key names them, so cascades from a list
        // row find its values without a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListValue_choiceListId_conversationId` ON `DatabaseChoiceListValue` (`choiceListId`, `conversationId`)")
        // A choice list is keyed by list id and conversation, and it points at its pre-chat field
        // by name, conversation and list id. Deleting a pre-chat field deletes its list row, which
        // in turn deletes the list's values. The child columns are NOT NULL and NULL never
        // matches, so a field whose choiceListId is NULL can't own a list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListCrossRef` (`name` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`choiceListId`, `conversationId`), FOREIGN KEY(`name`, `conversationId`, `choiceListId`) REFERENCES `DatabasePreChatField`(`name`, `conversationId`, `choiceListId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Serves lookups by conversation alone. The key is led by choiceListId, so it can't serve
        // them.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_conversationId` ON `DatabaseChoiceListCrossRef` (`conversationId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId` ON `DatabaseChoiceListCrossRef` (`name`, `conversationId`, `choiceListId`)")
        // Cascades from its entry, keyed by its own id, with an index on the entry link on the
        // next line.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseUnknownEntry` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseUnknownEntry_parentEntryId` ON `DatabaseUnknownEntry` (`parentEntryId`)")
        // Keyed by the message's entryId, so a message has at most one form-inputs row, and the
        // row is removed with the message.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormInputs` (`parentEntryId` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // id is an AUTOINCREMENT key, so each section gets a fresh number, which the three input
        // tables store as parentSectionId. A message can own several sections. nextSectionInputId
        // and submitForm may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSingleInputSection` (`parentEntryId` TEXT NOT NULL, `nextSectionInputId` TEXT, `submitForm` INTEGER, `sectionType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Non-unique, since one message can own several sections.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseSingleInputSection_parentEntryId` ON `DatabaseSingleInputSection` (`parentEntryId`)")
        // Keyed by id and parentSectionId, cascading from the section whose id it stores. required
        // and selectedOptionIndex may be NULL, while multipleSelection may not.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSelectInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `multipleSelection` INTEGER NOT NULL, `selectedOptionIndex` INTEGER, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Unique on parentSectionId alone, so a section holds at most one select input. Example: a
        // second insert for section 5 conflicts even when its id differs. This uniqueness is also
        // what lets DatabaseFormOptionItemCrossRef use this column as its parent key.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseSelectInput_parentSectionId` ON `DatabaseSelectInput` (`parentSectionId`)")
        // Same key and cascade as the select input. The date format, start date and bounds are all
        // optional plain text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDatePickerInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `dateFormat` TEXT, `startDate` TEXT, `minimumDate` TEXT, `maximumDate` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Non-unique, so one section may hold several date pickers.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDatePickerInput_parentSectionId` ON `DatabaseDatePickerInput` (`parentSectionId`)")
        // Keyed and linked to its section like the other input tables. Every column besides the
        // key, label and inputType is optional, including maximumCharacterCount.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseTextInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `textInputType` TEXT, `placeholder` TEXT, `prefixText` TEXT, `maximumCharacterCount` INTEGER, `textContentType` TEXT, `keyboardType` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Non-unique, so one section may hold several text inputs.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseTextInput_parentSectionId` ON `DatabaseTextInput` (`parentSectionId`)")
        // Links a select input, through its section id, to option parents. The parent column is
        // DatabaseSelectInput.parentSectionId, which is valid only because of that table's unique
        // index. Deleting the section removes its select input and, by cascade, these links.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemCrossRef` (`parentSectionId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`parentSectionId`, `parentId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Index for lookups by parentId, which is only the key's second column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` ON `DatabaseFormOptionItemCrossRef` (`parentId`)")
        // id holds DatabaseInputValue.id, a table created a few statements later. Deleting the
        // input value, or anything above it up to the message, removes these rows by cascade. The
        // key stops the same option from being recorded twice for one value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemSelectionCrossRef` (`id` INTEGER NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`id`, `optionId`), FOREIGN KEY(`id`) REFERENCES `DatabaseInputValue`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Lets lookups by optionId use an index, since the key leads with id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemSelectionCrossRef_optionId` ON `DatabaseFormOptionItemSelectionCrossRef` (`optionId`)")
        // One response per message, keyed by the message's entryId. Errors, record results and
        // input values all point at this key and cascade from it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT NOT NULL, `formTitle` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Keyed by the response's key, so a response has at most one error. Unlike the entry
        // table, errorCode here is TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormError` (`parentEntryId` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `errorCode` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // One row per record of a response, keyed by both; isCreated is stored as 0 or 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRecordResult` (`parentEntryId` TEXT NOT NULL, `recordReferenceId` TEXT NOT NULL, `isCreated` INTEGER NOT NULL, `resultMessage` TEXT, PRIMARY KEY(`parentEntryId`, `recordReferenceId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // id is AUTOINCREMENT and is the parent key for the option selections. A response may own
        // many values, which are found through the index on the next line.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseInputValue` (`parentEntryId` TEXT NOT NULL, `inputValueType` TEXT NOT NULL, `inputValueId` TEXT NOT NULL, `inputValueLabel` TEXT, `valueType` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseInputValue_parentEntryId` ON `DatabaseInputValue` (`parentEntryId`)")
        // One carousel per message, keyed by the message's entryId. Items point at this key rather
        // than at the message.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // itemId is AUTOINCREMENT, and items reference the carousel, not the message. With foreign
        // keys on, one entry delete runs four cascades: entry to message, message to carousel,
        // carousel to items, and items to their cross-reference rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Non-unique, since a carousel holds several items. It also serves the cascade from the
        // carousel.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")
        // Pairs an item with a parentId. The key stops duplicate pairs, and the rows cascade from
        // the item.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (`itemId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `parentId`), FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)")
        // Keyed by target identifier and sequence number, so each message's tokens are numbered
        // uniquely; a second token numbered 3 for the same message conflicts. The parent is the
        // entry's identifier, not entryId, which works through the unique index on identifier.
        // With foreign keys on, a token can only be stored once that entry exists. The key leads
        // with the foreign key column, so cascades need no extra index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseStreamingToken` (`tokenType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `targetMessageIdentifier` TEXT NOT NULL, `text` TEXT, `valid` INTEGER, `reason` TEXT, PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`), FOREIGN KEY(`targetMessageIdentifier`) REFERENCES `DatabaseConversationEntry`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // id is AUTOINCREMENT and serves as parentId for references, details and inline metadata.
        // Citations cascade from the message.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitation` (`parentEntryId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseCitation_parentEntryId` ON `DatabaseCitation` (`parentEntryId`)")
        // parentId is both the key and the link, so each citation has at most one cited reference.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedReference` (`parentId` INTEGER NOT NULL, `citedReferenceType` TEXT NOT NULL, `url` TEXT NOT NULL, `recordId` TEXT, `label` TEXT, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Also keyed by the citation id, so each citation has at most one details row. This row is
        // the parent of the inline metadata.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedDetails` (`parentId` INTEGER NOT NULL, `citedDetailsType` TEXT NOT NULL, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Many metadata rows can belong to one details row, each with its own AUTOINCREMENT id.
        // citedLocationOffset is required, while the claim offsets may be NULL. Rows cascade from
        // DatabaseCitedDetails.parentId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedInlineMetadata` (`parentId` INTEGER NOT NULL, `citedLocationOffset` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimStartOffset` INTEGER, `claimEndOffset` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitedDetails`(`parentId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseCitedInlineMetadata_parentId` ON `DatabaseCitedInlineMetadata` (`parentId`)")
        // Yields, for each conversation and subject, the latest ParticipantChanged entry, kept
        // only when its operation is 'Add'. SQLite fills bare columns such as operation and
        // entryId from the row that MAX picks. Example: S added at 100 and removed at 200 leaves
        // the Remove row at 200, which HAVING drops; a later Add at 300 brings S back. Unlike the
        // tables, the views are created without IF NOT EXISTS.
        connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n"
                + "\n"
                + "        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n"
                + "            ON unitId = parentUnitId\n"
                + "\n"
                + "            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n"
                + "            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n"
                + "\n"
                + "        GROUP BY conversationId, subject\n"
                + "        HAVING operation = 'Add'\n"
                + "        ORDER BY transcriptedTimestamp ASC")
        // For each option cross-reference row, finds that entry's message and then the entry whose
        // identifier equals the message's inReplyToMessageId. It returns that entry's entryId as
        // originalEntryId. Rows whose entry has no message, or whose message has a NULL
        // inReplyToMessageId, drop out, because the joins are inner and NULL matches nothing.
        // Every join target is unique on its join column, so one cross-reference row yields at
        // most one view row.
        connection.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n"
                + "        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n"
                + "            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n"
                + "\n"
                + "                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        // Lists message entries sent by a participant with isLocal = 0 and a role other than
        // System, later than the conversation's inbound watermark entry. With no watermark,
        // COALESCE supplies -1, so every message stamped 0 or later counts. Example: with a
        // watermark at 500, messages at 500 and 600 leave only 600 unread. A NULL role or
        // timestamp makes the test NULL, so those rows are left out. An entry linked to two
        // qualifying participants appears twice.
        connection.execSQL("CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n"
                + "            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n"
                + "            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n"
                + "            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n"
                + "\n"
                + "        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n"
                + "            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
        // The library's own bookkeeping table. It holds a single row with the schema's identity
        // hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps the table at one row, even when this runs over a
        // file that already has one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e199c83d6daf5d0b4c75b7f79a392cb6')")
      }

      // Used for destructive resets, after which the library runs createAllTables again. IF EXISTS
      // makes each statement harmless on a partly built file. Views go after the tables they read,
      // and SQLite lets a view outlive its tables until it is queried. room_master_table is not
      // dropped here; createAllTables later overwrites its single row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseDeployment`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseParticipant`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseParticipantMenu`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversation`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseEntriesParticipantCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseNotificationToken`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseEntries`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingResult`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingWorkResult`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItem`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItemCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseAttachment`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRichLink`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseWebView`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabasePreChatField`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListValue`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseUnknownEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormInputs`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseSingleInputSection`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseSelectInput`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseDatePickerInput`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseTextInput`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemSelectionCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormError`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRecordResult`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseInputValue`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCarousel`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractions`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractionsCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseStreamingToken`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitation`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedReference`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedInlineMetadata`")
        connection.execSQL("DROP VIEW IF EXISTS `DatabaseActiveParticipant`")
        connection.execSQL("DROP VIEW IF EXISTS `DatabaseChoicesResponse`")
        connection.execSQL("DROP VIEW IF EXISTS `DatabaseUnreadMessageConversationEntries`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares the connection for change tracking, so that observers of the tracker built in
        // createInvalidationTracker learn about writes made on it.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes the library's full-text sync triggers before upgrade steps run. No table in this
        // schema is a full-text table.
        dropFtsSyncTriggers(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each table and view with what the file actually contains, one at a time in a
      // fixed order, and returns at the first mismatch with both descriptions in the message.
      // Objects after a failing one are not checked. A false result stops the open. Only the
      // objects named here are read, so extra tables in the file don't affect the result.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each block builds the expected description from columns, foreign keys and indexes. A
        // column takes its name, declared type, NOT NULL flag, position in the primary key (0 when
        // not part of it) and default text. Here developerName is NOT NULL and first in the key,
        // while organizationId, with position 0, is outside the key.
        val _columnsDatabaseDeployment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseDeployment.put("developerName", TableInfo.Column("developerName", "TEXT", true, 1, null, 1))
        _columnsDatabaseDeployment.put("organizationId", TableInfo.Column("organizationId", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseDeployment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseDeployment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseDeployment: TableInfo = TableInfo("DatabaseDeployment",
            _columnsDatabaseDeployment, _foreignKeysDatabaseDeployment, _indicesDatabaseDeployment)
        // TableInfo.read asks SQLite for the columns, foreign keys and indexes of this table as
        // they exist in the file.
        val _existingDatabaseDeployment: TableInfo = TableInfo.read(connection, "DatabaseDeployment")
        // A single difference in any column, key or index fails the whole check. The class path in
        // the message is only a label and is not compared.
        if (!_infoDatabaseDeployment.equals(_existingDatabaseDeployment)) {
          return ValidationResult(false, """
              |DatabaseDeployment(com.salesforce.android.smi.database.room.model.DatabaseDeployment).
              | Expected:
              |$_infoDatabaseDeployment
              | Found:
              |$_existingDatabaseDeployment
              """.trimMargin())
        }
        // displayName's default is written with its SQL quotes, exactly as it reads in the DEFAULT
        // clause of createAllTables. app, role and context are the nullable columns, and subject
        // is the only key column.
        val _columnsDatabaseParticipant: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseParticipant.put("subject", TableInfo.Column("subject", "TEXT", true, 1, null, 1))
        _columnsDatabaseParticipant.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1))
        _columnsDatabaseParticipant.put("app", TableInfo.Column("app", "TEXT", false, 0, null, 1))
        _columnsDatabaseParticipant.put("role", TableInfo.Column("role", "TEXT", false, 0, null, 1))
        _columnsDatabaseParticipant.put("context", TableInfo.Column("context", "TEXT", false, 0, null, 1))
        _columnsDatabaseParticipant.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, "'User'", 1))
        val _foreignKeysDatabaseParticipant: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseParticipant: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseParticipant: TableInfo = TableInfo("DatabaseParticipant",
            _columnsDatabaseParticipant, _foreignKeysDatabaseParticipant, _indicesDatabaseParticipant)
        val _existingDatabaseParticipant: TableInfo = TableInfo.read(connection, "DatabaseParticipant")
        if (!_infoDatabaseParticipant.equals(_existingDatabaseParticipant)) {
          return ValidationResult(false, """
              |DatabaseParticipant(com.salesforce.android.smi.database.room.model.DatabaseParticipant).
              | Expected:
              |$_infoDatabaseParticipant
              | Found:
              |$_existingDatabaseParticipant
              """.trimMargin())
        }
        // The lone column holds key position 1 and is also the only foreign key. ForeignKey takes
        // the parent table, the delete action, the update action, the child columns and the parent
        // columns, in that order.
        val _columnsDatabaseParticipantMenu: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseParticipantMenu.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
        val _foreignKeysDatabaseParticipantMenu: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseParticipantMenu.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("entryId"), listOf("entryId")))
        val _indicesDatabaseParticipantMenu: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseParticipantMenu: TableInfo = TableInfo("DatabaseParticipantMenu",
            _columnsDatabaseParticipantMenu, _foreignKeysDatabaseParticipantMenu,
            _indicesDatabaseParticipantMenu)
        val _existingDatabaseParticipantMenu: TableInfo = TableInfo.read(connection, "DatabaseParticipantMenu")
        if (!_infoDatabaseParticipantMenu.equals(_existingDatabaseParticipantMenu)) {
          return ValidationResult(false, """
              |DatabaseParticipantMenu(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu).
              | Expected:
              |$_infoDatabaseParticipantMenu
              | Found:
              |$_existingDatabaseParticipantMenu
              """.trimMargin())
        }
        // Expects the cascade from DatabaseDeployment and a non-unique ascending index on
        // developerName. lastActivityTimestamp's default is the text 0, and identifier is the only
        // key column, with type BLOB.
        val _columnsDatabaseConversation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseConversation.put("identifier", TableInfo.Column("identifier", "BLOB", true, 1, null, 1))
        _columnsDatabaseConversation.put("developerName", TableInfo.Column("developerName", "TEXT", true, 0, null, 1))
        _columnsDatabaseConversation.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
        _columnsDatabaseConversation.put("inboundHighWatermarkEntryId", TableInfo.Column("inboundHighWatermarkEntryId", "TEXT", false, 0, null, 1))
        _columnsDatabaseConversation.put("outboundHighWatermarkEntryId", TableInfo.Column("outboundHighWatermarkEntryId", "TEXT", false, 0, null, 1))
        _columnsDatabaseConversation.put("lastActivityTimestamp", TableInfo.Column("lastActivityTimestamp", "INTEGER", true, 0, "0", 1))
        _columnsDatabaseConversation.put("preChatSubmissionTimestamp", TableInfo.Column("preChatSubmissionTimestamp", "INTEGER", false, 0, null, 1))
        _columnsDatabaseConversation.put("isTermsAndConditionsEnabled", TableInfo.Column("isTermsAndConditionsEnabled", "INTEGER", false, 0, null, 1))
        _columnsDatabaseConversation.put("isTermsAndConditionsRequired", TableInfo.Column("isTermsAndConditionsRequired", "INTEGER", false, 0, null, 1))
        _columnsDatabaseConversation.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
        _columnsDatabaseConversation.put("isChecked", TableInfo.Column("isChecked", "INTEGER", false, 0, null, 1))
        _columnsDatabaseConversation.put("errorType", TableInfo.Column("errorType", "TEXT", false, 0, null, 1))
        val _foreignKeysDatabaseConversation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseConversation.add(TableInfo.ForeignKey("DatabaseDeployment", "CASCADE", "CASCADE", listOf("developerName"), listOf("developerName")))
        val _indicesDatabaseConversation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseConversation.add(TableInfo.Index("index_DatabaseConversation_developerName", false, listOf("developerName"), listOf("ASC")))
        val _infoDatabaseConversation: TableInfo = TableInfo("DatabaseConversation",
            _columnsDatabaseConversation, _foreignKeysDatabaseConversation,
            _indicesDatabaseConversation)
        val _existingDatabaseConversation: TableInfo = TableInfo.read(connection, "DatabaseConversation")
        if (!_infoDatabaseConversation.equals(_existingDatabaseConversation)) {
          return ValidationResult(false, """
              |DatabaseConversation(com.salesforce.android.smi.database.room.model.DatabaseConversation).
              | Expected:
              |$_infoDatabaseConversation
              | Found:
              |$_existingDatabaseConversation
              """.trimMargin())
        }
        // identifier and subject hold key positions 1 and 2, matching PRIMARY KEY(identifier,
        // subject). No foreign keys are expected, and both single-column indexes must exist.
        val _columnsDatabaseConversationParticipantCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseConversationParticipantCrossRef.put("identifier", TableInfo.Column("identifier", "BLOB", true, 1, null, 1))
        _columnsDatabaseConversationParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseConversationParticipantCrossRef: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesDatabaseConversationParticipantCrossRef: MutableSet<TableInfo.Index> =
            mutableSetOf()
        _indicesDatabaseConversationParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_subject", false, listOf("subject"), listOf("ASC")))
        _indicesDatabaseConversationParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_identifier", false, listOf("identifier"), listOf("ASC")))
        val _infoDatabaseConversationParticipantCrossRef: TableInfo = TableInfo("DatabaseConversationParticipantCrossRef",
            _columnsDatabaseConversationParticipantCrossRef,
            _foreignKeysDatabaseConversationParticipantCrossRef,
            _indicesDatabaseConversationParticipantCrossRef)
        val _existingDatabaseConversationParticipantCrossRef: TableInfo = TableInfo.read(connection, "DatabaseConversationParticipantCrossRef")
        if (!_infoDatabaseConversationParticipantCrossRef.equals(_existingDatabaseConversationParticipantCrossRef)) {
          return ValidationResult(false, """
              |DatabaseConversationParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef).
              | Expected:
              |$_infoDatabaseConversationParticipantCrossRef
              | Found:
              |$_existingDatabaseConversationParticipantCrossRef
              """.trimMargin())
        }
        // Same pattern as the conversation link: entryId is key position 1, subject is position 2,
        // there are no foreign keys, and two single-column indexes are expected.
        val _columnsDatabaseConversationEntryParticipantCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseConversationEntryParticipantCrossRef.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseConversationEntryParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseConversationEntryParticipantCrossRef: MutableSet<TableInfo.ForeignKey>
            = mutableSetOf()
        val _indicesDatabaseConversationEntryParticipantCrossRef: MutableSet<TableInfo.Index> =
            mutableSetOf()
        _indicesDatabaseConversationEntryParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_subject", false, listOf("subject"), listOf("ASC")))
        _indicesDatabaseConversationEntryParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_entryId", false, listOf("entryId"), listOf("ASC")))
        val _infoDatabaseConversationEntryParticipantCrossRef: TableInfo =
            TableInfo("DatabaseConversationEntryParticipantCrossRef",
            _columnsDatabaseConversationEntryParticipantCrossRef,
            _foreignKeysDatabaseConversationEntryParticipantCrossRef,
            _indicesDatabaseConversationEntryParticipantCrossRef)
        val _existingDatabaseConversationEntryParticipantCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseConversationEntryParticipantCrossRef")
        if (!_infoDatabaseConversationEntryParticipantCrossRef.equals(_existingDatabaseConversationEntryParticipantCrossRef)) {
          return ValidationResult(false, """
              |DatabaseConversationEntryParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef).
              | Expected:
              |$_infoDatabaseConversationEntryParticipantCrossRef
              | Found:
              |$_existingDatabaseConversationEntryParticipantCrossRef
              """.trimMargin())
        }
        // unitId and subject hold key positions 1 and 2, and only the subject index is expected.
        val _columnsDatabaseEntriesParticipantCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseEntriesParticipantCrossRef.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 1, null, 1))
        _columnsDatabaseEntriesParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseEntriesParticipantCrossRef: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesDatabaseEntriesParticipantCrossRef: MutableSet<TableInfo.Index> =
            mutableSetOf()
        _indicesDatabaseEntriesParticipantCrossRef.add(TableInfo.Index("index_DatabaseEntriesParticipantCrossRef_subject", false, listOf("subject"), listOf("ASC")))
        val _infoDatabaseEntriesParticipantCrossRef: TableInfo =
            TableInfo("DatabaseEntriesParticipantCrossRef",
            _columnsDatabaseEntriesParticipantCrossRef,
            _foreignKeysDatabaseEntriesParticipantCrossRef,
            _indicesDatabaseEntriesParticipantCrossRef)
        val _existingDatabaseEntriesParticipantCrossRef: TableInfo = TableInfo.read(connection, "DatabaseEntriesParticipantCrossRef")
        if (!_infoDatabaseEntriesParticipantCrossRef.equals(_existingDatabaseEntriesParticipantCrossRef)) {
          return ValidationResult(false, """
              |DatabaseEntriesParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef).
              | Expected:
              |$_infoDatabaseEntriesParticipantCrossRef
              | Found:
              |$_existingDatabaseEntriesParticipantCrossRef
              """.trimMargin())
        }
        // id is declared last but is the only key column, so it alone has position 1.
        // capabilitiesVersion's default is the text '' with its quotes, and appVersion is the only
        // nullable column.
        val _columnsDatabaseNotificationToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseNotificationToken.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, 1))
        _columnsDatabaseNotificationToken.put("deviceToken", TableInfo.Column("deviceToken", "TEXT", true, 0, null, 1))
        _columnsDatabaseNotificationToken.put("appVersion", TableInfo.Column("appVersion", "TEXT", false, 0, null, 1))
        _columnsDatabaseNotificationToken.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsDatabaseNotificationToken.put("capabilitiesVersion", TableInfo.Column("capabilitiesVersion", "TEXT", true, 0, "''", 1))
        _columnsDatabaseNotificationToken.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysDatabaseNotificationToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseNotificationToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseNotificationToken: TableInfo = TableInfo("DatabaseNotificationToken",
            _columnsDatabaseNotificationToken, _foreignKeysDatabaseNotificationToken,
            _indicesDatabaseNotificationToken)
        val _existingDatabaseNotificationToken: TableInfo = TableInfo.read(connection, "DatabaseNotificationToken")
        if (!_infoDatabaseNotificationToken.equals(_existingDatabaseNotificationToken)) {
          return ValidationResult(false, """
              |DatabaseNotificationToken(com.salesforce.android.smi.database.room.model.DatabaseNotificationToken).
              | Expected:
              |$_infoDatabaseNotificationToken
              | Found:
              |$_existingDatabaseNotificationToken
              """.trimMargin())
        }
        // Expects three unique indexes, two over column pairs with both columns ascending. The
        // cascade from DatabaseConversation maps the child column conversationId to the parent
        // column identifier. isDirty's default is the bare word true, as written in the DEFAULT
        // clause.
        val _columnsDatabaseConversationEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseConversationEntry.put("senderDisplayName", TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, 1))
        _columnsDatabaseConversationEntry.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 0, null, 1))
        _columnsDatabaseConversationEntry.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, 1))
        _columnsDatabaseConversationEntry.put("entryType", TableInfo.Column("entryType", "TEXT", true, 0, null, 1))
        _columnsDatabaseConversationEntry.put("transcriptedTimestamp", TableInfo.Column("transcriptedTimestamp", "INTEGER", false, 0, null, 1))
        _columnsDatabaseConversationEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsDatabaseConversationEntry.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsDatabaseConversationEntry.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseConversationEntry.put("isDirty", TableInfo.Column("isDirty", "INTEGER", true, 0, "true", 1))
        _columnsDatabaseConversationEntry.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1))
        _columnsDatabaseConversationEntry.put("errorCode", TableInfo.Column("errorCode", "INTEGER", false, 0, null, 1))
        val _foreignKeysDatabaseConversationEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseConversationEntry.add(TableInfo.ForeignKey("DatabaseConversation", "CASCADE", "CASCADE", listOf("conversationId"), listOf("identifier")))
        val _indicesDatabaseConversationEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_transcriptedTimestamp", true, listOf("conversationId", "transcriptedTimestamp"), listOf("ASC", "ASC")))
        _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_identifier", true, listOf("conversationId", "identifier"), listOf("ASC", "ASC")))
        _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_identifier", true, listOf("identifier"), listOf("ASC")))
        val _infoDatabaseConversationEntry: TableInfo = TableInfo("DatabaseConversationEntry",
            _columnsDatabaseConversationEntry, _foreignKeysDatabaseConversationEntry,
            _indicesDatabaseConversationEntry)
        val _existingDatabaseConversationEntry: TableInfo = TableInfo.read(connection, "DatabaseConversationEntry")
        if (!_infoDatabaseConversationEntry.equals(_existingDatabaseConversationEntry)) {
          return ValidationResult(false, """
              |DatabaseConversationEntry(com.salesforce.android.smi.database.room.model.DatabaseConversationEntry).
              | Expected:
              |$_infoDatabaseConversationEntry
              | Found:
              |$_existingDatabaseConversationEntry
              """.trimMargin())
        }
        // entryId is key position 1 and also the foreign key column, and the unique index pairs it
        // with inReplyToMessageId. identifier's default is '-1' in quotes, so it is text, not a
        // number.
        val _columnsDatabaseMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseMessage.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseMessage.put("messageType", TableInfo.Column("messageType", "TEXT", true, 0, null, 1))
        _columnsDatabaseMessage.put("formatType", TableInfo.Column("formatType", "TEXT", true, 0, null, 1))
        _columnsDatabaseMessage.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
        _columnsDatabaseMessage.put("inReplyToMessageId", TableInfo.Column("inReplyToMessageId", "TEXT", false, 0, null, 1))
        _columnsDatabaseMessage.put("messageReason", TableInfo.Column("messageReason", "TEXT", false, 0, null, 1))
        _columnsDatabaseMessage.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, "'-1'", 1))
        val _foreignKeysDatabaseMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseMessage.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("entryId"), listOf("entryId")))
        val _indicesDatabaseMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseMessage.add(TableInfo.Index("index_DatabaseMessage_entryId_inReplyToMessageId", true, listOf("entryId", "inReplyToMessageId"), listOf("ASC", "ASC")))
        val _infoDatabaseMessage: TableInfo = TableInfo("DatabaseMessage",
            _columnsDatabaseMessage, _foreignKeysDatabaseMessage, _indicesDatabaseMessage)
        val _existingDatabaseMessage: TableInfo = TableInfo.read(connection, "DatabaseMessage")
        if (!_infoDatabaseMessage.equals(_existingDatabaseMessage)) {
          return ValidationResult(false, """
              |DatabaseMessage(com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage).
              | Expected:
              |$_infoDatabaseMessage
              | Found:
              |$_existingDatabaseMessage
              """.trimMargin())
        }
        // unitId is key position 1 and INTEGER. AUTOINCREMENT does not appear in these
        // descriptions, because the column data SQLite reports doesn't include it. Only type, NOT
        // NULL, key position and default are compared.
        val _columnsDatabaseEntries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseEntries.put("entryId", TableInfo.Column("entryId", "TEXT", true, 0, null, 1))
        _columnsDatabaseEntries.put("operation", TableInfo.Column("operation", "TEXT", true, 0, null, 1))
        _columnsDatabaseEntries.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, 1))
        _columnsDatabaseEntries.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 1, null, 1))
        val _foreignKeysDatabaseEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseEntries.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("entryId"), listOf("entryId")))
        val _indicesDatabaseEntries: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseEntries.add(TableInfo.Index("index_DatabaseEntries_entryId", false, listOf("entryId"), listOf("ASC")))
        val _infoDatabaseEntries: TableInfo = TableInfo("DatabaseEntries", _columnsDatabaseEntries,
            _foreignKeysDatabaseEntries, _indicesDatabaseEntries)
        val _existingDatabaseEntries: TableInfo = TableInfo.read(connection, "DatabaseEntries")
        if (!_infoDatabaseEntries.equals(_existingDatabaseEntries)) {
          return ValidationResult(false, """
              |DatabaseEntries(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries).
              | Expected:
              |$_infoDatabaseEntries
              | Found:
              |$_existingDatabaseEntries
              """.trimMargin())
        }
        // The only default here is failureReason's empty text. The foreign key maps parentEntryId
        // to the entry's entryId, and the index on parentEntryId is non-unique.
        val _columnsDatabaseRoutingResult: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseRoutingResult.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseRoutingResult.put("recordId", TableInfo.Column("recordId", "TEXT", true, 0, null, 1))
        _columnsDatabaseRoutingResult.put("failureType", TableInfo.Column("failureType", "TEXT", true, 0, null, 1))
        _columnsDatabaseRoutingResult.put("routingType", TableInfo.Column("routingType", "TEXT", true, 0, null, 1))
        _columnsDatabaseRoutingResult.put("failureReason", TableInfo.Column("failureReason", "TEXT", true, 0, "''", 1))
        _columnsDatabaseRoutingResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        _columnsDatabaseRoutingResult.put("isEWTRequested", TableInfo.Column("isEWTRequested", "INTEGER", false, 0, null, 1))
        _columnsDatabaseRoutingResult.put("estimatedWaitTimeInSeconds", TableInfo.Column("estimatedWaitTimeInSeconds", "INTEGER", false, 0, null, 1))
        val _foreignKeysDatabaseRoutingResult: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseRoutingResult.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseRoutingResult: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseRoutingResult.add(TableInfo.Index("index_DatabaseRoutingResult_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseRoutingResult: TableInfo = TableInfo("DatabaseRoutingResult",
            _columnsDatabaseRoutingResult, _foreignKeysDatabaseRoutingResult,
            _indicesDatabaseRoutingResult)
        val _existingDatabaseRoutingResult: TableInfo = TableInfo.read(connection, "DatabaseRoutingResult")
        if (!_infoDatabaseRoutingResult.equals(_existingDatabaseRoutingResult)) {
          return ValidationResult(false, """
              |DatabaseRoutingResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult).
              | Expected:
              |$_infoDatabaseRoutingResult
              | Found:
              |$_existingDatabaseRoutingResult
              """.trimMargin())
        }
        // Three required columns with id as the key, plus the same cascade and index shape as the
        // routing result.
        val _columnsDatabaseRoutingWorkResult: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseRoutingWorkResult.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseRoutingWorkResult.put("workType", TableInfo.Column("workType", "TEXT", true, 0, null, 1))
        _columnsDatabaseRoutingWorkResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseRoutingWorkResult: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseRoutingWorkResult.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseRoutingWorkResult: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseRoutingWorkResult.add(TableInfo.Index("index_DatabaseRoutingWorkResult_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseRoutingWorkResult: TableInfo =
            TableInfo("DatabaseRoutingWorkResult", _columnsDatabaseRoutingWorkResult,
            _foreignKeysDatabaseRoutingWorkResult, _indicesDatabaseRoutingWorkResult)
        val _existingDatabaseRoutingWorkResult: TableInfo = TableInfo.read(connection, "DatabaseRoutingWorkResult")
        if (!_infoDatabaseRoutingWorkResult.equals(_existingDatabaseRoutingWorkResult)) {
          return ValidationResult(false, """
              |DatabaseRoutingWorkResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult).
              | Expected:
              |$_infoDatabaseRoutingWorkResult
              | Found:
              |$_existingDatabaseRoutingWorkResult
              """.trimMargin())
        }
        // optionId and parentId hold key positions 1 and 2, even though four columns sit between
        // them. optionValue's default is the word NULL, matching DEFAULT NULL in the table SQL. No
        // foreign keys or indexes are expected.
        val _columnsDatabaseOptionItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseOptionItem.put("optionId", TableInfo.Column("optionId", "TEXT", true, 1, null, 1))
        _columnsDatabaseOptionItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsDatabaseOptionItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsDatabaseOptionItem.put("sortId", TableInfo.Column("sortId", "INTEGER", true, 0, null, 1))
        _columnsDatabaseOptionItem.put("optionValue", TableInfo.Column("optionValue", "TEXT", false, 0, "NULL", 1))
        _columnsDatabaseOptionItem.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseOptionItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseOptionItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseOptionItem: TableInfo = TableInfo("DatabaseOptionItem",
            _columnsDatabaseOptionItem, _foreignKeysDatabaseOptionItem, _indicesDatabaseOptionItem)
        val _existingDatabaseOptionItem: TableInfo = TableInfo.read(connection, "DatabaseOptionItem")
        if (!_infoDatabaseOptionItem.equals(_existingDatabaseOptionItem)) {
          return ValidationResult(false, """
              |DatabaseOptionItem(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem).
              | Expected:
              |$_infoDatabaseOptionItem
              | Found:
              |$_existingDatabaseOptionItem
              """.trimMargin())
        }
        // entryId and optionId form the key in that order, and the expected index covers optionId
        // only.
        val _columnsDatabaseOptionItemCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseOptionItemCrossRef.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseOptionItemCrossRef.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseOptionItemCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseOptionItemCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseOptionItemCrossRef.add(TableInfo.Index("index_DatabaseOptionItemCrossRef_optionId", false, listOf("optionId"), listOf("ASC")))
        val _infoDatabaseOptionItemCrossRef: TableInfo =
            TableInfo("DatabaseOptionItemCrossRef", _columnsDatabaseOptionItemCrossRef,
            _foreignKeysDatabaseOptionItemCrossRef, _indicesDatabaseOptionItemCrossRef)
        val _existingDatabaseOptionItemCrossRef: TableInfo = TableInfo.read(connection, "DatabaseOptionItemCrossRef")
        if (!_infoDatabaseOptionItemCrossRef.equals(_existingDatabaseOptionItemCrossRef)) {
          return ValidationResult(false, """
              |DatabaseOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef).
              | Expected:
              |$_infoDatabaseOptionItemCrossRef
              | Found:
              |$_existingDatabaseOptionItemCrossRef
              """.trimMargin())
        }
        // id is key position 1 and parentEntryId is position 2, so the key is (id, parentEntryId)
        // as declared. The foreign key points at DatabaseMessage, not at the entry table.
        val _columnsDatabaseAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseAttachment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseAttachment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsDatabaseAttachment.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
        _columnsDatabaseAttachment.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsDatabaseAttachment.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseAttachment.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseAttachment.add(TableInfo.Index("index_DatabaseAttachment_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseAttachment: TableInfo = TableInfo("DatabaseAttachment",
            _columnsDatabaseAttachment, _foreignKeysDatabaseAttachment, _indicesDatabaseAttachment)
        val _existingDatabaseAttachment: TableInfo = TableInfo.read(connection, "DatabaseAttachment")
        if (!_infoDatabaseAttachment.equals(_existingDatabaseAttachment)) {
          return ValidationResult(false, """
              |DatabaseAttachment(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment).
              | Expected:
              |$_infoDatabaseAttachment
              | Found:
              |$_existingDatabaseAttachment
              """.trimMargin())
        }
        // Two indexes are expected: a non-unique one on parentEntryId, and a unique one on
        // parentEntryId with imageId, both ascending. imageId alone is the key.
        val _columnsDatabaseRichLink: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseRichLink.put("imageId", TableInfo.Column("imageId", "TEXT", true, 1, null, 1))
        _columnsDatabaseRichLink.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsDatabaseRichLink.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsDatabaseRichLink.put("assetUrl", TableInfo.Column("assetUrl", "TEXT", true, 0, null, 1))
        _columnsDatabaseRichLink.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
        _columnsDatabaseRichLink.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsDatabaseRichLink.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsDatabaseRichLink.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseRichLink: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseRichLink.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseRichLink: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseRichLink.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        _indicesDatabaseRichLink.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId_imageId", true, listOf("parentEntryId", "imageId"), listOf("ASC", "ASC")))
        val _infoDatabaseRichLink: TableInfo = TableInfo("DatabaseRichLink", _columnsDatabaseRichLink,
            _foreignKeysDatabaseRichLink, _indicesDatabaseRichLink)
        val _existingDatabaseRichLink: TableInfo = TableInfo.read(connection, "DatabaseRichLink")
        if (!_infoDatabaseRichLink.equals(_existingDatabaseRichLink)) {
          return ValidationResult(false, """
              |DatabaseRichLink(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink).
              | Expected:
              |$_infoDatabaseRichLink
              | Found:
              |$_existingDatabaseRichLink
              """.trimMargin())
        }
        // queryParams and pathParams must be NOT NULL, while url and formattedUrl are nullable.
        // The index pair matches the rich link's, with id in place of imageId.
        val _columnsDatabaseWebView: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseWebView.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseWebView.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsDatabaseWebView.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsDatabaseWebView.put("queryParams", TableInfo.Column("queryParams", "TEXT", true, 0, null, 1))
        _columnsDatabaseWebView.put("pathParams", TableInfo.Column("pathParams", "TEXT", true, 0, null, 1))
        _columnsDatabaseWebView.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        _columnsDatabaseWebView.put("formattedUrl", TableInfo.Column("formattedUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysDatabaseWebView: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseWebView.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseWebView: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseWebView.add(TableInfo.Index("index_DatabaseWebView_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        _indicesDatabaseWebView.add(TableInfo.Index("index_DatabaseWebView_parentEntryId_id", true, listOf("parentEntryId", "id"), listOf("ASC", "ASC")))
        val _infoDatabaseWebView: TableInfo = TableInfo("DatabaseWebView", _columnsDatabaseWebView,
            _foreignKeysDatabaseWebView, _indicesDatabaseWebView)
        val _existingDatabaseWebView: TableInfo = TableInfo.read(connection, "DatabaseWebView")
        if (!_infoDatabaseWebView.equals(_existingDatabaseWebView)) {
          return ValidationResult(false, """
              |DatabaseWebView(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView).
              | Expected:
              |$_infoDatabaseWebView
              | Found:
              |$_existingDatabaseWebView
              """.trimMargin())
        }
        // name and conversationId hold key positions 1 and 2. No foreign keys are expected, and
        // isHidden's default is the bare word false. The second index is unique over three
        // columns, in the order name, conversationId, choiceListId.
        val _columnsDatabasePreChatField: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabasePreChatField.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
        _columnsDatabasePreChatField.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsDatabasePreChatField.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsDatabasePreChatField.put("required", TableInfo.Column("required", "INTEGER", true, 0, null, 1))
        _columnsDatabasePreChatField.put("maxLength", TableInfo.Column("maxLength", "INTEGER", true, 0, null, 1))
        _columnsDatabasePreChatField.put("userInput", TableInfo.Column("userInput", "TEXT", true, 0, null, 1))
        _columnsDatabasePreChatField.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, 1))
        _columnsDatabasePreChatField.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, "false", 1))
        _columnsDatabasePreChatField.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 2, null, 1))
        _columnsDatabasePreChatField.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", false, 0, null, 1))
        _columnsDatabasePreChatField.put("display", TableInfo.Column("display", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabasePreChatField: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabasePreChatField: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabasePreChatField.add(TableInfo.Index("index_DatabasePreChatField_conversationId", false, listOf("conversationId"), listOf("ASC")))
        _indicesDatabasePreChatField.add(TableInfo.Index("index_DatabasePreChatField_name_conversationId_choiceListId", true, listOf("name", "conversationId", "choiceListId"), listOf("ASC", "ASC", "ASC")))
        val _infoDatabasePreChatField: TableInfo = TableInfo("DatabasePreChatField",
            _columnsDatabasePreChatField, _foreignKeysDatabasePreChatField,
            _indicesDatabasePreChatField)
        val _existingDatabasePreChatField: TableInfo = TableInfo.read(connection, "DatabasePreChatField")
        if (!_infoDatabasePreChatField.equals(_existingDatabasePreChatField)) {
          return ValidationResult(false, """
              |DatabasePreChatField(com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField).
              | Expected:
              |$_infoDatabasePreChatField
              | Found:
              |$_existingDatabasePreChatField
              """.trimMargin())
        }
        // The key order differs from the column order. conversationId, declared last, holds
        // position 1 and choiceListValueId holds position 2, matching PRIMARY KEY(conversationId,
        // choiceListValueId). Swapping these numbers would fail the check on a correctly built
        // file.
        val _columnsDatabaseChoiceListValue: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseChoiceListValue.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsDatabaseChoiceListValue.put("choiceListValueName", TableInfo.Column("choiceListValueName", "TEXT", true, 0, null, 1))
        _columnsDatabaseChoiceListValue.put("choiceListValueId", TableInfo.Column("choiceListValueId", "TEXT", true, 2, null, 1))
        _columnsDatabaseChoiceListValue.put("isDefaultValue", TableInfo.Column("isDefaultValue", "INTEGER", true, 0, null, 1))
        _columnsDatabaseChoiceListValue.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsDatabaseChoiceListValue.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true, 0, null, 1))
        _columnsDatabaseChoiceListValue.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 1, null, 1))
        val _foreignKeysDatabaseChoiceListValue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Child and parent columns are listed in matching order: choiceListId maps to
        // choiceListId, and conversationId maps to conversationId.
        _foreignKeysDatabaseChoiceListValue.add(TableInfo.ForeignKey("DatabaseChoiceListCrossRef", "CASCADE", "CASCADE", listOf("choiceListId", "conversationId"), listOf("choiceListId", "conversationId")))
        val _indicesDatabaseChoiceListValue: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseChoiceListValue.add(TableInfo.Index("index_DatabaseChoiceListValue_choiceListId_conversationId", false, listOf("choiceListId", "conversationId"), listOf("ASC", "ASC")))
        val _infoDatabaseChoiceListValue: TableInfo = TableInfo("DatabaseChoiceListValue",
            _columnsDatabaseChoiceListValue, _foreignKeysDatabaseChoiceListValue,
            _indicesDatabaseChoiceListValue)
        val _existingDatabaseChoiceListValue: TableInfo = TableInfo.read(connection, "DatabaseChoiceListValue")
        if (!_infoDatabaseChoiceListValue.equals(_existingDatabaseChoiceListValue)) {
          return ValidationResult(false, """
              |DatabaseChoiceListValue(com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue).
              | Expected:
              |$_infoDatabaseChoiceListValue
              | Found:
              |$_existingDatabaseChoiceListValue
              """.trimMargin())
        }
        // choiceListId is key position 1 and conversationId is position 2. name is outside the key
        // but is the first column of the three-column foreign key into DatabasePreChatField.
        val _columnsDatabaseChoiceListCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseChoiceListCrossRef.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsDatabaseChoiceListCrossRef.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true, 1, null, 1))
        _columnsDatabaseChoiceListCrossRef.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 2, null, 1))
        val _foreignKeysDatabaseChoiceListCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseChoiceListCrossRef.add(TableInfo.ForeignKey("DatabasePreChatField", "CASCADE", "CASCADE", listOf("name", "conversationId", "choiceListId"), listOf("name", "conversationId", "choiceListId")))
        val _indicesDatabaseChoiceListCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseChoiceListCrossRef.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_conversationId", false, listOf("conversationId"), listOf("ASC")))
        _indicesDatabaseChoiceListCrossRef.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId", true, listOf("name", "conversationId", "choiceListId"), listOf("ASC", "ASC", "ASC")))
        val _infoDatabaseChoiceListCrossRef: TableInfo =
            TableInfo("DatabaseChoiceListCrossRef", _columnsDatabaseChoiceListCrossRef,
            _foreignKeysDatabaseChoiceListCrossRef, _indicesDatabaseChoiceListCrossRef)
        val _existingDatabaseChoiceListCrossRef: TableInfo = TableInfo.read(connection, "DatabaseChoiceListCrossRef")
        if (!_infoDatabaseChoiceListCrossRef.equals(_existingDatabaseChoiceListCrossRef)) {
          return ValidationResult(false, """
              |DatabaseChoiceListCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef).
              | Expected:
              |$_infoDatabaseChoiceListCrossRef
              | Found:
              |$_existingDatabaseChoiceListCrossRef
              """.trimMargin())
        }
        // A simple shape: id as the key, a cascade from the entry, and one non-unique index on
        // parentEntryId.
        val _columnsDatabaseUnknownEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseUnknownEntry.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseUnknownEntry.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseUnknownEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseUnknownEntry.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseUnknownEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseUnknownEntry.add(TableInfo.Index("index_DatabaseUnknownEntry_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseUnknownEntry: TableInfo = TableInfo("DatabaseUnknownEntry",
            _columnsDatabaseUnknownEntry, _foreignKeysDatabaseUnknownEntry,
            _indicesDatabaseUnknownEntry)
        val _existingDatabaseUnknownEntry: TableInfo = TableInfo.read(connection, "DatabaseUnknownEntry")
        if (!_infoDatabaseUnknownEntry.equals(_existingDatabaseUnknownEntry)) {
          return ValidationResult(false, """
              |DatabaseUnknownEntry(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry).
              | Expected:
              |$_infoDatabaseUnknownEntry
              | Found:
              |$_existingDatabaseUnknownEntry
              """.trimMargin())
        }
        // parentEntryId is both the single key column and the foreign key into DatabaseMessage. No
        // indexes are expected, because the key already covers that column.
        val _columnsDatabaseFormInputs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseFormInputs.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseFormInputs.put("formTitle", TableInfo.Column("formTitle", "TEXT", true, 0, null, 1))
        _columnsDatabaseFormInputs.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseFormInputs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseFormInputs.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseFormInputs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseFormInputs: TableInfo = TableInfo("DatabaseFormInputs",
            _columnsDatabaseFormInputs, _foreignKeysDatabaseFormInputs, _indicesDatabaseFormInputs)
        val _existingDatabaseFormInputs: TableInfo = TableInfo.read(connection, "DatabaseFormInputs")
        if (!_infoDatabaseFormInputs.equals(_existingDatabaseFormInputs)) {
          return ValidationResult(false, """
              |DatabaseFormInputs(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs).
              | Expected:
              |$_infoDatabaseFormInputs
              | Found:
              |$_existingDatabaseFormInputs
              """.trimMargin())
        }
        // id is the INTEGER key at position 1, and parentEntryId has the expected non-unique
        // index.
        val _columnsDatabaseSingleInputSection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseSingleInputSection.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        _columnsDatabaseSingleInputSection.put("nextSectionInputId", TableInfo.Column("nextSectionInputId", "TEXT", false, 0, null, 1))
        _columnsDatabaseSingleInputSection.put("submitForm", TableInfo.Column("submitForm", "INTEGER", false, 0, null, 1))
        _columnsDatabaseSingleInputSection.put("sectionType", TableInfo.Column("sectionType", "TEXT", true, 0, null, 1))
        _columnsDatabaseSingleInputSection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysDatabaseSingleInputSection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseSingleInputSection.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseSingleInputSection: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseSingleInputSection.add(TableInfo.Index("index_DatabaseSingleInputSection_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseSingleInputSection: TableInfo =
            TableInfo("DatabaseSingleInputSection", _columnsDatabaseSingleInputSection,
            _foreignKeysDatabaseSingleInputSection, _indicesDatabaseSingleInputSection)
        val _existingDatabaseSingleInputSection: TableInfo = TableInfo.read(connection, "DatabaseSingleInputSection")
        if (!_infoDatabaseSingleInputSection.equals(_existingDatabaseSingleInputSection)) {
          return ValidationResult(false, """
              |DatabaseSingleInputSection(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection).
              | Expected:
              |$_infoDatabaseSingleInputSection
              | Found:
              |$_existingDatabaseSingleInputSection
              """.trimMargin())
        }
        // parentSectionId is declared first but holds key position 2, while id holds position 1,
        // matching PRIMARY KEY(id, parentSectionId). Unlike the other input tables, the index on
        // parentSectionId must be unique here.
        val _columnsDatabaseSelectInput: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseSelectInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, 1))
        _columnsDatabaseSelectInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseSelectInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsDatabaseSelectInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, 1))
        _columnsDatabaseSelectInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
        _columnsDatabaseSelectInput.put("multipleSelection", TableInfo.Column("multipleSelection", "INTEGER", true, 0, null, 1))
        _columnsDatabaseSelectInput.put("selectedOptionIndex", TableInfo.Column("selectedOptionIndex", "INTEGER", false, 0, null, 1))
        _columnsDatabaseSelectInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseSelectInput: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseSelectInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("id")))
        val _indicesDatabaseSelectInput: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseSelectInput.add(TableInfo.Index("index_DatabaseSelectInput_parentSectionId", true, listOf("parentSectionId"), listOf("ASC")))
        val _infoDatabaseSelectInput: TableInfo = TableInfo("DatabaseSelectInput",
            _columnsDatabaseSelectInput, _foreignKeysDatabaseSelectInput,
            _indicesDatabaseSelectInput)
        val _existingDatabaseSelectInput: TableInfo = TableInfo.read(connection, "DatabaseSelectInput")
        if (!_infoDatabaseSelectInput.equals(_existingDatabaseSelectInput)) {
          return ValidationResult(false, """
              |DatabaseSelectInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput).
              | Expected:
              |$_infoDatabaseSelectInput
              | Found:
              |$_existingDatabaseSelectInput
              """.trimMargin())
        }
        // Same key positions as the select input, but the parentSectionId index is expected to be
        // non-unique.
        val _columnsDatabaseDatePickerInput: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseDatePickerInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, 1))
        _columnsDatabaseDatePickerInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseDatePickerInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsDatabaseDatePickerInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, 1))
        _columnsDatabaseDatePickerInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
        _columnsDatabaseDatePickerInput.put("dateFormat", TableInfo.Column("dateFormat", "TEXT", false, 0, null, 1))
        _columnsDatabaseDatePickerInput.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, 1))
        _columnsDatabaseDatePickerInput.put("minimumDate", TableInfo.Column("minimumDate", "TEXT", false, 0, null, 1))
        _columnsDatabaseDatePickerInput.put("maximumDate", TableInfo.Column("maximumDate", "TEXT", false, 0, null, 1))
        _columnsDatabaseDatePickerInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseDatePickerInput: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseDatePickerInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("id")))
        val _indicesDatabaseDatePickerInput: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseDatePickerInput.add(TableInfo.Index("index_DatabaseDatePickerInput_parentSectionId", false, listOf("parentSectionId"), listOf("ASC")))
        val _infoDatabaseDatePickerInput: TableInfo =
            TableInfo("DatabaseDatePickerInput", _columnsDatabaseDatePickerInput,
            _foreignKeysDatabaseDatePickerInput, _indicesDatabaseDatePickerInput)
        val _existingDatabaseDatePickerInput: TableInfo = TableInfo.read(connection, "DatabaseDatePickerInput")
        if (!_infoDatabaseDatePickerInput.equals(_existingDatabaseDatePickerInput)) {
          return ValidationResult(false, """
              |DatabaseDatePickerInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput).
              | Expected:
              |$_infoDatabaseDatePickerInput
              | Found:
              |$_existingDatabaseDatePickerInput
              """.trimMargin())
        }
        // Same key positions and non-unique index as the date picker, with eight optional columns.
        val _columnsDatabaseTextInput: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseTextInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, 1))
        _columnsDatabaseTextInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDatabaseTextInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsDatabaseTextInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, 1))
        _columnsDatabaseTextInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
        _columnsDatabaseTextInput.put("textInputType", TableInfo.Column("textInputType", "TEXT", false, 0, null, 1))
        _columnsDatabaseTextInput.put("placeholder", TableInfo.Column("placeholder", "TEXT", false, 0, null, 1))
        _columnsDatabaseTextInput.put("prefixText", TableInfo.Column("prefixText", "TEXT", false, 0, null, 1))
        _columnsDatabaseTextInput.put("maximumCharacterCount", TableInfo.Column("maximumCharacterCount", "INTEGER", false, 0, null, 1))
        _columnsDatabaseTextInput.put("textContentType", TableInfo.Column("textContentType", "TEXT", false, 0, null, 1))
        _columnsDatabaseTextInput.put("keyboardType", TableInfo.Column("keyboardType", "TEXT", false, 0, null, 1))
        _columnsDatabaseTextInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseTextInput: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseTextInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("id")))
        val _indicesDatabaseTextInput: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseTextInput.add(TableInfo.Index("index_DatabaseTextInput_parentSectionId", false, listOf("parentSectionId"), listOf("ASC")))
        val _infoDatabaseTextInput: TableInfo = TableInfo("DatabaseTextInput",
            _columnsDatabaseTextInput, _foreignKeysDatabaseTextInput, _indicesDatabaseTextInput)
        val _existingDatabaseTextInput: TableInfo = TableInfo.read(connection, "DatabaseTextInput")
        if (!_infoDatabaseTextInput.equals(_existingDatabaseTextInput)) {
          return ValidationResult(false, """
              |DatabaseTextInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput).
              | Expected:
              |$_infoDatabaseTextInput
              | Found:
              |$_existingDatabaseTextInput
              """.trimMargin())
        }
        // The foreign key maps parentSectionId to DatabaseSelectInput.parentSectionId, not to the
        // section table's id.
        val _columnsDatabaseFormOptionItemCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseFormOptionItemCrossRef.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 1, null, 1))
        _columnsDatabaseFormOptionItemCrossRef.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseFormOptionItemCrossRef: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        _foreignKeysDatabaseFormOptionItemCrossRef.add(TableInfo.ForeignKey("DatabaseSelectInput", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("parentSectionId")))
        val _indicesDatabaseFormOptionItemCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseFormOptionItemCrossRef.add(TableInfo.Index("index_DatabaseFormOptionItemCrossRef_parentId", false, listOf("parentId"), listOf("ASC")))
        val _infoDatabaseFormOptionItemCrossRef: TableInfo =
            TableInfo("DatabaseFormOptionItemCrossRef", _columnsDatabaseFormOptionItemCrossRef,
            _foreignKeysDatabaseFormOptionItemCrossRef, _indicesDatabaseFormOptionItemCrossRef)
        val _existingDatabaseFormOptionItemCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseFormOptionItemCrossRef")
        if (!_infoDatabaseFormOptionItemCrossRef.equals(_existingDatabaseFormOptionItemCrossRef)) {
          return ValidationResult(false, """
              |DatabaseFormOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef).
              | Expected:
              |$_infoDatabaseFormOptionItemCrossRef
              | Found:
              |$_existingDatabaseFormOptionItemCrossRef
              """.trimMargin())
        }
        // id holds key position 1 and optionId position 2, and id maps to DatabaseInputValue.id.
        val _columnsDatabaseFormOptionItemSelectionCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseFormOptionItemSelectionCrossRef: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        _foreignKeysDatabaseFormOptionItemSelectionCrossRef.add(TableInfo.ForeignKey("DatabaseInputValue", "CASCADE", "CASCADE", listOf("id"), listOf("id")))
        val _indicesDatabaseFormOptionItemSelectionCrossRef: MutableSet<TableInfo.Index> =
            mutableSetOf()
        _indicesDatabaseFormOptionItemSelectionCrossRef.add(TableInfo.Index("index_DatabaseFormOptionItemSelectionCrossRef_optionId", false, listOf("optionId"), listOf("ASC")))
        val _infoDatabaseFormOptionItemSelectionCrossRef: TableInfo =
            TableInfo("DatabaseFormOptionItemSelectionCrossRef",
            _columnsDatabaseFormOptionItemSelectionCrossRef,
            _foreignKeysDatabaseFormOptionItemSelectionCrossRef,
            _indicesDatabaseFormOptionItemSelectionCrossRef)
        val _existingDatabaseFormOptionItemSelectionCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseFormOptionItemSelectionCrossRef")
        if (!_infoDatabaseFormOptionItemSelectionCrossRef.equals(_existingDatabaseFormOptionItemSelectionCrossRef)) {
          return ValidationResult(false, """
              |DatabaseFormOptionItemSelectionCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef).
              | Expected:
              |$_infoDatabaseFormOptionItemSelectionCrossRef
              | Found:
              |$_existingDatabaseFormOptionItemSelectionCrossRef
              """.trimMargin())
        }
        // A single key column shared with the message, and no indexes are expected.
        val _columnsDatabaseFormResponse: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseFormResponse.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseFormResponse.put("resultType", TableInfo.Column("resultType", "TEXT", true, 0, null, 1))
        _columnsDatabaseFormResponse.put("formTitle", TableInfo.Column("formTitle", "TEXT", false, 0, null, 1))
        val _foreignKeysDatabaseFormResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseFormResponse.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseFormResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseFormResponse: TableInfo = TableInfo("DatabaseFormResponse",
            _columnsDatabaseFormResponse, _foreignKeysDatabaseFormResponse,
            _indicesDatabaseFormResponse)
        val _existingDatabaseFormResponse: TableInfo = TableInfo.read(connection, "DatabaseFormResponse")
        if (!_infoDatabaseFormResponse.equals(_existingDatabaseFormResponse)) {
          return ValidationResult(false, """
              |DatabaseFormResponse(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse).
              | Expected:
              |$_infoDatabaseFormResponse
              | Found:
              |$_existingDatabaseFormResponse
              """.trimMargin())
        }
        // parentEntryId maps to DatabaseFormResponse.parentEntryId, and errorCode is expected as
        // nullable TEXT.
        val _columnsDatabaseFormError: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseFormError.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseFormError.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, 1))
        _columnsDatabaseFormError.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", true, 0, null, 1))
        _columnsDatabaseFormError.put("errorCode", TableInfo.Column("errorCode", "TEXT", false, 0, null, 1))
        val _foreignKeysDatabaseFormError: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseFormError.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
        val _indicesDatabaseFormError: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseFormError: TableInfo = TableInfo("DatabaseFormError",
            _columnsDatabaseFormError, _foreignKeysDatabaseFormError, _indicesDatabaseFormError)
        val _existingDatabaseFormError: TableInfo = TableInfo.read(connection, "DatabaseFormError")
        if (!_infoDatabaseFormError.equals(_existingDatabaseFormError)) {
          return ValidationResult(false, """
              |DatabaseFormError(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError).
              | Expected:
              |$_infoDatabaseFormError
              | Found:
              |$_existingDatabaseFormError
              """.trimMargin())
        }
        // parentEntryId and recordReferenceId hold key positions 1 and 2, and isCreated must be a
        // NOT NULL INTEGER.
        val _columnsDatabaseRecordResult: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseRecordResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
        _columnsDatabaseRecordResult.put("recordReferenceId", TableInfo.Column("recordReferenceId", "TEXT", true, 2, null, 1))
        _columnsDatabaseRecordResult.put("isCreated", TableInfo.Column("isCreated", "INTEGER", true, 0, null, 1))
        _columnsDatabaseRecordResult.put("resultMessage", TableInfo.Column("resultMessage", "TEXT", false, 0, null, 1))
        val _foreignKeysDatabaseRecordResult: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseRecordResult.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
        val _indicesDatabaseRecordResult: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseRecordResult: TableInfo = TableInfo("DatabaseRecordResult",
            _columnsDatabaseRecordResult, _foreignKeysDatabaseRecordResult,
            _indicesDatabaseRecordResult)
        val _existingDatabaseRecordResult: TableInfo = TableInfo.read(connection, "DatabaseRecordResult")
        if (!_infoDatabaseRecordResult.equals(_existingDatabaseRecordResult)) {
          return ValidationResult(false, """
              |DatabaseRecordResult(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult).
              | Expected:
              |$_infoDatabaseRecordResult
              | Found:
              |$_existingDatabaseRecordResult
              """.trimMargin())
        }
        // id is declared last and is the single key column. parentEntryId maps to the response and
        // carries a non-unique index.
        val _columnsDatabaseInputValue: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseInputValue.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        _columnsDatabaseInputValue.put("inputValueType", TableInfo.Column("inputValueType", "TEXT", true, 0, null, 1))
        _columnsDatabaseInputValue.put("inputValueId", TableInfo.Column("inputValueId", "TEXT", true, 0, null, 1))
        _columnsDatabaseInputValue.put("inputValueLabel", TableInfo.Column("inputValueLabel", "TEXT", false, 0, null, 1))
        _columnsDatabaseInputValue.put("valueType", TableInfo.Column("valueType", "TEXT", false, 0, null, 1))
        _columnsDatabaseInputValue.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
        _columnsDatabaseInputValue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysDatabaseInputValue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseInputValue.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
        val _indicesDatabaseInputValue: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseInputValue.add(TableInfo.Index("index_DatabaseInputValue_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseInputValue: TableInfo = TableInfo("DatabaseInputValue",
            _columnsDatabaseInputValue, _foreignKeysDatabaseInputValue, _indicesDatabaseInputValue)
        val _existingDatabaseInputValue: TableInfo = TableInfo.read(connection, "DatabaseInputValue")
        if (!_infoDatabaseInputValue.equals(_existingDatabaseInputValue)) {
          return ValidationResult(false, """
              |DatabaseInputValue(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue).
              | Expected:
              |$_infoDatabaseInputValue
              | Found:
              |$_existingDatabaseInputValue
              """.trimMargin())
        }
        // The single key column is also the foreign key into DatabaseMessage.
        val _columnsDatabaseCarousel: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseCarousel.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
        val _foreignKeysDatabaseCarousel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseCarousel.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseCarousel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseCarousel: TableInfo = TableInfo("DatabaseCarousel", _columnsDatabaseCarousel,
            _foreignKeysDatabaseCarousel, _indicesDatabaseCarousel)
        val _existingDatabaseCarousel: TableInfo = TableInfo.read(connection, "DatabaseCarousel")
        if (!_infoDatabaseCarousel.equals(_existingDatabaseCarousel)) {
          return ValidationResult(false, """
              |DatabaseCarousel(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel).
              | Expected:
              |$_infoDatabaseCarousel
              | Found:
              |$_existingDatabaseCarousel
              """.trimMargin())
        }
        // itemId is the key, and parentEntryId maps to DatabaseCarousel.parentEntryId.
        val _columnsDatabaseItemWithInteractions: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseItemWithInteractions.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        _columnsDatabaseItemWithInteractions.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsDatabaseItemWithInteractions.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0, null, 1))
        _columnsDatabaseItemWithInteractions.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
        _columnsDatabaseItemWithInteractions.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, 1))
        val _foreignKeysDatabaseItemWithInteractions: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        _foreignKeysDatabaseItemWithInteractions.add(TableInfo.ForeignKey("DatabaseCarousel", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
        val _indicesDatabaseItemWithInteractions: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseItemWithInteractions.add(TableInfo.Index("index_DatabaseItemWithInteractions_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseItemWithInteractions: TableInfo =
            TableInfo("DatabaseItemWithInteractions", _columnsDatabaseItemWithInteractions,
            _foreignKeysDatabaseItemWithInteractions, _indicesDatabaseItemWithInteractions)
        val _existingDatabaseItemWithInteractions: TableInfo =
            TableInfo.read(connection, "DatabaseItemWithInteractions")
        if (!_infoDatabaseItemWithInteractions.equals(_existingDatabaseItemWithInteractions)) {
          return ValidationResult(false, """
              |DatabaseItemWithInteractions(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions).
              | Expected:
              |$_infoDatabaseItemWithInteractions
              | Found:
              |$_existingDatabaseItemWithInteractions
              """.trimMargin())
        }
        // itemId and parentId hold key positions 1 and 2, and itemId maps to
        // DatabaseItemWithInteractions.itemId.
        val _columnsDatabaseItemWithInteractionsCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseItemWithInteractionsCrossRef.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, 1))
        _columnsDatabaseItemWithInteractionsCrossRef.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, 1))
        val _foreignKeysDatabaseItemWithInteractionsCrossRef: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        _foreignKeysDatabaseItemWithInteractionsCrossRef.add(TableInfo.ForeignKey("DatabaseItemWithInteractions", "CASCADE", "CASCADE", listOf("itemId"), listOf("itemId")))
        val _indicesDatabaseItemWithInteractionsCrossRef: MutableSet<TableInfo.Index> =
            mutableSetOf()
        _indicesDatabaseItemWithInteractionsCrossRef.add(TableInfo.Index("index_DatabaseItemWithInteractionsCrossRef_parentId", false, listOf("parentId"), listOf("ASC")))
        val _infoDatabaseItemWithInteractionsCrossRef: TableInfo =
            TableInfo("DatabaseItemWithInteractionsCrossRef",
            _columnsDatabaseItemWithInteractionsCrossRef,
            _foreignKeysDatabaseItemWithInteractionsCrossRef,
            _indicesDatabaseItemWithInteractionsCrossRef)
        val _existingDatabaseItemWithInteractionsCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseItemWithInteractionsCrossRef")
        if (!_infoDatabaseItemWithInteractionsCrossRef.equals(_existingDatabaseItemWithInteractionsCrossRef)) {
          return ValidationResult(false, """
              |DatabaseItemWithInteractionsCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef).
              | Expected:
              |$_infoDatabaseItemWithInteractionsCrossRef
              | Found:
              |$_existingDatabaseItemWithInteractionsCrossRef
              """.trimMargin())
        }
        // targetMessageIdentifier is key position 1 and sequenceNumber is position 2, although
        // they are declared in the opposite order. The foreign key maps targetMessageIdentifier to
        // the entry's identifier column. No index is expected, because the key leads with that
        // column.
        val _columnsDatabaseStreamingToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseStreamingToken.put("tokenType", TableInfo.Column("tokenType", "TEXT", true, 0, null, 1))
        _columnsDatabaseStreamingToken.put("sequenceNumber", TableInfo.Column("sequenceNumber", "INTEGER", true, 2, null, 1))
        _columnsDatabaseStreamingToken.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsDatabaseStreamingToken.put("targetMessageIdentifier", TableInfo.Column("targetMessageIdentifier", "TEXT", true, 1, null, 1))
        _columnsDatabaseStreamingToken.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
        _columnsDatabaseStreamingToken.put("valid", TableInfo.Column("valid", "INTEGER", false, 0, null, 1))
        _columnsDatabaseStreamingToken.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, 1))
        val _foreignKeysDatabaseStreamingToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseStreamingToken.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("targetMessageIdentifier"), listOf("identifier")))
        val _indicesDatabaseStreamingToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseStreamingToken: TableInfo =
            TableInfo("DatabaseStreamingToken", _columnsDatabaseStreamingToken,
            _foreignKeysDatabaseStreamingToken, _indicesDatabaseStreamingToken)
        val _existingDatabaseStreamingToken: TableInfo = TableInfo.read(connection, "DatabaseStreamingToken")
        if (!_infoDatabaseStreamingToken.equals(_existingDatabaseStreamingToken)) {
          return ValidationResult(false, """
              |DatabaseStreamingToken(com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken).
              | Expected:
              |$_infoDatabaseStreamingToken
              | Found:
              |$_existingDatabaseStreamingToken
              """.trimMargin())
        }
        // id is the key, and parentEntryId has a non-unique index.
        val _columnsDatabaseCitation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseCitation.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
        _columnsDatabaseCitation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysDatabaseCitation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseCitation.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
        val _indicesDatabaseCitation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseCitation.add(TableInfo.Index("index_DatabaseCitation_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseCitation: TableInfo = TableInfo("DatabaseCitation", _columnsDatabaseCitation,
            _foreignKeysDatabaseCitation, _indicesDatabaseCitation)
        val _existingDatabaseCitation: TableInfo = TableInfo.read(connection, "DatabaseCitation")
        if (!_infoDatabaseCitation.equals(_existingDatabaseCitation)) {
          return ValidationResult(false, """
              |DatabaseCitation(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation).
              | Expected:
              |$_infoDatabaseCitation
              | Found:
              |$_existingDatabaseCitation
              """.trimMargin())
        }
        // parentId is the key and maps to DatabaseCitation.id.
        val _columnsDatabaseCitedReference: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseCitedReference.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null, 1))
        _columnsDatabaseCitedReference.put("citedReferenceType", TableInfo.Column("citedReferenceType", "TEXT", true, 0, null, 1))
        _columnsDatabaseCitedReference.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsDatabaseCitedReference.put("recordId", TableInfo.Column("recordId", "TEXT", false, 0, null, 1))
        _columnsDatabaseCitedReference.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
        val _foreignKeysDatabaseCitedReference: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseCitedReference.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE", "CASCADE", listOf("parentId"), listOf("id")))
        val _indicesDatabaseCitedReference: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseCitedReference: TableInfo = TableInfo("DatabaseCitedReference",
            _columnsDatabaseCitedReference, _foreignKeysDatabaseCitedReference,
            _indicesDatabaseCitedReference)
        val _existingDatabaseCitedReference: TableInfo = TableInfo.read(connection, "DatabaseCitedReference")
        if (!_infoDatabaseCitedReference.equals(_existingDatabaseCitedReference)) {
          return ValidationResult(false, """
              |DatabaseCitedReference(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference).
              | Expected:
              |$_infoDatabaseCitedReference
              | Found:
              |$_existingDatabaseCitedReference
              """.trimMargin())
        }
        // Same key and link as the cited reference.
        val _columnsDatabaseCitedDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseCitedDetails.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null, 1))
        _columnsDatabaseCitedDetails.put("citedDetailsType", TableInfo.Column("citedDetailsType", "TEXT", true, 0, null, 1))
        val _foreignKeysDatabaseCitedDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseCitedDetails.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE", "CASCADE", listOf("parentId"), listOf("id")))
        val _indicesDatabaseCitedDetails: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseCitedDetails: TableInfo = TableInfo("DatabaseCitedDetails",
            _columnsDatabaseCitedDetails, _foreignKeysDatabaseCitedDetails,
            _indicesDatabaseCitedDetails)
        val _existingDatabaseCitedDetails: TableInfo = TableInfo.read(connection, "DatabaseCitedDetails")
        if (!_infoDatabaseCitedDetails.equals(_existingDatabaseCitedDetails)) {
          return ValidationResult(false, """
              |DatabaseCitedDetails(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails).
              | Expected:
              |$_infoDatabaseCitedDetails
              | Found:
              |$_existingDatabaseCitedDetails
              """.trimMargin())
        }
        // parentId maps to DatabaseCitedDetails.parentId, and id is the key.
        val _columnsDatabaseCitedInlineMetadata: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsDatabaseCitedInlineMetadata.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 0, null, 1))
        _columnsDatabaseCitedInlineMetadata.put("citedLocationOffset", TableInfo.Column("citedLocationOffset", "INTEGER", true, 0, null, 1))
        _columnsDatabaseCitedInlineMetadata.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsDatabaseCitedInlineMetadata.put("claimStartOffset", TableInfo.Column("claimStartOffset", "INTEGER", false, 0, null, 1))
        _columnsDatabaseCitedInlineMetadata.put("claimEndOffset", TableInfo.Column("claimEndOffset", "INTEGER", false, 0, null, 1))
        val _foreignKeysDatabaseCitedInlineMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDatabaseCitedInlineMetadata.add(TableInfo.ForeignKey("DatabaseCitedDetails", "CASCADE", "CASCADE", listOf("parentId"), listOf("parentId")))
        val _indicesDatabaseCitedInlineMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDatabaseCitedInlineMetadata.add(TableInfo.Index("index_DatabaseCitedInlineMetadata_parentId", false, listOf("parentId"), listOf("ASC")))
        val _infoDatabaseCitedInlineMetadata: TableInfo =
            TableInfo("DatabaseCitedInlineMetadata", _columnsDatabaseCitedInlineMetadata,
            _foreignKeysDatabaseCitedInlineMetadata, _indicesDatabaseCitedInlineMetadata)
        val _existingDatabaseCitedInlineMetadata: TableInfo =
            TableInfo.read(connection, "DatabaseCitedInlineMetadata")
        if (!_infoDatabaseCitedInlineMetadata.equals(_existingDatabaseCitedInlineMetadata)) {
          return ValidationResult(false, """
              |DatabaseCitedInlineMetadata(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata).
              | Expected:
              |$_infoDatabaseCitedInlineMetadata
              | Found:
              |$_existingDatabaseCitedInlineMetadata
              """.trimMargin())
        }
        // A view is checked by its name and its full SQL text as SQLite stored it. This string
        // therefore has to equal the CREATE VIEW statement in createAllTables character for
        // character, newlines and indentation included. Example: one extra space in either copy
        // makes every check of an existing file fail.
        val _viewDatabaseActiveParticipant: ViewInfo = ViewInfo("DatabaseActiveParticipant",
            "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n"
                + "\n"
                + "        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n"
                + "            ON unitId = parentUnitId\n"
                + "\n"
                + "            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n"
                + "            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n"
                + "\n"
                + "        GROUP BY conversationId, subject\n"
                + "        HAVING operation = 'Add'\n"
                + "        ORDER BY transcriptedTimestamp ASC")
        // Reads the CREATE statement that the file stored for this view.
        val _existingDatabaseActiveParticipant: ViewInfo = ViewInfo.read(connection, "DatabaseActiveParticipant")
        if (!_viewDatabaseActiveParticipant.equals(_existingDatabaseActiveParticipant)) {
          return ValidationResult(false, """
              |DatabaseActiveParticipant(com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant).
              | Expected:
              |$_viewDatabaseActiveParticipant
              | Found:
              |$_existingDatabaseActiveParticipant
              """.trimMargin())
        }
        // The same exact-text rule applies; this string and the one in createAllTables must stay
        // identical.
        val _viewDatabaseChoicesResponse: ViewInfo = ViewInfo("DatabaseChoicesResponse",
            "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n"
                + "        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n"
                + "            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n"
                + "\n"
                + "                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        val _existingDatabaseChoicesResponse: ViewInfo = ViewInfo.read(connection, "DatabaseChoicesResponse")
        if (!_viewDatabaseChoicesResponse.equals(_existingDatabaseChoicesResponse)) {
          return ValidationResult(false, """
              |DatabaseChoicesResponse(com.salesforce.android.smi.database.room.model.views.DatabaseChoicesResponse).
              | Expected:
              |$_viewDatabaseChoicesResponse
              | Found:
              |$_existingDatabaseChoicesResponse
              """.trimMargin())
        }
        val _viewDatabaseUnreadMessageConversationEntries: ViewInfo =
            ViewInfo("DatabaseUnreadMessageConversationEntries", "CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n"
                + "            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n"
                + "            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n"
                + "            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n"
                + "\n"
                + "        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n"
                + "            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
        val _existingDatabaseUnreadMessageConversationEntries: ViewInfo =
            ViewInfo.read(connection, "DatabaseUnreadMessageConversationEntries")
        if (!_viewDatabaseUnreadMessageConversationEntries.equals(_existingDatabaseUnreadMessageConversationEntries)) {
          return ValidationResult(false, """
              |DatabaseUnreadMessageConversationEntries(com.salesforce.android.smi.database.room.model.views.DatabaseUnreadMessageConversationEntries).
              | Expected:
              |$_viewDatabaseUnreadMessageConversationEntries
              | Found:
              |$_existingDatabaseUnreadMessageConversationEntries
              """.trimMargin())
        }
        // Reaching this line means every listed table and view matched.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Deletes every row of every table (foreign keys are on, so in one cleared transaction).
   */
  public override fun clearAllTables() {
    // Views hold no rows and are left out. A table missing from this list is not emptied directly,
    // so a new table belongs here too. Passing true tells the library that the schema has foreign
    // keys, so it can handle them while deleting.
    super.performClear(true, "DatabaseDeployment", "DatabaseParticipant", "DatabaseParticipantMenu",
            "DatabaseConversation", "DatabaseConversationParticipantCrossRef",
            "DatabaseConversationEntryParticipantCrossRef", "DatabaseEntriesParticipantCrossRef",
            "DatabaseNotificationToken", "DatabaseConversationEntry", "DatabaseMessage",
            "DatabaseEntries", "DatabaseRoutingResult", "DatabaseRoutingWorkResult",
            "DatabaseOptionItem", "DatabaseOptionItemCrossRef", "DatabaseAttachment",
            "DatabaseRichLink", "DatabaseWebView", "DatabasePreChatField",
            "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef", "DatabaseUnknownEntry",
            "DatabaseFormInputs", "DatabaseSingleInputSection", "DatabaseSelectInput",
            "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseFormOptionItemCrossRef",
            "DatabaseFormOptionItemSelectionCrossRef", "DatabaseFormResponse", "DatabaseFormError",
            "DatabaseRecordResult", "DatabaseInputValue", "DatabaseCarousel",
            "DatabaseItemWithInteractions", "DatabaseItemWithInteractionsCrossRef",
            "DatabaseStreamingToken", "DatabaseCitation", "DatabaseCitedReference",
            "DatabaseCitedDetails", "DatabaseCitedInlineMetadata")
  }

  /**
   * Builds the tracker that tells observers which tables changed. The shadow table map stays
   * empty, because no table here is a full-text table with companion storage.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Each view (keyed by its lower-cased name) maps to the tables it reads from
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These names come from the FROM and JOIN clauses of the active-participant view. If the
    // view's SQL gains a table, this set must gain it too, or changes to that table won't reach
    // the view's observers.
    val _tmpViewTables: MutableSet<String> = mutableSetOf()
    _tmpViewTables.add("DatabaseEntriesParticipantCrossRef")
    _tmpViewTables.add("DatabaseEntries")
    _tmpViewTables.add("DatabaseConversationEntry")
    // Example: an insert into DatabaseEntries marks DatabaseEntries as changed, and through this
    // entry an observer of the active-participant view is notified as well.
    _viewTables.put("databaseactiveparticipant", _tmpViewTables)
    val _tmpViewTables_1: MutableSet<String> = mutableSetOf()
    _tmpViewTables_1.add("DatabaseOptionItemCrossRef")
    _tmpViewTables_1.add("DatabaseConversationEntry")
    _tmpViewTables_1.add("DatabaseMessage")
    _viewTables.put("databasechoicesresponse", _tmpViewTables_1)
    // Four tables, matching the aliases ce, cep, p and c in the unread view's SQL.
    val _tmpViewTables_2: MutableSet<String> = mutableSetOf()
    _tmpViewTables_2.add("DatabaseConversationEntry")
    _tmpViewTables_2.add("DatabaseConversationEntryParticipantCrossRef")
    _tmpViewTables_2.add("DatabaseParticipant")
    _tmpViewTables_2.add("DatabaseConversation")
    _viewTables.put("databaseunreadmessageconversationentries", _tmpViewTables_2)
    // Lists the tables the tracker can watch. Names that observers ask for are resolved against
    // these and against the view map above.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseDeployment",
        "DatabaseParticipant", "DatabaseParticipantMenu", "DatabaseConversation",
        "DatabaseConversationParticipantCrossRef", "DatabaseConversationEntryParticipantCrossRef",
        "DatabaseEntriesParticipantCrossRef", "DatabaseNotificationToken",
        "DatabaseConversationEntry", "DatabaseMessage", "DatabaseEntries",
        "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseOptionItem",
        "DatabaseOptionItemCrossRef", "DatabaseAttachment", "DatabaseRichLink",
        "DatabaseWebView", "DatabasePreChatField", "DatabaseChoiceListValue",
        "DatabaseChoiceListCrossRef", "DatabaseUnknownEntry", "DatabaseFormInputs",
        "DatabaseSingleInputSection", "DatabaseSelectInput", "DatabaseDatePickerInput",
        "DatabaseTextInput", "DatabaseFormOptionItemCrossRef",
        "DatabaseFormOptionItemSelectionCrossRef", "DatabaseFormResponse", "DatabaseFormError",
        "DatabaseRecordResult", "DatabaseInputValue", "DatabaseCarousel",
        "DatabaseItemWithInteractions", "DatabaseItemWithInteractionsCrossRef",
        "DatabaseStreamingToken", "DatabaseCitation", "DatabaseCitedReference",
        "DatabaseCitedDetails", "DatabaseCitedInlineMetadata")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation asks for. The library
   * compares these with the converters given to its builder and refuses to build the database when
   * one is missing.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DeploymentDao::class, DeploymentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationTokenDao::class, NotificationTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ParticipantDao::class, ParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClientMenuDao::class, ClientMenuDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PreChatFieldDao::class, PreChatFieldDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChoiceListValueDao::class, ChoiceListValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActiveParticipantDao::class, ActiveParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationEntryDao::class, ConversationEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntriesDao::class, EntriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoutingResultDao::class, RoutingResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoutingWorkResultDao::class, RoutingWorkResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StreamingTokenDao::class, StreamingTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RichLinkDao::class, RichLinkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OptionItemDao::class, OptionItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CarouselDao::class, CarouselDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DatabaseItemWithInteractionsDao::class,
        DatabaseItemWithInteractionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WebViewDao::class, WebViewDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnknownEntryDao::class, UnknownEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormInputsDao::class, FormInputsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SingleInputSectionDao::class,
        SingleInputSectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SelectInputDao::class, SelectInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DatePickerInputDao::class, DatePickerInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TextInputDao::class, TextInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormResponseDao::class, FormResponseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormErrorDao::class, FormErrorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormRecordResultDao::class, FormRecordResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormInputValueDao::class, FormInputValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitationDao::class, CitationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedReferenceDao::class, CitedReferenceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedDetailsDao::class, CitedDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedInlineMetadataDao::class,
        CitedInlineMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationParticipantCrossRefDao::class,
        ConversationParticipantCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationEntryParticipantCrossRefDao::class,
        ConversationEntryParticipantCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntriesCrossRefDao::class, EntriesCrossRefDao_Impl.requiredConverters)
    _typeConvertersMap.put(OptionItemCrossRefDao::class, OptionItemCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormOptionItemCrossRefDao::class,
        FormOptionItemCrossRefDao_Impl.requiredConverters)
    _typeConvertersMap.put(FormOptionItemSelectionCrossRefDao::class,
        FormOptionItemSelectionCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChoiceListCrossRefDao::class, ChoiceListCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InteractionOptionItemCrossRefDao::class,
        InteractionOptionItemCrossRefDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no automatic step here needs a spec object, and the map passed to
   * createAutoMigrations stays empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Each automatic migration moves one version forward, and the library chains them with any
   * migrations added on the builder to bring an old file up to 18. This list has no step for 2→3,
   * 7→8, 12→13 or 13→14. Upgrading across those steps needs migrations for them on the builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // The library files each step under its start and end versions, so the order of this list
    // doesn't decide which step runs. Example: a file at version 14 runs 14→15, 15→16, 16→17 and
    // 17→18, four steps in all.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(CoreDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_6_7_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_8_9_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_9_10_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_10_11_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_11_12_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_14_15_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_15_16_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_16_17_Impl())
    _autoMigrations.add(CoreDatabase_AutoMigration_17_18_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazy field's value, so repeated calls hand back one shared DAO, and
   * only the first call pays for building it.
   */
  public override fun deploymentDao(): DeploymentDao = _deploymentDao.value

  public override fun notificationTokenDao(): NotificationTokenDao = _notificationTokenDao.value

  public override fun participantDao(): ParticipantDao = _participantDao.value

  public override fun clientMenuDao(): ClientMenuDao = _clientMenuDao.value

  public override fun preChatFieldDao(): PreChatFieldDao = _preChatFieldDao.value

  public override fun choiceListDao(): ChoiceListValueDao = _choiceListValueDao.value

  public override fun conversationDao(): ConversationDao = _conversationDao.value

  public override fun conversationEntryDao(): ConversationEntryDao = _conversationEntryDao.value

  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun entriesDao(): EntriesDao = _entriesDao.value

  public override fun routingDao(): RoutingResultDao = _routingResultDao.value

  public override fun routingWorkDao(): RoutingWorkResultDao = _routingWorkResultDao.value

  public override fun streamingTokenDao(): StreamingTokenDao = _streamingTokenDao.value

  public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

  public override fun richLinkDao(): RichLinkDao = _richLinkDao.value

  public override fun optionItemDao(): OptionItemDao = _optionItemDao.value

  public override fun carouselDao(): CarouselDao = _carouselDao.value

  public override fun itemWithInteractionsDao(): DatabaseItemWithInteractionsDao =
      _databaseItemWithInteractionsDao.value

  public override fun webViewDao(): WebViewDao = _webViewDao.value

  public override fun unknownEntryDao(): UnknownEntryDao = _unknownEntryDao.value

  public override fun formInputsDao(): FormInputsDao = _formInputsDao.value

  public override fun singleInputSectionDao(): SingleInputSectionDao = _singleInputSectionDao.value

  public override fun selectInputDao(): SelectInputDao = _selectInputDao.value

  public override fun datePickerInputDao(): DatePickerInputDao = _datePickerInputDao.value

  public override fun textInputDao(): TextInputDao = _textInputDao.value

  public override fun formResponseDao(): FormResponseDao = _formResponseDao.value

  public override fun formErrorDao(): FormErrorDao = _formErrorDao.value

  public override fun formRecordResultDao(): FormRecordResultDao = _formRecordResultDao.value

  public override fun formInputValueDao(): FormInputValueDao = _formInputValueDao.value

  public override fun citationDao(): CitationDao = _citationDao.value

  public override fun citedReferenceDao(): CitedReferenceDao = _citedReferenceDao.value

  public override fun citedDetailsDao(): CitedDetailsDao = _citedDetailsDao.value

  public override fun citedInlineMetadataDao(): CitedInlineMetadataDao = _citedInlineMetadataDao.value

  public override fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao =
      _conversationParticipantCrossRefDao.value

  public override fun conversationEntryParticipantCrossRefDao():
      ConversationEntryParticipantCrossRefDao = _conversationEntryParticipantCrossRefDao.value

  public override fun entriesCrossRefDao(): EntriesCrossRefDao = _entriesCrossRefDao.value

  public override fun optionItemCrossRefDao(): OptionItemCrossRefDao = _optionItemCrossRefDao.value

  public override fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao =
      _formOptionItemCrossRefDao.value

  public override fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao =
      _formOptionItemSelectionCrossRefDao.value

  public override fun choiceListCrossRefDao(): ChoiceListCrossRefDao = _choiceListCrossRefDao.value

  public override fun itemWithInteractionsCrossRefDao(): InteractionOptionItemCrossRefDao =
      _interactionOptionItemCrossRefDao.value
}
