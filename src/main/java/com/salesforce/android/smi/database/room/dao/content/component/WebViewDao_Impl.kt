package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.MapConverter
import com.salesforce.android.smi.database.room.converters.UrlConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView

import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
)
/**
 * Room-backed persistence for DatabaseWebView rows. Update matches rows by id, and each call
 * runs in its own write transaction.
 */
public class WebViewDao_Impl(
    __db: RoomDatabase,
) : WebViewDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseWebView: EntityInsertAdapter<DatabaseWebView>

    private val __deleteAdapterOfDatabaseWebView: EntityDeleteOrUpdateAdapter<DatabaseWebView>

    private val __updateAdapterOfDatabaseWebView: EntityDeleteOrUpdateAdapter<DatabaseWebView>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseWebView =
            object : EntityInsertAdapter<DatabaseWebView>() {
                // OR IGNORE skips a row whose id is stored already and returns -1 for it.
                protected override fun createQuery(): String =
                        "INSERT OR IGNORE INTO `DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) VALUES (?,?,?,?,?,?,?)"

                // Indexes 1 to 7 follow the column order in the query above.
                protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
                    bindColumns(statement, entity)
                }
            }
        this.__deleteAdapterOfDatabaseWebView =
            object : EntityDeleteOrUpdateAdapter<DatabaseWebView>() {
                protected override fun createQuery(): String =
                        "DELETE FROM `DatabaseWebView` WHERE `id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
                    statement.bindText(1, entity.id)
                }
            }
        this.__updateAdapterOfDatabaseWebView =
            object : EntityDeleteOrUpdateAdapter<DatabaseWebView>() {
                protected override fun createQuery(): String =
                        "UPDATE OR ABORT `DatabaseWebView` SET `id` = ?,`title` = ?,`url` = ?,`queryParams` = ?,`pathParams` = ?,`parentEntryId` = ?,`formattedUrl` = ? WHERE `id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
                    bindColumns(statement, entity)
                    // Position 8 is the WHERE key and repeats id. Update rewrites the row whose id
                    // equals the entity's and cannot move the row to a new key.
                    statement.bindText(8, entity.id)
                }
            }
    }

    private fun bindColumns(statement: SQLiteStatement, entity: DatabaseWebView) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        val _tmpUrl: String? = UrlConverter.uriToString(entity.url)
        if (_tmpUrl == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpUrl)
        }
        statement.bindText(4, MapConverter.mapToString(entity.queryParams))
        statement.bindText(5, MapConverter.mapToString(entity.pathParams))
        statement.bindText(6, entity.parentEntryId)
        val _tmpFormattedUrl: String? = UrlConverter.uriToString(entity.formattedUrl)
        if (_tmpFormattedUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpFormattedUrl)
        }
    }

    public override suspend fun insert(list: List<DatabaseWebView>): List<Long> {
        // Runs as one transaction; an element whose id is stored already is skipped as -1.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseWebView.insertAndReturnIdsList(_connection, list)
        }
    }

    public override suspend fun insert(view: DatabaseWebView): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseWebView.insertAndReturnId(_connection, view)
        }
    }

    public override suspend fun update(view: DatabaseWebView): Int {
        // Returns the count of rows changed, which is 0 if no row has that id.
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfDatabaseWebView.handle(_connection, view)
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
