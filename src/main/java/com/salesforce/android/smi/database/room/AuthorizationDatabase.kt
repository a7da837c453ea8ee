/*
 * Declares the Room database that holds one table, DatabaseAuthorizationToken, at schema version
 * 1, and exposes it through authDao. A DatabaseSingleton companion builds it under the name "auth"
 * with the SQLCipher open helper it is given.
 */
package com.salesforce.android.smi.database.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

@Database(
    entities = [DatabaseAuthorizationToken::class],
    version = 1
)
abstract class AuthorizationDatabase : RoomDatabase() {
    abstract fun authDao(): AuthorizationTokenDao

    /**
     * The builder passes the application context rather than the caller's context. It registers no
     * migrations, so only a downgrade is handled, by dropping and recreating the table.
     */
    companion object : DatabaseSingleton<AuthorizationDatabase>(
        "auth",
        { context, dbName, supportFactory: SupportOpenHelperFactory ->
            Room.databaseBuilder(
                context.applicationContext,
                AuthorizationDatabase::class.java,
                dbName
            )
                .openHelperFactory(supportFactory)
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .build()
        },
        1
    )
}
