/*
 * Backs a selectable RecyclerView list of audio, document or APK files. setData supplies all three
 * lists and a type string. Every later method branches on whether that string contains
 * AUDIO_FILES, DOC_FILES or APK_FILES, so setData must run before the adapter is counted or bound.
 * checkPosition and uncheckPosition keep checkedPositions and the matching per-type item list in
 * step, and each reports the new count through onCountChanged; setAllChecked runs one of them over
 * every index. Binding fills each row from the active list and hands row, checkbox and arrow
 * clicks to listener objects that receive this adapter and the position.
 */
package app.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath

import app.hide.MediaUtils
import app.resources2.DrawableIds
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StringRes

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KFunction1

class FileSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It has no default, so reading it before setData assigns it throws
     * UninitializedPropertyAccessException, and getItemCount reads it on the first layout pass.
     */
    lateinit var fileType: String
    /**
     * It is assigned from the parent in onCreateViewHolder, so it is null until the first row is
     * created; the binding code reads it through safe calls.
     */
    @JvmField var context: Context? = null
    var onCountChanged: KFunction1<Int, Unit>? = null
    var onAllChanged: KFunction1<Boolean, Unit>? = null
    /**
     * It holds adapter positions, not entities. uncheckPosition removes by value because
     * MutableList.remove takes an element, so removing 3 drops the entry 3, not whatever sits at
     * index 3.
     */
    var checkedPositions: MutableList<Int>? = mutableListOf()
    @JvmField var audioPaths: List<AudioPath>? = null
    @JvmField var docPaths: List<DocPath>? = null
    var apkPaths: List<ApkPath>? = null
    /**
     * These run parallel to checkedPositions: checking a position also adds the entity at that
     * index of the active list, so callers get the selected entities directly.
     */
    var checkedAudioPaths: MutableList<AudioPath>? = mutableListOf()
    var checkedDocPaths: MutableList<DocPath>? = mutableListOf()
    var checkedApkPaths: MutableList<ApkPath>? = mutableListOf()


    /**
     * A position is added only once, so a repeated call leaves the lists unchanged but still
     * reports the count. With positions 2 and 5 checked, checkPosition(5) invokes onCountChanged
     * with 2.
     */
    fun checkPosition(position: Int) {
        if (checkedPositions?.contains(position) == false) {
            checkedPositions?.add(position)
            when {
                fileType.contains("AUDIO_FILES") -> {
                    val item = audioPaths?.get(position)
                    // When audioPaths is null, the elvis return leaves the method after the
                    // position was already recorded, so onCountChanged is not called for this
                    // call.
                    checkedAudioPaths?.add(item ?: return)
                }
                fileType.contains("DOC_FILES") -> {
                    val item = docPaths?.get(position)
                    checkedDocPaths?.add(item ?: return)
                }
                fileType.contains("APK_FILES") -> {
                    val item = apkPaths?.get(position)
                    checkedApkPaths?.add(item ?: return)
                }
            }
        }
        val checked = checkedPositions?.size
        if (checked != null) onCountChanged?.invoke(checked)
    }

    /**
     * This mirrors checkPosition: an unchecked position is ignored but the count is still
     * reported. The item list drops the first element equal to the entity at that index.
     */
    fun uncheckPosition(position: Int) {
        Log.d("TAG", "removeCheckedPosition: 11111")
        if (checkedPositions?.contains(position) == true) {
            checkedPositions?.remove(position)
            when {
                fileType.contains("AUDIO_FILES") -> {
                    val item = audioPaths?.get(position)
                    checkedAudioPaths?.remove(item)
                }
                fileType.contains("DOC_FILES") -> {
                    val item = docPaths?.get(position)
                    checkedDocPaths?.remove(item)
                }
                fileType.contains("APK_FILES") -> {
                    val item = apkPaths?.get(position)
                    checkedApkPaths?.remove(item)
                }

            }
        }
        val checked = checkedPositions?.size
        if (checked != null) onCountChanged?.invoke(checked)
    }

    /**
     * Each index of the active list goes through checkPosition or uncheckPosition, and each of
     * those fires onCountChanged, so a list of 10 items produces 10 count callbacks. An empty list
     * has the range 0..-1 and runs none. A null list returns early and skips both the refresh and
     * onAllChanged.
     */
    fun setAllChecked(checked: Boolean) {
        when {
                fileType.contains("AUDIO_FILES") -> {
                    val i = audioPaths?.indices ?: return
                    (i.first..i.last).forEach {
                        if (checked) checkPosition(it) else uncheckPosition(it)
                    }
                }
                fileType.contains("DOC_FILES") -> {
                    val i = docPaths?.indices ?: return
                    (i.first..i.last).forEach {
                        if (checked) checkPosition(it) else uncheckPosition(it)
                    }
                }
                fileType.contains("APK_FILES") -> {
                    val i = apkPaths?.indices ?: return
                    (i.first..i.last).forEach {
                        if (checked) checkPosition(it) else uncheckPosition(it)
                    }
                }
        }
        // Every row is rebound so each checkbox reads the updated checkedPositions in
        // onBindViewHolder.
        notifyDataSetChanged()
        onAllChanged?.invoke(true)
    }

    /**
     * A type string that matches none of the three markers, or a null list, gives 0 rows.
     */
    override fun getItemCount(): Int {
        return when {
            fileType.contains("AUDIO_FILES") -> {
                audioPaths?.size ?: 0
            }
            fileType.contains("DOC_FILES") -> {
                docPaths?.size ?: 0
            }
            fileType.contains("APK_FILES") -> {
                apkPaths?.size ?: 0
            }
            else -> 0
        }
    }

    /**
     * The lists and callbacks are replaced, but checkedPositions and the checked entity lists are
     * kept, so earlier selections survive a new data set. It does not call notifyDataSetChanged
     * itself.
     */
    fun setData(
        audioPathList: List<AudioPath>,
        docPathList: List<DocPath>,
        apkPathList: List<ApkPath>,
        fileType: String,
        onCountChanged: KFunction1<Int, Unit>?,
        onSelectedAll: KFunction1<Boolean, Unit>?
    ) {
        this.audioPaths = audioPathList
        this.docPaths = docPathList
        this.apkPaths = apkPathList
        this.fileType = fileType
        this.onCountChanged = onCountChanged
        this.onAllChanged = onSelectedAll
    }

    /**
     * Only the row content depends on the type branch; the checkbox state and all click listeners
     * are set after the branch for every type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,  position: Int) {
        val galleryViewHolder = holder as FileViewHolder
        Log.d("GalleryPickerAdapter", "onBindViewHolder: $checkedPositions")

        when {
                fileType.contains("AUDIO_FILES") -> {
                    galleryViewHolder.arrowView.visibility = View.VISIBLE
                    val path = audioPaths?.get(position)?.originalPath
                    val audioFile = File(path)
                    Uri.fromFile(audioFile)
                    val artwork: Bitmap? =
                        context?.let { MediaUtils.getEmbeddedArtwork(it, audioFile.path) }

                    val title = audioPaths?.get(position)?.title
                    galleryViewHolder.titleView.text = title
                    val artist = audioPaths?.get(position)?.artist
                    galleryViewHolder.artistView.text = artist

                    if (artwork != null) {
                        galleryViewHolder.iconView.setImageBitmap(artwork)
                    } else {
                        galleryViewHolder.iconView.setImageResource(DrawableIds.ic_no_audio_icon)
                    }
                }
                fileType.contains("APK_FILES") -> {
                    // The arrow is hidden for APK rows, so only audio and document rows expose the
                    // arrow's MediaItemClickListener.
                    galleryViewHolder.arrowView.visibility = View.GONE
                    val path = apkPaths?.get(position)?.originalPath
                    val apkFile = File(path)

                    val applicationName = apkPaths?.get(position)?.packageName
                    var text: String? = null
                    if (applicationName != null) {
                        // A package counts as installed when PackageManager resolves its info; a
                        // missing context also yields false and so the not-installed label.
                        val installed = context?.let {
                            try {
                                it.packageManager.getPackageInfo(applicationName, 0)
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                // the package is not installed on this device
                                false
                            }
                        } ?: false
                        text = if (installed) {
                            context?.getString(StringRes.installed)
                        } else {
                            context?.getString(StringRes.not_installed)
                        }
                    }
                    galleryViewHolder.titleView.text = apkFile.name
                    // The subtitle reads as the formatted size, a bar, then the install label.
                    galleryViewHolder.artistView.text =
                        "${MediaUtils.formatFileSize(apkFile.length())} | $text"


                    // The icon comes from reading the APK at its path to get its applicationInfo,
                    // then asking PackageManager for that app's icon. If that yields null,
                    // setImageDrawable(null) leaves the view without a drawable.
                    galleryViewHolder.iconView.setImageDrawable(
                        context?.let {
                            MediaUtils.getApkPackageInfo(
                                it,
                                path ?: ""
                            )?.applicationInfo?.let { appInfo ->
                                context?.packageManager?.getApplicationIcon(
                                    appInfo
                                )
                            }
                        }
                    )
                }
                fileType.contains("DOC_FILES") -> {
                    galleryViewHolder.arrowView.visibility = View.VISIBLE
                    val path = docPaths?.get(position)?.originalPath
                    val apkFile = File(path)

                    galleryViewHolder.titleView.text = apkFile.name
                    // File.length() and lastModified() return 0 for a file that no longer exists,
                    // so a removed document shows a size of 0 bytes and the epoch as its date.
                    val fileSize = MediaUtils.formatFileSize(apkFile.length()).toString()
                    val lastModified = apkFile.lastModified()
                    // The pattern uses the default locale and time zone, and a new formatter is
                    // built on each bind.
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    val lastModifiedFormatted = sdf.format(Date(lastModified))
                    galleryViewHolder.artistView.text = "$fileSize | $lastModifiedFormatted"

                    // Suffix checks are case-sensitive and the first match wins, so a name such as
                    // REPORT.PDF falls through to the generic document icon.
                    if (apkFile.path.endsWith(".pdf")) {
                        galleryViewHolder.iconView.setImageDrawable(context?.getDrawable(DrawableIds.ic_pdf_icon))
                    } else if (apkFile.path.endsWith(".ppt") || apkFile.path.endsWith(
                            ".pptx"
                        )
                    ) {
                        galleryViewHolder.iconView.setImageDrawable(context?.getDrawable(DrawableIds.ic_ppt_icon))
                    } else if (apkFile.path.endsWith(".doc") || apkFile.path.endsWith(
                            ".docx"
                        )
                    ) {
                        galleryViewHolder.iconView.setImageDrawable(context?.getDrawable(DrawableIds.ic_word_icon))
                    } else if (apkFile.path.endsWith(".xml") || apkFile.path.endsWith(
                            ".xls"
                        ) || apkFile.path.endsWith(".xlsx")
                    ) {
                        galleryViewHolder.iconView.setImageDrawable(context?.getDrawable(
                            DrawableIds.ic_excel_icon))
                    } else {
                        galleryViewHolder.iconView.setImageDrawable(
                            context?.getDrawable(
                                DrawableIds.ic_other_doc_icon
                            )
                        )
                    }
                }
        }

        // The checkbox is recomputed on every bind because a recycled holder still carries the
        // previous row's checked state.
        val isChecked = checkedPositions?.contains(position) == true
        galleryViewHolder.checkBox.isChecked = isChecked

        // Listeners are recreated on each bind so each captures the current position; a listener
        // left on a recycled holder would act on its old row.
        galleryViewHolder.cardParent.setOnLongClickListener(ItemLongClickListener(galleryViewHolder, this, position))

        galleryViewHolder.cardParent.setOnClickListener(PickerClickListener(galleryViewHolder, this, position, 0))
        galleryViewHolder.checkBox.setOnClickListener(PickerClickListener(galleryViewHolder, this, position, 1))
        galleryViewHolder.arrowView.setOnClickListener(MediaItemClickListener(this, position))

    }

    /**
     * Every row uses the same layout whatever the viewType. Storing parent.context here is what
     * gives the bind code its context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowList = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.filehider_itemview_list_layout, parent, false)

        context = parent.context
        return FileViewHolder(rowList)
    }

    /**
     * The row's child views are resolved once per inflated layout, so binds do not repeat
     * findViewById.
     */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardParent: CardView = itemView.findViewById(IdResources.cv_parent)
        val iconView: ImageView = itemView.findViewById(IdResources.iv_hider_icon)
        val arrowView: ImageView = itemView.findViewById(IdResources.ib_hider_arrow)
        val titleView: TextView = itemView.findViewById(IdResources.tv_hider_title)
        val artistView: TextView = itemView.findViewById(IdResources.tv_hider_artist)
        @JvmField val checkBox: CheckBox = itemView.findViewById(IdResources.cb_hider_checkbox)
    }
}
