package com.salesforce.android.smi.database.mapper

/**
 * Provides a simple mapped list for [input] mapping elements using [mapSingle]
 */
fun <T, R> mapList(input: List<T>, mapSingle: (T) -> R): List<R> {
    return input.map { mapSingle.invoke(it) }
}

/**
 * Provides a simple mapped list for [input] mapping elements and their indexes using [mapSingle]
 */
fun <T, R> mapListIndexed(input: List<T>, mapSingle: (T, Int) -> R): List<R> {
    // The index is the element's position in input, starting at 0.
    return input.mapIndexed { index, t -> mapSingle.invoke(t, index) }
}
