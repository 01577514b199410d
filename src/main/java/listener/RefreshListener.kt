package listener

/** What a screen runs when a row or a picker asks it to refresh or move on. */
interface RefreshListener {
    fun onRefresh()
}
