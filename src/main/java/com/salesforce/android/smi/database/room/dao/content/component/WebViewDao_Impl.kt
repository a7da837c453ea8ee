package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView

import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
)
/**
 * Room-backed persistence for DatabaseWebView rows. Update matches rows by imageId, and each call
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
                // All six columns are bound as non-null text. OR ABORT throws on a constraint
                // conflict rather than overwriting the stored row.
                protected override fun createQuery(): String =
                        "INSERT OR ABORT INTO `DatabaseWebView` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`parentEntryId`) VALUES (?,?,?,?,?,?)"

                // Indexes 1 to 6 follow the column order in the query above, with parentEntryId
                // last.
                protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
                    statement.bindText(1, entity.imageId)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.url)
                    statement.bindText(4, entity.assetUrl)
                    statement.bindText(5, entity.mimeType)
                    statement.bindText(6, entity.parentEntryId)
                }
            }
        this.__deleteAdapterOfDatabaseWebView =
            object : EntityDeleteOrUpdateAdapter<DatabaseWebView>() {
                protected override fun createQuery(): String =
                        "DELETE FROM `DatabaseWebView` WHERE `imageId` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
                    statement.bindText(1, entity.imageId)
                }
            }
        this.__updateAdapterOfDatabaseWebView =
            object : EntityDeleteOrUpdateAdapter<DatabaseWebView>() {
                protected override fun createQuery(): String =
                        "UPDATE OR ABORT `DatabaseWebView` SET `imageId` = ?,`title` = ?,`url` = ?,`assetUrl` = ?,`mimeType` = ?,`parentEntryId` = ? WHERE `imageId` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
                    statement.bindText(1, entity.imageId)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.url)
                    statement.bindText(4, entity.assetUrl)
                    statement.bindText(5, entity.mimeType)
                    statement.bindText(6, entity.parentEntryId)
                    // Position 7 is the WHERE key and repeats imageId. Update rewrites the row
                    // whose imageId equals the entity's and cannot move the row to a new key.
                    statement.bindText(7, entity.imageId)
                }
            }
    }

    public override suspend fun insert(list: List<DatabaseWebView>): List<Long> {
        // Runs as one transaction, so if any element aborts, none of the list is kept.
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
        // Returns the count of rows changed, which is 0 if no row has that imageId.
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfDatabaseWebView.handle(_connection, view)
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
