/*
 * Kotlin lazy fixed to SYNCHRONIZED mode: one initializer run, under a lock.
 */
package app.util

fun <T> lazy(initializer: () -> T): Lazy<T> =
        kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
