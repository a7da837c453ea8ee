package com.salesforce.android.smi.common.api

/**
 * Outcome of an SDK call or the state of a flow of SDK data.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error<out T>(val exception: Exception) : Result<T>()

    object Loading : Result<Nothing>()

    /**
     * Nothing asked for yet, or nothing to show.
     */
    object Empty : Result<Nothing>()
}

/**
 * The data of a [Result.Success]; null for every other result.
 */
fun <T> Result<T>.getData(): T? = (this as? Result.Success<T>)?.data

val <T> Result<T>.data: T?
    @JvmName("dataOf")
    get() = getData()
