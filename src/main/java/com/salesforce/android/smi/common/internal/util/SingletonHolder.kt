package com.salesforce.android.smi.common.internal.util

/**
 * Holds one instance of [T] made by [creator] from an argument of type [A].
 *
 * [getIdempotentInstance] makes a new instance (handing the old one to [destroyer]) when
 * [areArgsDifferent] says the argument changed; [getInstance] with an argument keeps the instance
 * it has.
 */
open class SingletonHolder<A, T>(
    private val creator: (A) -> T,
    private val destroyer: ((T) -> Unit)? = null,
    private val areArgsDifferent: (A?, A) -> Boolean = { old, new -> old != new },
) {
    @Volatile
    private var instance: T? = null
    private var arg: A? = null

    fun getInstance(): T? = instance

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: create(arg)
    }

    fun getIdempotentInstance(arg: A): T = synchronized(this) {
        val current = instance
        if (current != null && !areArgsDifferent(this.arg, arg)) {
            current
        } else {
            current?.let { destroyer?.invoke(it) }
            create(arg)
        }
    }

    fun destroyInstance() = synchronized(this) {
        instance?.let { destroyer?.invoke(it) }
        instance = null
        arg = null
    }

    private fun create(arg: A): T = creator(arg).also {
        this.arg = arg
        instance = it
    }
}
