/*
 * Saves and reads Auth records for the AuthorizationStore interface, with each record selected by
 * its isAuthenticated flag. Every public method first calls authDao. authDao holds a mutex,
 * switches to the IO dispatcher, and opens CoreDatabase only so that failures get logged. It then
 * returns the DAO of the legacy AuthorizationDatabase. Auth values are mapped to database models
 * when saved and mapped back when read, and lastEventId changes go through a partial entity.
 * Instances can only be created through create, which keeps the default Dispatchers.IO.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.mapper.mapToAuth
import com.salesforce.android.smi.database.mapper.mapToDatabaseAuth
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class InternalAuthorizationStore private constructor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthorizationStore {
    
    internal val logger: Logger = Logger.getLogger(InternalAuthorizationStore::class.java.simpleName)
    
    internal fun getCoreDatabase() = CoreDatabase.getInstance(context)
    
    /**
     * The legacy non-CoreDatabase authorization.
     */
    internal fun getAuthorizationDatabase() = AuthorizationDatabase.getInstance(context)
    
    /**
     * Serializes lookups of the [AuthorizationTokenDao].
     */
    private val mutex = Mutex()
    
    /**
     * The mutex is held only while the DAO is being found, not during the later DAO calls. Any
     * exception from CoreDatabase is caught and logged as a warning, so the legacy DAO is still
     * returned when CoreDatabase fails to open.
     */
    private suspend fun authDao(): AuthorizationTokenDao = mutex.withLock {
        withContext(ioDispatcher) {
            try {
                // Touch CoreDatabase so that failures opening it are logged
                getCoreDatabase().deploymentDao().readAll()
            } catch (exception: Exception) {
                logger.log(Level.WARNING, "CoreDatabase failure", exception)
            }
            // Read and write from legacy AuthorizationDatabase
            getAuthorizationDatabase().authDao()
        }
    }
    
    /**
     * Returns the isAuthenticated flag of the given Auth, not a result from the DAO save call.
     */
    override suspend fun save(auth: Auth): Boolean = authDao().let { dao ->
        dao.save(mapToDatabaseAuth(auth))
        auth.isAuthenticated
    }
    
    /**
     * Returns null when the DAO finds no row for the flag. Otherwise the row is mapped back to
     * Auth.
     */
    override suspend fun read(isAuthenticated: Boolean): Auth? = authDao().read(isAuthenticated)?.let { mapToAuth(it) }
    
    /**
     * Sends only the flag and lastEventId to the DAO, which matches the row by that flag.
     */
    override suspend fun updateLastEventId(isAuthenticated: Boolean, lastEventId: String) =
        AuthorizationLastEventIdUpdate(
            isAuthenticated = isAuthenticated,
            lastEventId = lastEventId
        ).let { update -> authDao().updateLastEventId(update) }
    
    companion object {
        /**
         * When constructing the [AuthorizationStore] no storage components are fetched. When the
         * store interface methods are called, the storage is accessed on the [Dispatchers.IO] dispatcher.
         */
        fun create(context: Context) = InternalAuthorizationStore(context)
    }
}
