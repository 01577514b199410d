/*
 * Yields nothing. Because it is a Sequence<Nothing>, it fits wherever any Sequence<T> is expected.
 */
package app.sequence

/**
 * Порожня Послідовність.
 */
object EmptySequence : Sequence<Nothing> {

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}
