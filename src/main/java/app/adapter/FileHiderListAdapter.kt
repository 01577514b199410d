/*
 * Shows one list of hidden files (audio, documents or APKs, as picked by the fileType string) and
 * tracks which rows the user has selected. setData installs all three lists and the callbacks, but
 * only the list matching fileType feeds getItemCount and onBindViewHolder. The selection is held
 * as two parallel lists: row positions and the matching newPath values. selectItem and
 * deselectItem update both and report the count through a callback. setData, selectItem and
 * deselectItem do not notify the view, so their callers must refresh it, while the other selection
 * and row methods call notifyDataSetChanged themselves.
 */
package app.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.hide.MediaUtils
import app.resources2.DrawableIds
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StringRes

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.reflect.KFunction1

class FileHiderListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the list whose type matches fileType is read when counting or binding rows. The other
     * two may hold data that never appears.
     */
    @JvmField var audioList: List<AudioPath>? = null
    @JvmField var docList: List<DocPath>? = null
    private var apkList: List<ApkPath>? = null
    @JvmField var selectAllCallback: ((Boolean) -> Unit)? = null
    private var selectionCountCallback: ((Int) -> Unit)? = null
    /**
     * The recognised values are "AUDIO_FILES", "DOC_FILES" and "APK_FILES". Any other value,
     * including null, gives zero rows.
     */
    @JvmField var fileType: String? = null

    @JvmField var selectionMode = false
    /**
     * This is set from the parent in onCreateViewHolder, so it is null until the first row is
     * created. The bind code reaches it through null-safe calls.
     */
    @JvmField var context: Context? = null
    /**
     * Holds row indexes into the active list, while selectedPaths holds the newPath of the same
     * rows. Both must change together.
     */
    @JvmField var selectedPositions: MutableList<Int>? = ArrayList()
    @JvmField var selectedPaths: MutableList<String>? = ArrayList()

    /**
     * Replaces the rows and callbacks and empties the selection. It does not notify the view, so
     * the caller has to trigger a redraw.
     */
    fun setData(
        audioPathList: List<AudioPath>,
        docPathList: List<DocPath>,
        apkPathList: List<ApkPath>,
        onSelectionModeChanged: ((Boolean) -> Unit)?, onSelectedSizeChanged: ((Int) -> Unit)?,
        title: String?
    ) {
        this.audioList = audioPathList
        this.docList = docPathList
        this.apkList = apkPathList
        // A selection made in the old rows does not carry over to the new ones.
        selectedPositions?.clear()
        selectedPaths?.clear()
        // onSelectionModeChanged is stored as selectAllCallback, which setSelectionMode invokes
        // with the new mode.
        this.selectAllCallback = onSelectionModeChanged
        this.selectionCountCallback = onSelectedSizeChanged
        this.fileType = title
    }

    /**
     * Adds the row only if it is not already selected, so repeated calls for one position leave
     * the count unchanged. The count callback still fires on each call that reaches the end.
     */
    fun selectItem(position: Int) {
        if (selectedPositions?.contains(position) == false) {
            selectedPositions?.add(position)
            if (fileType.equals("AUDIO_FILES")) {
                selectedPaths?.add(audioList?.get(position)?.newPath ?: return)
            } else if (fileType.equals("DOC_FILES")) {
                selectedPaths?.add(docList?.get(position)?.newPath ?: return)
            } else if (fileType.equals("APK_FILES")) {
                selectedPaths?.add(apkList?.get(position)?.newPath ?: return)
            }
        }
        selectedPositions?.size?.let { selectionCountCallback?.invoke(it) }
    }

    fun deselectItem(position: Int) {
        if (selectedPositions?.contains(position) == true) {
            // On a MutableList<Int>, remove takes an element, so this removes the value equal to
            // position, not the entry at that index. For example, selected [4, 1] with position 1
            // leaves [4].
            selectedPositions?.remove(position)
            if (fileType.equals("AUDIO_FILES")) {
                selectedPaths?.remove(audioList?.get(position)?.newPath)
            } else if (fileType.equals("DOC_FILES")) {
                selectedPaths?.remove(docList?.get(position)?.newPath)
            } else if (fileType.equals("APK_FILES")) {
                selectedPaths?.remove(apkList?.get(position)?.newPath)
            }        }
        selectedPositions?.size?.let { selectionCountCallback?.invoke(it) }
    }

    /**
     * Runs every index of the active list through selectItem or deselectItem, so the count
     * callback fires once per row. It then makes a single notifyDataSetChanged call to redraw the
     * checkboxes. With three rows and row 1 already selected, selectAll(true) reports 2, 2, then
     * 3. A null active list returns early without notifying.
     */
    fun selectAll(isSelected: Boolean) {
        // Update the selectedPositions list based on the isSelected value
        if (fileType.equals("AUDIO_FILES")) {
            val position = audioList?.indices ?: return
            for (i in position) {
                if (isSelected) {
                    selectItem(i)
                } else {
                    deselectItem(i)
                }
            }
        } else if (fileType.equals("DOC_FILES")) {
            val position = docList?.indices ?: return
            for (i in position) {
                if (isSelected) {
                    selectItem(i)
                } else {
                    deselectItem(i)
                }
            }

        } else if (fileType.equals("APK_FILES")) {
            val position = apkList?.indices ?: return
            for (i in position) {
                if (isSelected) {
                    selectItem(i)
                } else {
                    deselectItem(i)
                }
            }

        }
        notifyDataSetChanged()
    }


    /**
     * Leaves selection mode and empties both selection lists. Unlike setSelectionMode, it does not
     * call selectAllCallback, and it does not report the zero count.
     */
    fun clearSelection() {
        selectionMode = false
        selectedPositions?.clear()
        selectedPaths?.clear()
        notifyDataSetChanged()
    }

    /** Whether every row is selected. */
    fun isAllSelected(): Boolean = itemCount > 0 && selectedPositions?.size == itemCount

    /** Drops the rows whose hidden file is one of the given paths (after an unhide or a delete). */
    fun removeDeletedItems(paths: List<String>) {
        // All three lists are filtered, not just the active one, so a path is dropped wherever it
        // appears.
        audioList = audioList?.filterNot { it.newPath in paths }
        docList = docList?.filterNot { it.newPath in paths }
        apkList = apkList?.filterNot { it.newPath in paths }
        // Removing rows shifts the positions of those that remain, so the old indexes would point
        // at other rows. The selection is therefore cleared.
        selectedPositions?.clear()
        selectedPaths?.clear()
        notifyDataSetChanged()
    }

    /**
     * The callback runs before the redraw, so the host can update its own controls for the new
     * mode first.
     */
    fun setSelectionMode(mode: Boolean) {
        selectionMode = mode
        selectAllCallback?.invoke(mode)
        notifyDataSetChanged()
    }

    /**
     * Counts only the list matching fileType, and a null list counts as zero.
     */
    override fun getItemCount(): Int {
        return if (fileType.equals("AUDIO_FILES")) {
            audioList?.size ?: 0
        } else if (fileType.equals("DOC_FILES")) {
            docList?.size ?: 0
        } else if (fileType.equals("APK_FILES")) {
            apkList?.size ?: 0
        } else {
            0
        }

    }

    /**
     * Every row uses the same layout. The parent's context is kept here so the bind step can load
     * strings, drawables, artwork and package info.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            LayoutIds.filehider_itemview_list_layout,
            parent, false
        )
        context = parent.context
        return ItemViewHolder(itemView)
    }


    /**
     * Fills the recycled holder for the active type, then resets the checked state, listeners and
     * checkbox visibility that every type shares.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder

        if (fileType.equals("AUDIO_FILES")) {
            val audioFile = File(audioList?.get(position)?.newPath)
            Uri.fromFile(audioFile)
            val albumArt = context?.let { MediaUtils.getEmbeddedArtwork(it, audioFile.path) }

            itemViewHolder.titleText.text = audioList?.get(position)?.title
            itemViewHolder.artistText.text = audioList?.get(position)?.artist

            // Without embedded artwork the icon shows the no-audio placeholder again.
            if (albumArt != null) {
                itemViewHolder.icon.setImageBitmap(albumArt)
            } else {
                itemViewHolder.icon.setImageResource(DrawableIds.ic_no_audio_icon)
            }

            // Only the audio branch sets arrow visibility: the arrow is shown in selection mode
            // and hidden otherwise.
            if (selectionMode) {
                itemViewHolder.arrow.visibility = View.VISIBLE
            } else {
                itemViewHolder.arrow.visibility = View.GONE
            }
        } else if (fileType.equals("APK_FILES")) {
            val apkFile = File(apkList?.get(position)?.newPath)
            // Looks up the row's stored package name in the package manager. A
            // NameNotFoundException means the app is not installed, and a null context also gives
            // false.
            val isAppInstalled: Boolean = context?.run {
                val packageName: String = apkList?.get(position)?.packageName ?: ""
                try {
                    packageManager.getPackageInfo(packageName, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            } ?: false


            val statusString: String? =
                if (isAppInstalled) context?.getString(StringRes.installed) else context?.getString(
                    StringRes.not_installed
                )
            itemViewHolder.titleText.text = apkFile.name
            println("FileHiderListAdapter.onBindViewHolder ${apkFile.name} // $statusString")
            // The second line is the formatted size, then " | ", then the installed or
            // not-installed string.
            itemViewHolder.artistText.text =
                MediaUtils.formatFileSize(apkFile.length()) + " | " + statusString
            // The icon comes from the package info read from the hidden archive at newPath. If the
            // context, that info or its applicationInfo is null, the chain yields null and
            // setImageDrawable clears the icon.
            context?.let {
                MediaUtils.getApkPackageInfo(
                    it,
                    apkList?.get(position)?.newPath ?: ""
                )?.applicationInfo?.let { appInfo ->
                    it.packageManager?.getApplicationIcon(
                        appInfo
                    )
                }
            }.also {
                itemViewHolder.icon.setImageDrawable(it)
            }

        } else if (fileType.equals("DOC_FILES")) {
            val docFile = File(docList?.get(position)?.newPath)
            itemViewHolder.titleText.text = docFile.name

            val fileSize = MediaUtils.formatFileSize(docFile.length())
            val date = Date(docFile.lastModified())
            // The pattern gives day, month and four-digit year, formatted with the default locale
            // and time zone.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val dateString = dateFormat.format(date)
            itemViewHolder.artistText.text = "$fileSize | $dateString"

            // Set the icon based on the file extension
            if (FilePathHelper.matches(docFile, "file.path", ".pdf", false, 2)) {
                // The extension checks run in order: pdf, then ppt or pptx, then doc or docx, then
                // xml, xls or xlsx for the spreadsheet icon. The first match decides, and any
                // other file gets the generic document icon.
                itemViewHolder.icon.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.ic_pdf_icon
                        )
                    }
                )
            } else if (FilePathHelper.matches(docFile, "file.path", ".ppt", false, 2) ||
                FilePathHelper.matches(docFile, "file.path", ".pptx", false, 2)
            ) {
                itemViewHolder.icon.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.ic_ppt_icon
                        )
                    }
                )
            } else if (FilePathHelper.matches(docFile, "file.path", ".doc", false, 2) ||
                FilePathHelper.matches(docFile, "file.path", ".docx", false, 2)
            ) {
                itemViewHolder.icon.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.ic_word_icon
                        )
                    }
                )
            } else if (FilePathHelper.matches(docFile, "file.path", ".xml", false, 2) ||
                FilePathHelper.matches(docFile, "file.path", ".xls", false, 2) ||
                FilePathHelper.matches(docFile, "file.path", ".xlsx", false, 2)
            ) {
                itemViewHolder.icon.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.ic_excel_icon
                        )
                    }
                )
            } else {
                itemViewHolder.icon.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.ic_other_doc_icon
                        )
                    }
                )
            }
        }

        // Set the checkbox state according to the selected positions
        itemViewHolder.checkBox.isChecked = selectedPositions?.contains(position) == true

        // Set the click listener for the arrow button
        itemViewHolder.arrow.setOnClickListener(MediaItemClickListener(this, position))

        // Set the long click listener for the card view
        itemViewHolder.cardView.setOnLongClickListener(
            ItemLongClickListener(
                this, itemViewHolder,
                position
            )
        )

        // Set the click listener for the card view
        itemViewHolder.cardView.setOnClickListener(
            ItemClickListener(
                this, itemViewHolder,
                position
            )
        )

        // Set the click listener for the checkbox
        itemViewHolder.checkBox.setOnClickListener(
            ItemClickListener(
                itemViewHolder,
                this, position
            )
        )

        // Checkbox visibility follows selectionMode for every type. The checked state and the
        // listeners above are also reset on each bind, because a recycled holder still carries the
        // previous row's. The checkbox's ItemClickListener receives the holder and adapter in the
        // opposite order from the card's.
        if (selectionMode) {
            itemViewHolder.checkBox.visibility = View.VISIBLE
        } else {
            itemViewHolder.checkBox.visibility = View.GONE
        }
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only reads these fields.
     */
    class ItemViewHolder( view: View) :
        RecyclerView.ViewHolder(view) {
        val cardView: CardView = itemView.findViewById(IdResources.cv_parent)
        val icon: ImageView = itemView.findViewById(IdResources.iv_hider_icon)
        val arrow: ImageView = itemView.findViewById(IdResources.ib_hider_arrow)
        @JvmField val checkBox: CheckBox = itemView.findViewById(IdResources.cb_hider_checkbox)
        val titleText: TextView = itemView.findViewById(IdResources.tv_hider_title)
        val artistText: TextView = itemView.findViewById(IdResources.tv_hider_artist)

    }
}
