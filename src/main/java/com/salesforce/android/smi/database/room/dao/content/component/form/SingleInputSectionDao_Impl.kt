/*
 * Writes DatabaseSingleInputSection rows through Room with insert, delete and update statement
 * adapters that are created in the constructor and keyed by the Long id. Each public write runs
 * its adapter inside performSuspending on a writable connection within a transaction. Only the
 * insert sends an id of 0 as NULL, so a caller needing the stored id should take it from insert's
 * return value rather than from the entity it passed.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SectionType
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class SingleInputSectionDao_Impl(
  __db: RoomDatabase,
) : SingleInputSectionDao() {
  private val db: RoomDatabase

  private val __insertAdapterOfDatabaseSingleInputSection:
      EntityInsertAdapter<DatabaseSingleInputSection>

  private val __deleteAdapterOfDatabaseSingleInputSection:
      EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>

  private val __updateAdapterOfDatabaseSingleInputSection:
      EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>
  init {
    this.db = __db
    this.__insertAdapterOfDatabaseSingleInputSection =
        object : EntityInsertAdapter<DatabaseSingleInputSection>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite can choose the key. For example, an
      // entity with id 0 is stored under a new id that insert returns. One with id 42 is stored as
      // 42, or ignored with -1 if 42 already exists.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseSingleInputSection` (`parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
        statement.bindText(1, entity.parentEntryId)
        val _tmpNextSectionInputId: String? = entity.nextSectionInputId
        if (_tmpNextSectionInputId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpNextSectionInputId)
        }
        // submitForm is a nullable Boolean: true binds 1, false binds 0 and null binds NULL.
        val _tmp: Int? = entity.submitForm?.let {
          if (it) {
            1
          } else {
            0
          }
        }
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        // SectionType has a single constant, so this column always receives the same text.
        val _tmpSectionType: String = __SectionType_enumToString(entity.sectionType)
        statement.bindText(4, _tmpSectionType)
        // The raw id is bound last to match the column order; the SQL, not this code, maps 0 to
        // NULL.
        statement.bindLong(5, entity.id)
      }
    }
    this.__deleteAdapterOfDatabaseSingleInputSection = object :
        EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseSingleInputSection` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
        // Delete needs only the id, and all other fields are ignored.
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfDatabaseSingleInputSection = object :
        EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>() {
      // There is no nullif here, so the update sends the id unchanged. An entity still holding 0
      // matches no row inserted through this adapter, and update then returns 0.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseSingleInputSection` SET `parentEntryId` = ?,`nextSectionInputId` = ?,`submitForm` = ?,`sectionType` = ?,`id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
        statement.bindText(1, entity.parentEntryId)
        val _tmpNextSectionInputId: String? = entity.nextSectionInputId
        if (_tmpNextSectionInputId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpNextSectionInputId)
        }
        val _tmp: Int? = entity.submitForm?.let {
          if (it) {
            1
          } else {
            0
          }
        }
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        val _tmpSectionType: String = __SectionType_enumToString(entity.sectionType)
        statement.bindText(4, _tmpSectionType)
        statement.bindLong(5, entity.id)
        // Parameter 6 repeats the id for the WHERE clause, so the row is found by the entity's own
        // id and the SET clause writes that same id back.
        statement.bindLong(6, entity.id)
      }
    }
  }

  public override suspend fun insert(entity: DatabaseSingleInputSection): Long =
      performSuspending(db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseSingleInputSection.insertAndReturnId(_connection,
        entity)
    _result
  }

  /**
   * The whole list runs in one transaction, and ids come back in list order: each is the stored
   * key, or -1 for an ignored element.
   */
  public override suspend fun insert(list: List<DatabaseSingleInputSection>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfDatabaseSingleInputSection.insertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * Returns the number of rows whose id equals the entity's id, or 0 when none does.
   */
  public override suspend fun update(entity: DatabaseSingleInputSection): Int =
      performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseSingleInputSection.handle(_connection, entity)
    _result
  }

  /**
   * The when maps the single SectionType constant. A new constant fails to compile until it is
   * mapped here.
   */
  private fun __SectionType_enumToString(_value: SectionType): String = when (_value) {
    SectionType.SingleInputSection -> "SingleInputSection"
  }

  public companion object {
    /**
     * The list is empty because the Boolean and enum columns are converted inside this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
