package app.sequence

/**
 * Функція трансформує кожен елемент через функцію
 * @param[transform] перетворення для елемента.
 * @return Новостворену Послідовність TransformingSequence<T, R>(this, transform).
 */
    fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R>
            = TransformingSequence(this@map, transform)

/**
 * Функція вертає Послідовність у вигляді списку.
 * @return Новостворений List<T>.
 */
    fun <T> Sequence<T>.toList(): List<T> {
        // Consumes the whole sequence first, so it never returns for an infinite one.
        return this@toList.toMutableList().toList()
    }

/**
 * Функція вертає Послідовність у вигляді мутабельного списку.
 * @return Новостворений MutableList<T>.
 */
    fun <T> Sequence<T>.toMutableList(): MutableList<T> {
        val result = mutableListOf<T>()
        // Elements are added in iteration order.
        for (element in this)
            result.add(element)
        return result
    }
