/*
 * Keeps links between a conversation entry and a participant subject in one SQLite table, running
 * statements on the RoomDatabase given to the constructor. The init block builds three adapters
 * once. Each adapter pairs a fixed SQL string with a bind step that fills the placeholders from
 * entryId and subject, in that order. Each suspend method gets a connection through
 * performSuspending as a writable transaction and passes the entity to one adapter.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import androidx.room.util.performSuspending

class ConversationEntryParticipantCrossRefDao_Impl(
  __db: RoomDatabase
) : ConversationEntryParticipantCrossRefDao() {
  /**
   * Each method opens its write transaction on this database through performSuspending.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>

  private val __deleteAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>

  private val __updateAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>

  init {
    this.__db = __db
    // OR IGNORE skips a duplicate (entryId, subject) pair instead of failing, so inserting a link
    // that already exists reports -1 rather than a row id.
    this.__insertAdapterOfDatabaseConversationEntryParticipantCrossRef = object :
        EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
        statement.bindText(1, entity.entryId)
        // Bind indexes follow the column list: 1 is entryId, 2 is subject.
        statement.bindText(2, entity.subject)
      }
    }
    this.__deleteAdapterOfDatabaseConversationEntryParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?"

      // Both columns are in the WHERE clause, so only the row matching the whole pair is removed.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.subject)
      }
    }
    this.__updateAdapterOfDatabaseConversationEntryParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?"

      // Placeholders 1 and 2 are the new values and 3 and 4 find the row. Both pairs come from the
      // same entity, so ref (e1, s1) finds row (e1, s1) and writes the same values back.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.subject)
        statement.bindText(3, entity.entryId)
        statement.bindText(4, entity.subject)
      }
    }
  }

  /**
   * The flags ask for a writable connection (not read-only) inside a transaction. The result is
   * the new rowid, or -1 when the pair already existed.
   */
  public override suspend fun insert(ref: DatabaseConversationEntryParticipantCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnId(_connection, ref)
  }

  /**
   * All rows go in within one transaction, giving one id per element in list order. An empty list
   * gives an empty result.
   */
  public override suspend fun insert(list: List<DatabaseConversationEntryParticipantCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnIdsList(_connection,list)
  }//inserting list here

  public override suspend fun update(ref: DatabaseConversationEntryParticipantCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    // handle returns the number of rows the statement changed: 1 when the pair exists, 0 when it
    // does not.
    _result += __updateAdapterOfDatabaseConversationEntryParticipantCrossRef.handle(_connection, ref)
    _result
  }

  public companion object {
    /**
     * Empty because both columns are strings bound directly with bindText.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

  }

}
