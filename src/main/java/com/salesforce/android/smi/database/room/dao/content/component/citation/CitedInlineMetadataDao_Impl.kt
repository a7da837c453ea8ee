/*
 * Writes DatabaseCitedInlineMetadata rows through Room. Each public suspend method runs inside
 * performSuspending on a writable connection within a transaction. It then passes that connection
 * to an adapter built once per DAO instance, which fills a fixed SQL statement from the entity.
 * The optional claim is split into the claimStartOffset and claimEndOffset columns, and both are
 * set or both are NULL. Inserts skip rows that break a constraint, while updates abort on one.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim

@Suppress(
    "ktlint:standard:max-line-length",
    "ktlint:standard:package-name",
    "ktlint:standard:multiple-blank-lines",
    "ktlint:standard:chain-method-continuation"
)
public class CitedInlineMetadataDao_Impl(
    private val db: RoomDatabase
) : CitedInlineMetadataDao() {
    /**
     * Built once and shared by both insert overloads; Room prepares the query and calls bind once
     * for each entity.
     */
    private val insertAdapter: EntityInsertAdapter<DatabaseCitedInlineMetadata> = object :
        EntityInsertAdapter<DatabaseCitedInlineMetadata>() {
            // OR IGNORE makes a constraint conflict skip the row instead of throwing. nullif turns
            // an id of 0 into NULL, so if id is an integer primary key, SQLite assigns the key
            // itself.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseCitedInlineMetadata` (`parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset`) VALUES (?,?,nullif(?, 0),?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
                statement.bindLong(1, entity.parentId)
                statement.bindLong(2, entity.citedLocationOffset.toLong())
                statement.bindLong(3, entity.id)
                // A null claim writes NULL to both offset columns; otherwise both offsets are
                // converted to Long.
                val _tmpclaim: CitationClaim? = entity.claim
                if (_tmpclaim != null) {
                    statement.bindLong(4, _tmpclaim.claimStartOffset.toLong())
                    statement.bindLong(5, _tmpclaim.claimEndOffset.toLong())
                } else {
                    statement.bindNull(4)
                    statement.bindNull(5)
                }
            }
        }

    /**
     * Deletes by id alone, so the entity's other fields play no part in which row is removed.
     */
    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata> = object :
        EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
            protected override fun createQuery(): String = "DELETE FROM `DatabaseCitedInlineMetadata` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
                statement.bindLong(1, entity.id)
            }
        }

    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata> = object :
        EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
            // OR ABORT throws on a constraint violation, and the statement's changes are undone.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseCitedInlineMetadata` SET `parentId` = ?,`citedLocationOffset` = ?,`id` = ?,`claimStartOffset` = ?,`claimEndOffset` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
                statement.bindLong(1, entity.parentId)
                statement.bindLong(2, entity.citedLocationOffset.toLong())
                statement.bindLong(3, entity.id)
                val _tmpclaim: CitationClaim? = entity.claim
                if (_tmpclaim != null) {
                    statement.bindLong(4, _tmpclaim.claimStartOffset.toLong())
                    statement.bindLong(5, _tmpclaim.claimEndOffset.toLong())
                } else {
                    statement.bindNull(4)
                    statement.bindNull(5)
                }
                // The WHERE id gets the same value written to id in SET, so an update never moves
                // a row to another key: id 5 sets id = 5 where id = 5.
                statement.bindLong(6, entity.id)
            }
        }

    /**
     * Returns the new rowid, or -1 when OR IGNORE skipped the row.
     */
    public override suspend fun insert(metadata: DatabaseCitedInlineMetadata): Long = performSuspending(db, false, true) { _connection: SQLiteConnection ->
        insertAdapter.insertAndReturnId(_connection, metadata)
    }

    /**
     * All inserts share one transaction; the returned ids follow list order, with -1 for each
     * skipped entry.
     */
    public override suspend fun insert(list: List<DatabaseCitedInlineMetadata>): List<Long> = performSuspending(db, false, true) { _connection: SQLiteConnection ->
        insertAdapter.insertAndReturnIdsList(_connection, list)
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's id.
     */
    public override suspend fun update(metadata: DatabaseCitedInlineMetadata): Int = performSuspending(db, false, true) { _connection: SQLiteConnection ->
        updateAdapter.handle(_connection, metadata)
    }

    public companion object {
        /**
         * Empty because every field is bound directly, with no TypeConverter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
