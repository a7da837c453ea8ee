/*
 * Implements AuthorizationTokenDao on a RoomDatabase. It keeps one prepared-statement adapter for
 * each kind of write: insert, delete, full update and last-event-id update, and every WHERE clause
 * matches on the isAuthenticated column. Each suspend method runs inside performSuspending; writes
 * run in a transaction, and read runs read-only without one. Booleans are bound to SQLite as 1 or
 * 0 and read back as true for any nonzero value.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate

@Suppress(
  "ArrayInDataClass",
  "CAST_NEVER_SUCCEEDS",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
)
public class AuthorizationTokenDao_Impl(
  private val __db: RoomDatabase,
) : AuthorizationTokenDao() {

  private val insertAdapter: EntityInsertAdapter<DatabaseAuthorizationToken> = object :
      EntityInsertAdapter<DatabaseAuthorizationToken>() {
    // OR IGNORE leaves an existing conflicting row unchanged instead of throwing, so replacing a
    // stored token needs update rather than insert.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
      statement.bindText(1, entity.jwt)
      statement.bindText(2, entity.refreshToken)
      statement.bindText(3, entity.lastEventId)
      // SQLite has no boolean type, so true binds as 1 and false as 0.
      val _tmp: Int = if (entity.isAuthenticated) 1 else 0
      statement.bindLong(4, _tmp.toLong())
    }
  }

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken> = object :
      EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
    // Deletes by the flag alone, so every row with the given token's isAuthenticated value is
    // removed, whatever its jwt.
    protected override fun createQuery(): String = "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
      val _tmp: Int = if (entity.isAuthenticated) 1 else 0
      statement.bindLong(1, _tmp.toLong())
    }
  }

  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken> = object :
      EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
    // The WHERE clause binds the entity's own flag, and SET writes that same flag back. An update
    // therefore replaces the row stored under that flag and never moves a token between the
    // authenticated and unauthenticated rows.
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
      statement.bindText(1, entity.jwt)
      statement.bindText(2, entity.refreshToken)
      statement.bindText(3, entity.lastEventId)
      val _tmp: Int = if (entity.isAuthenticated) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
    }
  }

  private val updateLastEventIdAdapter: EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate> = object :
      EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>() {
    // isAuthenticated is set to the value it already matches, so in effect only lastEventId
    // changes. For example, an update with true and "e2" turns the row (jwt, rt, "e1", 1) into
    // (jwt, rt, "e2", 1).
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AuthorizationLastEventIdUpdate) {
      val _tmp: Int = if (entity.isAuthenticated) 1 else 0
      statement.bindLong(1, _tmp.toLong())
      statement.bindText(2, entity.lastEventId)
      val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
      statement.bindLong(3, _tmp_1.toLong())
    }
  }

  /**
   * Runs in one write transaction, so an exception on any item rolls back the whole list. The
   * returned ids follow the input order.
   */
  public override suspend fun insert(list: List<DatabaseAuthorizationToken>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = insertAdapter.insertAndReturnIdsList(_connection, list)
    _result
  }

  public override suspend fun insert(token: DatabaseAuthorizationToken): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = insertAdapter.insertAndReturnId(_connection, token)
    _result
  }

  public override suspend fun update(token: DatabaseAuthorizationToken): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows the UPDATE changed, which is 0 when no row has this
    // token's flag.
    _result += updateAdapter.handle(_connection, token)
    _result
  }

  public override suspend fun updateLastEventId(update: AuthorizationLastEventIdUpdate): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += updateLastEventIdAdapter.handle(_connection, update)
    _result
  }

  public override suspend fun read(isAuthenticated: Boolean): DatabaseAuthorizationToken? {
    val _sql: String = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1"
    // The arguments true and false make this a read-only pass with no transaction, unlike the
    // writes above.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isAuthenticated) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Column positions are looked up by name once, before stepping; this throws if the result
        // lacks a column.
        val _columnIndexOfJwt: Int = getColumnIndexOrThrow(_stmt, "jwt")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfLastEventId: Int = getColumnIndexOrThrow(_stmt, "lastEventId")
        val _columnIndexOfIsAuthenticated: Int = getColumnIndexOrThrow(_stmt, "isAuthenticated")
        val _result: DatabaseAuthorizationToken?
        if (_stmt.step()) {
          val _tmpJwt: String
          _tmpJwt = _stmt.getText(_columnIndexOfJwt)
          val _tmpRefreshToken: String
          _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          val _tmpLastEventId: String
          _tmpLastEventId = _stmt.getText(_columnIndexOfLastEventId)
          val _tmpIsAuthenticated: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAuthenticated).toInt()
          // Any nonzero stored value counts as authenticated.
          _tmpIsAuthenticated = _tmp_1 != 0
          _result = DatabaseAuthorizationToken(_tmpJwt,_tmpRefreshToken,_tmpLastEventId,_tmpIsAuthenticated)
        } else {
          _result = null
        }
        _result
      } finally {
        // finally closes the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to text or integer without a TypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()  }
}
