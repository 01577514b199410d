/*
 * Lazily yields source elements while the predicate holds and stops at the first element that
 * fails. That element is taken from the source but never returned. hasNext() caches the fetched
 * element for the next next() call.
 */
package app.sequence

/**
 * Послідовність яка повертає елменти керуючи своїм ітератором, поки виконується умова.
 */
class TakeWhileSequence<T>(private val sequence: Sequence<T>,
                           private val predicate: (T) -> kotlin.Boolean) : Sequence<T> {

    override fun iterator(): Iterator<T> = TakeWhileIterator()

    private inner class TakeWhileIterator : Iterator<T> {
        private val iterator = sequence.iterator()
        private var nextItem: T? = null
        private var state = -1 // -1 for unknown, 0 for done, 1 for continue

        private fun computeNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    state = 1
                    nextItem = item
                    return
                }
            }
            // This is reached both when the source is exhausted and when the predicate fails.
            // State 0 is never reset, so for 1, 2, 5, 3 with it < 4 the iterator yields only 1 and
            // 2.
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
            state = -1
            return result
        }
    }
}
