/*
 * Returns the count-th Fibonacci number by tail recursion; fibonacci(3) yields 2.
 */
package com.salesforce.android.smi.remote.internal.util

internal tailrec fun fibonacci(count: Int, first: Int = 0, second: Int = 1): Int = when (count) {
    0 -> first
    1 -> second
    else -> fibonacci(count - 1, second, first + second)
}
