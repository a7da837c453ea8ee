/*
 * Stores a Map<String, String> in a single text column as a JSON object through one shared Moshi
 * adapter, and parses it back on read.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MapConverter {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    private val mapOfStringsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
    )

    @TypeConverter
    @JvmStatic
    fun stringToMap(data: String): Map<String, String> {
        // A null from fromJson becomes an empty map, so callers always get a non-null map.
        return mapOfStringsAdapter.fromJson(data) ?: emptyMap()
    }

    @TypeConverter
    @JvmStatic
    fun mapToString(map: Map<String, String>): String {
        return mapOfStringsAdapter.toJson(map)
    }
}
