/*
 * Lazily passes through the source elements whose predicate result equals sendWhen, so sendWhen =
 * false turns it into an exclusion filter. Each iterator() call starts a fresh pass over the
 * source. hasNext() prefetches the next match, so repeated hasNext() calls skip no elements.
 */
package app.sequence

/**
 * Послідовність яка фільтрує керуючи своїм внутрішнім ітератором.
 */
class FilteringSequence<T>(private val sequence: Sequence<T>,
                           private val sendWhen: kotlin.Boolean,
                           private val predicate: (T) -> kotlin.Boolean) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {
        private val sourceIterator = sequence.iterator()
        private var nextItem: T? = null
        private var state = -1 // -1 for unknown, 0 for done, 1 for continue

        private fun computeNext() {
            while (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                // Example: for source 1..5 with an isEven predicate and sendWhen = false, the
                // iterator yields 1, 3 and 5.
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): kotlin.Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                computeNext()
            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            nextItem =  null
            // Resetting to -1 makes the next hasNext() or next() resume scanning where the source
            // stopped.
            state = -1
            return result
        }
    }
}
