/*
 * Forwards a selection count to the fragment's selectedSize, refreshing the toolbar title and
 * select-all state.
 */
package com.dorvitra.hidemedia.video.fragment

class ObserveHiddenFilesListSelectedSize(private val fragment: FileHiderVideoFragment) :
    (Int) -> Unit {
    override fun invoke(size: Int) {
        fragment.selectedSize(size)
    }
}
