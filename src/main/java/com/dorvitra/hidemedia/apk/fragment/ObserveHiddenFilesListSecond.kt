/*
 * Adapter callback for the selected-row count: it sets the toolbar title and the unhide button
 * background, then checks both select-all boxes when every row is selected and updates their
 * label.
 */
package com.dorvitra.hidemedia.apk.fragment

import androidx.core.content.ContextCompat
import app.resources2.DrawableIds
import app.resources2.StringRes

internal class ObserveHiddenFilesListSecond(private val fragment: FileHiderApkFragment) :
    Function1<Int, Unit> {
    override fun invoke(selectedCount: Int): Unit {
        // With 0 selected the title falls back to the hidden-APK heading; otherwise, for example
        // with 3, media_selected formats that count.
        if (selectedCount == 0) {
            fragment.toolbar.setTitle(fragment.getString(StringRes.hidden_apks))
            fragment.binding?.btUnhide?.background = fragment.context?.let { ContextCompat.getDrawable(it, DrawableIds.button_round_bg) }
        } else {
            fragment.toolbar.setTitle(
                fragment.getString(
                    StringRes.media_selected,
                    selectedCount
                )
            )
            fragment.binding?.btUnhide?.background = fragment.context?.let {
                ContextCompat.getDrawable(
                    it,
                    DrawableIds.button_round_selected_bg
                )
            }
        }
        // Checked only when the count equals the adapter's itemCount, for example 5 of 5; 3 of 5
        // leaves it unchecked.
        fragment.binding?.cbSelectAll?.setChecked(
            fragment.adapter != null && (selectedCount == (fragment.adapter?.itemCount) as kotlin.Int?))

        // --- Now Sync Toolbar Root Checkbox + Text ---
        val selectAllCheckBox = fragment.selectAllCheckBox
        selectAllCheckBox.setChecked(fragment.adapter != null && (selectedCount == (fragment.adapter?.itemCount) as kotlin.Int?))

        // Update text based on state
        val selectAllState = fragment.adapter == null || selectedCount != fragment.adapter?.itemCount || false
        fragment.updateSelectAllText(!selectAllState)
    }

}
