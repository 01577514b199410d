package app.adapter

/** Told when the duplicate-photo size on the dashboard card has changed. */
interface DuplicateSizeListener {
    fun onDuplicateSizeUpdated()
}
