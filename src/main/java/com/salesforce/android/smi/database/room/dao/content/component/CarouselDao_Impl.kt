/*
 * Implements CarouselDao against a RoomDatabase by pairing fixed SQL on the DatabaseCarousel table
 * with code that binds a carousel's parentEntryId into it. The init block builds the insert,
 * delete and update adapters once, before any method runs. Each public method passes its adapter
 * to performSuspending, which supplies a writable connection inside a transaction, so a list
 * insert commits or rolls back as one unit.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel

@Suppress(
    "ArrayInDataClass",
    "ClassName",
    "ProtectedInFinal",
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
)
internal class CarouselDao_Impl(
    __db: RoomDatabase,
) : CarouselDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseCarousel: EntityInsertAdapter<DatabaseCarousel>

    private val __deleteAdapterOfDatabaseCarousel: EntityDeleteOrUpdateAdapter<DatabaseCarousel>

    private val __updateAdapterOfDatabaseCarousel: EntityDeleteOrUpdateAdapter<DatabaseCarousel>

    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseCarousel = object : EntityInsertAdapter<DatabaseCarousel>() {
            // OR IGNORE means a row whose parentEntryId clashes with an existing key is skipped
            // silently instead of raising an error.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCarousel) {
                statement.bindText(1, entity.parentEntryId)
            }
        }
        this.__deleteAdapterOfDatabaseCarousel = object : EntityDeleteOrUpdateAdapter<DatabaseCarousel>() {
            // Targets the row identified by the entity's parentEntryId.
            protected override fun createQuery(): String = "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCarousel) {
                statement.bindText(1, entity.parentEntryId)
            }
        }
        this.__updateAdapterOfDatabaseCarousel = object : EntityDeleteOrUpdateAdapter<DatabaseCarousel>() {
            // Both parameters receive the same parentEntryId, so the row keeps its key and the
            // update only reports how many rows carry that id.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCarousel) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, entity.parentEntryId)
            }
        }
    }

    /**
     * Returns the new row id, or -1 when OR IGNORE skipped the row.
     */
    public override suspend fun insert(carousel: DatabaseCarousel): Long = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDatabaseCarousel.insertAndReturnId(_connection, carousel)
    }

    /**
     * Ids come back in list order, with -1 at each position whose row was skipped.
     */
    public override suspend fun insert(list: List<DatabaseCarousel>): List<Long> = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDatabaseCarousel.insertAndReturnIdsList(_connection, list)
    }

    public override suspend fun update(carousel: DatabaseCarousel): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        var _result: Int = 0
        // handle binds the entity, runs the UPDATE and yields the number of changed rows, so the
        // result is 0 when no row matched.
        _result += __updateAdapterOfDatabaseCarousel.handle(_connection, carousel)
        _result
    }

    public companion object {
        /**
         * Empty because the only value bound is plain text that needs no converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
