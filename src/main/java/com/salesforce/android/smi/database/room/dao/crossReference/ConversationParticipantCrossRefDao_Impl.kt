/*
 * Keeps links between a UUID identifier and a participant subject in one SQLite table, running
 * statements on the given RoomDatabase. Three adapters built in init each pair a fixed SQL string
 * with a bind step. The identifier is turned into bytes with convertUUIDToByte and bound as a
 * blob, and the subject is bound as text. Each suspend method runs one adapter inside a writable
 * transaction through performSuspending.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import androidx.room.util.performSuspending
import androidx.room.util.convertUUIDToByte

class ConversationParticipantCrossRefDao_Impl(
  __db: RoomDatabase
) : ConversationParticipantCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseConversationParticipantCrossRef:
      EntityInsertAdapter<DatabaseConversationParticipantCrossRef>

  private val __deleteAdapterOfDatabaseConversationParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>

  private val __updateAdapterOfDatabaseConversationParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>

  init {
    this.__db = __db
    // OR IGNORE skips a duplicate (identifier, subject) pair instead of failing, and that insert
    // reports -1.
    this.__insertAdapterOfDatabaseConversationParticipantCrossRef = object :
        EntityInsertAdapter<DatabaseConversationParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
        // Every adapter converts identifier the same way, so the bytes bound for lookups equal the
        // bytes insert stored.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.subject)
      }
    }
    this.__deleteAdapterOfDatabaseConversationParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
      // A row is deleted only when both the identifier bytes and the subject match.
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.subject)
      }
    }
    this.__updateAdapterOfDatabaseConversationParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
        // Placeholders 1 and 2 set the new values and 3 and 4 find the row. All four come from one
        // entity, so a matched row is rewritten with its own values.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.subject)
        statement.bindBlob(3, convertUUIDToByte(entity.identifier))
        statement.bindText(4, entity.subject)
      }
    }
  }

  /**
   * Runs as a writable transaction and returns the new rowid, or -1 when the pair already existed.
   */
  public override suspend fun insert(ref: DatabaseConversationParticipantCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnId(_connection, ref)
  }

  /**
   * One transaction covers the whole list, returning ids in list order, with -1 for each pair that
   * was skipped.
   */
  public override suspend fun insert(list: List<DatabaseConversationParticipantCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnIdsList(_connection,list)
  }

  public override suspend fun update(ref: DatabaseConversationParticipantCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    // Adds the changed-row count from handle: 1 if the pair is stored, 0 if not.
    _result += __updateAdapterOfDatabaseConversationParticipantCrossRef.handle(_connection, ref)
    _result
  }

  public companion object {
    /**
     * Empty even though identifier needs converting, because the bind code calls convertUUIDToByte
     * directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()


  }

}
