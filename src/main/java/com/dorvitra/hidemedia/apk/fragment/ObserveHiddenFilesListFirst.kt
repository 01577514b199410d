/*
 * Adapter callback that mirrors selection-mode changes into the fragment's bottom bar, its
 * hiddenMode flag and the activity's options menu.
 */
package com.dorvitra.hidemedia.apk.fragment

internal class ObserveHiddenFilesListFirst(private val fragment: FileHiderApkFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isSelectionMode: Boolean): Unit {
        fragment.setSelectionMode(isSelectionMode)
        fragment.hiddenMode = isSelectionMode
        fragment.getActivity()?.invalidateOptionsMenu()
    }

}
