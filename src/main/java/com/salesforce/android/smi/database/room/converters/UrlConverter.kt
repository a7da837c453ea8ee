/*
 * Stores a nullable Uri as its string form, with null kept as null, and parses strings back
 * through URLUtils' toUriOrNull.
 */
package com.salesforce.android.smi.database.room.converters

import android.net.Uri
import androidx.room.TypeConverter

import com.salesforce.android.smi.common.internal.util.URLUtils

object UrlConverter {
    @TypeConverter
    @JvmStatic
    fun uriToString(uri: Uri?) = uri?.toString()

    @TypeConverter
    @JvmStatic
    fun stringToAndroidUri(string: String?) = with(URLUtils) { string.toUriOrNull }
}
