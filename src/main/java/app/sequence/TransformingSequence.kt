/*
 * Lazily applies transformer as next() is called. hasNext() only delegates to the source, so
 * transformer runs once per consumed element.
 */
package app.sequence

/**
 * Послідовність яка трансформує внутрішні значення керуючи своїм ітератором.
 */
class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val iterator = sequence.iterator()
        override fun hasNext(): kotlin.Boolean = iterator.hasNext()
        override fun next(): R = transformer(iterator.next())
    }
}
