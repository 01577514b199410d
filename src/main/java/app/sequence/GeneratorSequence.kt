/*
 * Builds a lazy chain in which initialValue() supplies the first element and nextValue(previous)
 * supplies each later one. The first null ends the sequence. Each iterator() call restarts from
 * initialValue().
 */
package app.sequence

/**
 * Послідовність яка генерує внутрішні значення керуючи своїм ітератором.
 */
class GeneratorSequence<T>(private val initialValue: () -> T?, private val nextValue: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            /**
             * -2 means initialValue() has not run yet, -1 means the current element was consumed
             * and nextValue() is due, 0 means done and 1 means an element is ready.
             */
            private var state = -2
            private var current: T? = null

            private fun computeNext() {
                current = if (state == -2) initialValue() else nextValue(current!!)
                state = if (current == null) 0 else 1
            }

            override fun hasNext(): kotlin.Boolean {
                if (state < 0)
                    computeNext()  // Обчислюємо наступний елемент та оновлюємо state.
                return state == 1
            }

            override fun next(): T {
                if (state < 0)
                    computeNext()  // Обчислюємо наступний елемент та оновлюємо state.
                if (state == 0)
                    throw NoSuchElementException()
                val result = current as T
                state = -1
                return result
            }
        }
    }
}
