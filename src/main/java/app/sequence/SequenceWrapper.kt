package app.sequence

/**
 * Клас для обгортання іншої Послідовності у Iterable.
 */
class SequenceWrapper(val sequence: Sequence<Any>) : Iterable<Any> {

    /**
     * Each call asks the wrapped sequence for a new iterator.
     */
    override  fun iterator(): Iterator<Any> = sequence.iterator()


}
