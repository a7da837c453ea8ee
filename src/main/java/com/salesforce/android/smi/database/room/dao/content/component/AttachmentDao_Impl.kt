/*
 * Implements the attachment DAO with two Room adapters: one binds a DatabaseAttachment into the
 * insert, the other into the update. Each public method runs one adapter inside a write
 * transaction through performSuspending. An id of -1 from insert marks a row already present;
 * update then rewrites that row in place.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment

/**
 * Backs AttachmentDao. Rows are keyed by (id, parentEntryId); inserts ignore an existing key.
 */
public class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDao() {
  private val __db: RoomDatabase = __db

  /**
   * Binds in the column order of the INSERT; url is the only nullable column and is bound as NULL
   * when absent.
   */
  private val __insertAdapterOfDatabaseAttachment: EntityInsertAdapter<DatabaseAttachment> = object : EntityInsertAdapter<DatabaseAttachment>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.mimeType)
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpUrl)
      }
      statement.bindText(5, entity.parentEntryId)
    }
  }

  /**
   * The five values go to positions 1–5 and the key to 6–7. SET writes id and parentEntryId back
   * with the values the WHERE matched, so the key never changes; handle returns 1 if the row
   * exists and 0 otherwise.
   */
  private val __updateAdapterOfDatabaseAttachment: EntityDeleteOrUpdateAdapter<DatabaseAttachment> = object : EntityDeleteOrUpdateAdapter<DatabaseAttachment>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAttachment` SET `id` = ?,`name` = ?,`mimeType` = ?,`url` = ?,`parentEntryId` = ? WHERE `id` = ? AND `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.mimeType)
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpUrl)
      }
      statement.bindText(5, entity.parentEntryId)
      statement.bindText(6, entity.id)
      statement.bindText(7, entity.parentEntryId)
    }
  }

  /**
   * Returns the new row id, or -1 when the key already exists and the insert is ignored.
   */
  public override suspend fun insert(obj: DatabaseAttachment): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseAttachment.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per attachment, in list order.
   */
  public override suspend fun insert(list: List<DatabaseAttachment>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseAttachment.insertAndReturnIdsList(_connection, list)
  }

  public override suspend fun update(obj: DatabaseAttachment): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseAttachment.handle(_connection, obj)
  }

  public companion object {
    /**
     * No type converters are needed: every column is text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
