package com.salesforce.android.smi.database.room

/**
 * Loads SQLCipher's native library, once per process.
 */
internal object LoadSystemLibrary {
    private val sqlCipherLoaded: Unit by lazy { System.loadLibrary("sqlcipher") }

    fun sqlCipher() = sqlCipherLoaded
}
