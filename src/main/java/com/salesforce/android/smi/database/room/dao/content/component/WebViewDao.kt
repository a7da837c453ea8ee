package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.Dao

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView

/**
 * Data Access Object (DAO) for [DatabaseWebView].
 */
@Dao
abstract class WebViewDao : UpsertBaseDao<DatabaseWebView>()
