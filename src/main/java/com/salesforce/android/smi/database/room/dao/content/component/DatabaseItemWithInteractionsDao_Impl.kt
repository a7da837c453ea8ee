/*
 * Implements DatabaseItemWithInteractionsDao on a RoomDatabase by binding an item's parent entry,
 * title, optional subtitle, image id and itemId into fixed SQL for the
 * DatabaseItemWithInteractions table. The init block creates one insert, one delete and one update
 * adapter, and the delete and update adapters locate rows by itemId alone. Every public method
 * runs its adapter through performSuspending on a writable connection inside a transaction.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions

@Suppress(
    "ArrayInDataClass",
    "ClassName",
    "ProtectedInFinal",
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
)
internal class DatabaseItemWithInteractionsDao_Impl(
    __db: RoomDatabase,
) : DatabaseItemWithInteractionsDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseItemWithInteractions: EntityInsertAdapter<DatabaseItemWithInteractions>

    private val __deleteAdapterOfDatabaseItemWithInteractions: EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>

    private val __updateAdapterOfDatabaseItemWithInteractions: EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>

    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseItemWithInteractions = object : EntityInsertAdapter<DatabaseItemWithInteractions>() {
            // nullif turns an itemId of 0 into NULL before it reaches the table, and any other
            // value is stored as given: itemId 0 inserts NULL, while itemId 42 inserts 42.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseItemWithInteractions` (`parentEntryId`,`title`,`subTitle`,`imageId`,`itemId`) VALUES (?,?,?,?,nullif(?, 0))"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractions) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, entity.title)
                // subTitle is the only nullable field here and is bound as SQL NULL when absent,
                // while the other text fields are bound directly.
                val _tmpSubTitle: String? = entity.subTitle
                if (_tmpSubTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpSubTitle)
                }
                statement.bindText(4, entity.imageId)
                statement.bindLong(5, entity.itemId)
            }
        }
        this.__deleteAdapterOfDatabaseItemWithInteractions = object : EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>() {
            // Matches on itemId only, so an entity still holding itemId 0 matches only a row
            // stored with itemId 0.
            protected override fun createQuery(): String = "DELETE FROM `DatabaseItemWithInteractions` WHERE `itemId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractions) {
                statement.bindLong(1, entity.itemId)
            }
        }
        this.__updateAdapterOfDatabaseItemWithInteractions = object : EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>() {
            // Rewrites all five columns of the row with the same itemId; OR ABORT makes a
            // constraint violation throw, and the surrounding transaction then keeps none of the
            // change.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseItemWithInteractions` SET `parentEntryId` = ?,`title` = ?,`subTitle` = ?,`imageId` = ?,`itemId` = ? WHERE `itemId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractions) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, entity.title)
                val _tmpSubTitle: String? = entity.subTitle
                if (_tmpSubTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpSubTitle)
                }
                statement.bindText(4, entity.imageId)
                statement.bindLong(5, entity.itemId)
                // The sixth parameter repeats itemId for the WHERE clause, so the key written in
                // parameter five never differs from the key matched.
                statement.bindLong(6, entity.itemId)
            }
        }
    }

    /**
     * Returns the inserted row id, or -1 if OR IGNORE skipped the row because of a conflict.
     */
    public override suspend fun insert(interactions: DatabaseItemWithInteractions): Long = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDatabaseItemWithInteractions.insertAndReturnId(_connection, interactions)
    }

    /**
     * All rows go in within one transaction, and the returned ids follow list order, with -1 for
     * each skipped row.
     */
    public override suspend fun insert(list: List<DatabaseItemWithInteractions>): List<Long> = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDatabaseItemWithInteractions.insertAndReturnIdsList(_connection, list)
    }

    public override suspend fun update(interactions: DatabaseItemWithInteractions): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        var _result: Int = 0
        // Adds the changed-row count from handle, which gives 0 when no row has that itemId.
        _result += __updateAdapterOfDatabaseItemWithInteractions.handle(_connection, interactions)
        _result
    }

    public companion object {
        /**
         * No converters are listed because every field is bound directly as text, null or a long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
