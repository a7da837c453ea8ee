/*
 * Supplies a SalesforceEncryption instance through SingletonHolder, built from a Context with
 * SalesforceEncryption.getInstance.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import com.salesforce.android.encryption.SalesforceEncryption
import com.salesforce.android.smi.common.internal.util.SingletonHolder

internal object EncryptionProvider : SingletonHolder<Context, SalesforceEncryption>(
    { SalesforceEncryption.getInstance(it) }
)
