/*
 * Stores DatabaseCitation rows, each a parentEntryId paired with a numeric id, in the
 * DatabaseCitation table. The init block builds insert, delete and update adapters that carry only
 * SQL and binding. Each suspend method passes one adapter to performSuspending, which runs it on a
 * connection inside a write transaction. Insert lets SQLite pick the id when the entity carries 0,
 * and update finds its row by id.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation

import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
)
public class CitationDao_Impl(
    __db: RoomDatabase,
) : CitationDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseCitation: EntityInsertAdapter<DatabaseCitation>

    private val __deleteAdapterOfDatabaseCitation: EntityDeleteOrUpdateAdapter<DatabaseCitation>

    private val __updateAdapterOfDatabaseCitation: EntityDeleteOrUpdateAdapter<DatabaseCitation>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseCitation =
            object : EntityInsertAdapter<DatabaseCitation>() {
                // nullif stores an id of 0 as NULL so that SQLite assigns the id. Any other id is
                // written as given. The returned Long is the inserted row's rowid, or -1 when the id
                // already exists.
                protected override fun createQuery(): String =
                        "INSERT OR IGNORE INTO `DatabaseCitation` (`parentEntryId`,`id`) VALUES (?,nullif(?, 0))"

                // Position 2 feeds nullif, so an id of 0 becomes NULL, while an id of 12, for
                // example, is stored as 12.
                protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
                    statement.bindText(1, entity.parentEntryId)
                    statement.bindLong(2, entity.id)
                }
            }
        this.__deleteAdapterOfDatabaseCitation =
            object : EntityDeleteOrUpdateAdapter<DatabaseCitation>() {
                protected override fun createQuery(): String =
                        "DELETE FROM `DatabaseCitation` WHERE `id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
                    statement.bindLong(1, entity.id)
                }
            }
        this.__updateAdapterOfDatabaseCitation =
            object : EntityDeleteOrUpdateAdapter<DatabaseCitation>() {
                protected override fun createQuery(): String =
                        "UPDATE OR ABORT `DatabaseCitation` SET `parentEntryId` = ?,`id` = ? WHERE `id` = ?"

                // Positions 2 and 3 both carry id, so the row keeps its id and only parentEntryId
                // changes. An entity still holding 0 after insert matches no row inserted here,
                // because nullif replaced the 0 with an assigned id; use the id that insert
                // returned.
                protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
                    statement.bindText(1, entity.parentEntryId)
                    statement.bindLong(2, entity.id)
                    statement.bindLong(3, entity.id)
                }
            }
    }

    public override suspend fun insert(list: List<DatabaseCitation>): List<Long> {
        // One write transaction covers the whole list; an element whose id already exists is
        // skipped and reported as -1.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseCitation.insertAndReturnIdsList(_connection, list)
        }
    }

    /**
     * For a new citation with id 0, the returned rowid is the id SQLite assigned, and later update
     * calls need that value. A result of -1 means the id was already present.
     */
    public override suspend fun insert(citation: DatabaseCitation): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseCitation.insertAndReturnId(_connection, citation)
        }
    }

    /**
     * Returns 1 when a row has citation.id and 0 otherwise. OR ABORT turns a constraint failure
     * into an exception that rolls back the transaction.
     */
    public override suspend fun update(citation: DatabaseCitation): Int {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfDatabaseCitation.handle(_connection, citation)
        }
    }

    public companion object {
        /**
         * Empty because both columns bind directly as text and Long with no converter class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
