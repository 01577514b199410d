/*
 * Shows a thumbnail for each file path and supports a selection mode with a checkbox and a preview
 * icon per item. setData supplies the paths, two callbacks and a filter type that picks image or
 * video loading. Selection is kept in two lists, positions and paths. selectItem and deselectItem
 * update both and report the count through onSelectionChanged. The Context used for loading comes
 * from the parent view in onCreateViewHolder. Clicks are handed to listener objects built on each
 * bind with the adapter, holder and position.
 */
package app.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.bumptech.glide.Glide
import java.io.File

class FileHiderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null paths count as an empty list for getItemCount.
     */
    @JvmField var paths: List<String>? = null
    @JvmField var onItemClick: ((Boolean) -> Unit)? = null
    var onSelectionChanged: ((Int) -> Unit)? = null
    @JvmField var filterType: String? = null
    /**
     * selectedPaths holds the path at each selected position. The two lists stay in step only when
     * changed through selectItem and deselectItem.
     */
    @JvmField var selectedPositions = mutableListOf<Int>()
    @JvmField var selectedPaths = mutableListOf<String>()
    @JvmField var selectMode = false
    var context: Context? = null

    override fun getItemCount(): Int = paths?.size ?: 0

    /**
     * Only stores the values. The selection lists are kept as they are and no refresh is
     * triggered.
     */
    fun setData(
        paths: List<String>?,
        onItemClick: ((Boolean) -> Unit)?,
        onSelectionChanged: ((Int) -> Unit)?,
        filterType: String?
    ) {
        this.paths = paths
        this.onItemClick = onItemClick
        this.onSelectionChanged = onSelectionChanged
        this.filterType = filterType
    }

    /**
     * Selecting a position twice adds nothing the second time, but the callback still fires.
     * Selecting 3 twice leaves [3] and reports 1 both times.
     */
    fun selectItem(position: Int) {
        if (!selectedPositions.contains(position)) {
            selectedPositions.add(position)
            paths?.get(position)?.let { selectedPaths.add(it) }
        }
        onSelectionChanged?.invoke(selectedPositions.size)
    }

    fun deselectItem(position: Int) {
        if (selectedPositions.contains(position)) {
            // On a MutableList<Int>, remove takes the value, not the index, so this removes the
            // entry equal to position.
            selectedPositions.remove(position)
            paths?.get(position)?.let { selectedPaths.remove(it) }
        }
        onSelectionChanged?.invoke(selectedPositions.size)
    }

    /**
     * With null paths this returns before any refresh. Each index goes through selectItem or
     * deselectItem. Starting from nothing selected with 5 paths, the callback fires 5 times with
     * counts 1 to 5.
     */
    fun setAllSelected(selected: Boolean) {
        for (index in paths?.indices ?: return) {
            if (selected) {
                selectItem(index)
            } else {
                deselectItem(index)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FileHiderViewHolder
        Log.d("TAG", "onBindViewHolder:  " + selectedPaths.size)
        // The path is turned into a file Uri for Glide to load.
        val uri = Uri.fromFile(File(paths?.get(position)))

        if (filterType.equals("IMAGE_FILES")) {
            viewHolder.playIcon.visibility = View.GONE
            context?.let { Glide.with (it).load(uri).into(viewHolder.thumbView) }
        } else if (filterType.equals("VIDEO_FILES")) {
            viewHolder.playIcon.visibility = View.VISIBLE
            // asBitmap makes Glide decode a single still image for the video path.
            context?.let { Glide.with (it).asBitmap().load(uri).into(viewHolder.thumbView) }

        }
        Log.d("FileHiderAdapter", "onBindViewHolder: $selectMode ${viewHolder.previewView}")
        // The preview icon and checkbox appear only in select mode. Both are set on every bind
        // because holders are reused.
        if (selectMode) {
            viewHolder.previewView.visibility = View.VISIBLE
        } else {
            viewHolder.previewView.visibility = View.GONE

        }
        // Checked state is taken from selectedPositions so a reused holder does not keep another
        // item's state.
        viewHolder.checkBox.isChecked = (selectedPositions.contains(position))


        // Listeners are rebuilt on each bind so they capture the position this holder now shows.
        viewHolder.cardView.setOnLongClickListener(
            ItemLongClickListener(
                this,
                viewHolder,
                position
            )
        )
        viewHolder.previewView.setOnClickListener(
            MediaItemClickListener(
                this,
                position
            )
        )

        viewHolder.cardView.setOnClickListener(PickerItemClickListener(this,viewHolder,position))
        // The argument order differs from the card's listener, so this picks a different
        // PickerItemClickListener constructor.
        viewHolder.checkBox.setOnClickListener(
            PickerItemClickListener(
                viewHolder,
                this,
                position
            )
        )

        if (selectMode) {
            viewHolder.checkBox.visibility = View.VISIBLE
        } else {
            viewHolder.checkBox.visibility = View.GONE
        }




    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.filehider_itemview_layout, parent, false)
        // Stored for the Glide calls in onBindViewHolder. Until a holder is created, context is
        // null and no thumbnails load.
        context = parent.context
        return FileHiderViewHolder(view)
    }

    class FileHiderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(IdResources.cv_parent)
        val thumbView: ImageView = itemView.findViewById(IdResources.iv_hider_icon)
        val playIcon: ImageView = itemView.findViewById(IdResources.play_icon)
        @JvmField val checkBox: CheckBox = itemView.findViewById(IdResources.cb_hider_checkbox)
        val previewView: AppCompatImageView = itemView.findViewById(IdResources.iv_preview)
    }
}
