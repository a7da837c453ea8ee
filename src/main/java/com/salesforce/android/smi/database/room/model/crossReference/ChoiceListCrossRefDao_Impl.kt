package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import androidx.room.util.convertUUIDToByte

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChoiceListCrossRefDao_Impl(
  __db: RoomDatabase,
) : ChoiceListCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseChoiceListCrossRef:
      EntityInsertAdapter<DatabaseChoiceListCrossRef>

  private val __deleteAdapterOfDatabaseChoiceListCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>

  private val __updateAdapterOfDatabaseChoiceListCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseChoiceListCrossRef = object :
        EntityInsertAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseChoiceListCrossRef` (`name`,`choiceListId`,`conversationId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.choiceListId)
        statement.bindBlob(3, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__deleteAdapterOfDatabaseChoiceListCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseChoiceListCrossRef` WHERE `choiceListId` = ? AND `conversationId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.choiceListId)
        statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__updateAdapterOfDatabaseChoiceListCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseChoiceListCrossRef` SET `name` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `choiceListId` = ? AND `conversationId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.choiceListId)
        statement.bindBlob(3, convertUUIDToByte(entity.conversationId))
        statement.bindText(4, entity.choiceListId)
        statement.bindBlob(5, convertUUIDToByte(entity.conversationId))
      }
    }
  }

  public override suspend fun insert(ref: DatabaseChoiceListCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseChoiceListCrossRef.insertAndReturnId(_connection, ref)
    _result
  }

  public override suspend fun insert(list: List<DatabaseChoiceListCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfDatabaseChoiceListCrossRef.insertAndReturnIdsList(_connection, list)
    _result
  }

  public override suspend fun update(ref: DatabaseChoiceListCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseChoiceListCrossRef.handle(_connection, ref)
    _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
