/*
 * Persists DatabaseFormResponse rows through Room. The constructor builds an insert, a delete and
 * an update statement adapter around the given database. Each public write passes its entity to
 * one of these adapters inside performSuspending, which runs the block on a writable connection
 * within a transaction. Rows are keyed by parentEntryId. Parameters are bound by position, so each
 * SQL column list and its bind indices must change together. resultType is stored as the text
 * returned by the local enum mapping.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormResultType
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class FormResponseDao_Impl(
  __db: RoomDatabase,
) : FormResponseDao() {
  private val db: RoomDatabase

  private val __insertAdapterOfDatabaseFormResponse: EntityInsertAdapter<DatabaseFormResponse>

  private val __deleteAdapterOfDatabaseFormResponse: EntityDeleteOrUpdateAdapter<DatabaseFormResponse>

  private val __updateAdapterOfDatabaseFormResponse: EntityDeleteOrUpdateAdapter<DatabaseFormResponse>
  init {
    this.db = __db
    // OR IGNORE leaves an existing row with the same key untouched instead of throwing, and Room
    // then reports -1 as the id for that entity.
    this.__insertAdapterOfDatabaseFormResponse = object : EntityInsertAdapter<DatabaseFormResponse>()
        {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormResponse) {
        statement.bindText(1, entity.parentEntryId)
        val _tmpResultType: String = __FormResultType_enumToString(entity.resultType)
        statement.bindText(2, _tmpResultType)
        val _tmpFormTitle: String? = entity.formTitle
        // formTitle is the only nullable column of the three, so it alone needs an explicit NULL
        // branch.
        if (_tmpFormTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFormTitle)
        }
      }
    }
    // Matches one row by parentEntryId and reads no other field of the entity.
    this.__deleteAdapterOfDatabaseFormResponse = object :
        EntityDeleteOrUpdateAdapter<DatabaseFormResponse>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormResponse) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseFormResponse = object :
        EntityDeleteOrUpdateAdapter<DatabaseFormResponse>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseFormResponse` SET `parentEntryId` = ?,`resultType` = ?,`formTitle` = ? WHERE `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormResponse) {
        statement.bindText(1, entity.parentEntryId)
        val _tmpResultType: String = __FormResultType_enumToString(entity.resultType)
        statement.bindText(2, _tmpResultType)
        val _tmpFormTitle: String? = entity.formTitle
        if (_tmpFormTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFormTitle)
        }
        // The WHERE key comes from the same entity as the SET values. The row is therefore found
        // by its own parentEntryId, and the key is written back unchanged, so this update cannot
        // move a response to another key.
        statement.bindText(4, entity.parentEntryId)
      }
    }
  }

  public override suspend fun insert(entity: DatabaseFormResponse): Long = performSuspending(db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseFormResponse.insertAndReturnId(_connection,
        entity)
    _result
  }

  /**
   * The whole list runs in one transaction, and ids come back in list order. For example,
   * inserting [a, b] when b's key already exists yields [idOfA, -1].
   */
  public override suspend fun insert(list: List<DatabaseFormResponse>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseFormResponse.insertAndReturnIdsList(_connection,
        list)
    _result
  }

  /**
   * Returns the number of rows changed: 0 when no row has the entity's parentEntryId.
   */
  public override suspend fun update(entity: DatabaseFormResponse): Int = performSuspending(db,
      false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseFormResponse.handle(_connection, entity)
    _result
  }

  /**
   * The when is exhaustive over the enum, so a new FormResultType constant fails to compile until
   * it gets a text value here. That text is what lands in the resultType column.
   */
  private fun __FormResultType_enumToString(_value: FormResultType): String = when (_value) {
    FormResultType.FormRecordsResult -> "FormRecordsResult"
    FormResultType.FormErrorResult -> "FormErrorResult"
    FormResultType.FormInputsResponse -> "FormInputsResponse"
  }

  public companion object {
    /**
     * The list is empty because the enum and nullable columns are converted by code in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
