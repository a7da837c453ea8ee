package com.salesforce.android.smi.database.room.migration

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.salesforce.android.smi.common.internal.util.SingletonHolder

/**
 * The hand-written steps of CoreDatabase's upgrade chain: the versions the automatic migrations of
 * CoreDatabase_Impl do not cover (2→3, 7→8, 12→13, 13→14). The schemas of those versions are not
 * kept in this tree, so the steps only advance the version; a file whose tables then differ from
 * the current schema fails Room's schema check on open, and DatabaseSingleton deletes it.
 */
class Migrations private constructor(private val context: Context) {
    fun getAllMigrations(): Array<Migration> = arrayOf(VersionStep(2), VersionStep(7), VersionStep(12), VersionStep(13))

    private class VersionStep(from: Int) : Migration(from, from + 1) {
        override fun migrate(connection: SQLiteConnection) {}
    }

    companion object Factory : SingletonHolder<Context, Migrations>({ Migrations(it.applicationContext) })
}
