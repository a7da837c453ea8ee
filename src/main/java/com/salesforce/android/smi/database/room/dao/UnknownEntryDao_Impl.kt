package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry

@Suppress("ktlint:standard:max-line-length", "ktlint:no-consecutive-blank-lines")
@Generated(value = ["androidx.room.RoomProcessor"])
internal class UnknownEntryDao_Impl(
  private val __db: RoomDatabase,
) : UnknownEntryDao() {
  private val __insertAdapterOfDatabaseUnknownEntry: EntityInsertAdapter<DatabaseUnknownEntry> =
      object : EntityInsertAdapter<DatabaseUnknownEntry>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseUnknownEntry` (`id`,`parentEntryId`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseUnknownEntry) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.parentEntryId)
        }
      }

  private val __deleteAdapterOfDatabaseUnknownEntry:
      EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry> =
      object : EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry>() {
        protected override fun createQuery(): String =
            "DELETE FROM `DatabaseUnknownEntry` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseUnknownEntry) {
          statement.bindText(1, entity.id)
        }
      }

  private val __updateAdapterOfDatabaseUnknownEntry:
      EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry> =
      object : EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseUnknownEntry` SET `id` = ?,`parentEntryId` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseUnknownEntry) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.parentEntryId)
          statement.bindText(3, entity.id)
        }
      }

  public override suspend fun insert(entry: DatabaseUnknownEntry): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseUnknownEntry.insertAndReturnId(_connection, entry)
    _result
  }

  public override suspend fun insert(entries: List<DatabaseUnknownEntry>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseUnknownEntry.insertAndReturnIdsList(_connection, entries)
    _result
  }

  public override suspend fun update(entry: DatabaseUnknownEntry): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseUnknownEntry.handle(_connection, entry)
    _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
