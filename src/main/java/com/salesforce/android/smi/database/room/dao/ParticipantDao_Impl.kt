package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated

import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value=["androidx.room.RoomProcessor"])
@SuppressWarnings(value=["unchecked", "deprecation"])
public class ParticipantDao_Impl(
  __db: RoomDatabase,
) : ParticipantDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseParticipant: EntityInsertAdapter<DatabaseParticipant> = object : EntityInsertAdapter<DatabaseParticipant>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipant) {
      statement.bindText(1, entity.subject)
      val _tmp: Int = if (entity.isLocal) 1 else 0
      statement.bindLong(2, _tmp.toLong())
      val _tmpApp: String? = entity.app
      if (_tmpApp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpApp)
      }
      val _tmpRole: String? = entity.role
      if (_tmpRole == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpRole)
      }
      val _tmpContext: String? = entity.context
      if (_tmpContext == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpContext)
      }
      statement.bindText(6, entity.displayName)
    }
  }

  private val __deleteAdapterOfDatabaseParticipant: EntityDeleteOrUpdateAdapter<DatabaseParticipant> = object : EntityDeleteOrUpdateAdapter<DatabaseParticipant>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseParticipant` WHERE `subject` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipant) {
      statement.bindText(1, entity.subject)
    }
  }

  private val __updateAdapterOfDatabaseParticipant: EntityDeleteOrUpdateAdapter<DatabaseParticipant> = object : EntityDeleteOrUpdateAdapter<DatabaseParticipant>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipant) {
      statement.bindText(1, entity.subject)
      val _tmp: Int = if (entity.isLocal) 1 else 0
      statement.bindLong(2, _tmp.toLong())
      val _tmpApp: String? = entity.app
      if (_tmpApp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpApp)
      }
      val _tmpRole: String? = entity.role
      if (_tmpRole == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpRole)
      }
      val _tmpContext: String? = entity.context
      if (_tmpContext == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpContext)
      }
      statement.bindText(6, entity.displayName)
      statement.bindText(7, entity.subject)
    }
  }

  init {
    this.__db = __db
  }

  public override suspend fun insert(participant: DatabaseParticipant): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabaseParticipant.insertAndReturnId(_connection, participant)
      }

  public override suspend fun insert(participants: List<DatabaseParticipant>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabaseParticipant.insertAndReturnIdsList(_connection, participants)
      }

  public override suspend fun update(participant: DatabaseParticipant): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfDatabaseParticipant.handle(_connection, participant)
      }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
