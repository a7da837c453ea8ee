package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RoutingWorkResultDao_Impl(
  __db: RoomDatabase,
) : RoutingWorkResultDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseRoutingWorkResult: EntityInsertAdapter<DatabaseRoutingWorkResult>

  private val __deleteAdapterOfDatabaseRoutingWorkResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>

  private val __updateAdapterOfDatabaseRoutingWorkResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseRoutingWorkResult = object : EntityInsertAdapter<DatabaseRoutingWorkResult>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: DatabaseRoutingWorkResult) {
        statement.bindText(1, `entity`.id)
        statement.bindText(2, __routingWorkTypeToString(`entity`.workType))
        statement.bindText(3, `entity`.parentEntryId)
      }
    }
    this.__deleteAdapterOfDatabaseRoutingWorkResult = object : EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: DatabaseRoutingWorkResult) {
        statement.bindText(1, `entity`.id)
      }
    }
    this.__updateAdapterOfDatabaseRoutingWorkResult = object : EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseRoutingWorkResult` SET `id` = ?,`workType` = ?,`parentEntryId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: DatabaseRoutingWorkResult) {
        statement.bindText(1, `entity`.id)
        statement.bindText(2, __routingWorkTypeToString(`entity`.workType))
        statement.bindText(3, `entity`.parentEntryId)
        statement.bindText(4, `entity`.id)
      }
    }
  }

  public override suspend fun insert(result: DatabaseRoutingWorkResult): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseRoutingWorkResult.insertAndReturnId(_connection, result)
    _result
  }

  public override suspend fun insert(list: List<DatabaseRoutingWorkResult>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseRoutingWorkResult.insertAndReturnIdsList(_connection, list)
    _result
  }

  public override suspend fun update(result: DatabaseRoutingWorkResult): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfDatabaseRoutingWorkResult.handle(_connection, result)
    _result
  }

  private fun __routingWorkTypeToString(_value: RoutingWorkType): String = when (_value) {
    RoutingWorkType.Assigned -> "Assigned"
    RoutingWorkType.Accepted -> "Accepted"
    RoutingWorkType.Closed -> "Closed"
    RoutingWorkType.Declined -> "Declined"
    RoutingWorkType.Cancelled -> "Cancelled"
    RoutingWorkType.TransferError -> "TransferError"
    RoutingWorkType.Transferred -> "Transferred"
    RoutingWorkType.Unknown -> "Unknown"
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
