/*
 * Lists language names with a checkbox and marks only the row whose position equals selectedIndex.
 * The selected index is loaded from PrefsManager whenever a view holder is created. Each row's
 * layout click goes to a MediaItemClickListener built with this adapter and the row position.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.prefs.PrefsManager
import app.resources2.IdResources
import app.resources2.LayoutIds

class LanguageAdapter(@JvmField val activity: Activity, val languageNames: Array<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It starts at 0 but is overwritten from stored preferences in onCreateViewHolder, before any
     * row is bound.
     */
    @JvmField var selectedIndex = 0
    @JvmField var languageSettings: PrefsManager? = null
    @JvmField var context: Context? = null

    override fun getItemCount(): Int {
        return languageNames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val premiumViewHolder = holder as LanguageViewHolder

        // At most one row shows as checked: with selectedIndex 2 in a list of 5, rows 0, 1, 3 and
        // 4 are unchecked.
        val checked = selectedIndex == position
        premiumViewHolder.checkBox.isChecked = checked

        premiumViewHolder.nameView.text = languageNames[position]

        premiumViewHolder.rowLayout.setOnClickListener(MediaItemClickListener(this, position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowList = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.language_itemview_layout, parent, false)

        context = parent.context
        languageSettings = context?.let { PrefsManager(it) }
        // The value is re-read for every new holder, so an in-memory change to selectedIndex is
        // replaced by the stored value whenever RecyclerView creates another row. The !! throws if
        // the stored position is null.
        selectedIndex = languageSettings?.selectedLangPos!!
        return LanguageViewHolder(rowList)
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = itemView.findViewById(IdResources.lang_checkbox)
        val rowLayout: RelativeLayout = itemView.findViewById(IdResources.rlCheckbox)
        val iconView: ImageView = itemView.findViewById(IdResources.iv_lang_icon)
        val nameView: TextView = itemView.findViewById(IdResources.tv_lang_name)
    }
}
