/*
 * Forwards a Boolean callback to the fragment's onlongClick, entering or leaving selection mode.
 */
package com.dorvitra.hidemedia.video.fragment

class ObserveHiddenFilesListOnlongClick(private val fragment: FileHiderVideoFragment) :
    (Boolean) -> Unit {
    override fun invoke(hiddenState: Boolean) {
        fragment.onlongClick(hiddenState)
    }
}
