/*
 * Shows a grid of image or video thumbnails taken from filePaths and tracks which ones are
 * selected. The selection is held in two lists, positions and paths, which are kept in step with
 * each other. Binding gives each card, checkbox and preview its own click-listener object, built
 * from the holder, this adapter and the position. selectionListener receives the selected count
 * after each select or deselect call. selectAllFiles applies one of these calls to every index and
 * then redraws the list.
 */
package com.dorvitra.hidemedia.main.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvitra.hidemedia.R
import app.adapter.GalleryClickListener
import app.adapter.ItemLongClickListener
import app.adapter.MediaItemClickListener
import java.io.File
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryPickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero items; positions index straight into this list.
     */
    @JvmField var filePaths:MutableList<String>? = null
    /**
     * Matched by substring, so any value without IMAGE_FILES or VIDEO_FILES loads no thumbnail.
     */
    @JvmField var mediaType:String = ""
    var selectionListener: KFunction1<Int, Unit>? = null
    var selectAllListener: KFunction1<Boolean, Unit>? = null
    /**
     * Holds each selected position at most once, because selectItem checks contains before adding.
     */
    var checkedPositions: MutableList<Int>? = ArrayList()
    var checkedPaths: MutableList<String>? = ArrayList()
    /**
     * Filled in onCreateViewHolder; Glide loads are skipped while it is null.
     */
    var context: Context? = null

    override fun getItemCount(): Int {
        return if (filePaths == null) 0 else filePaths!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder creates nothing but PickerViewHolder instances.
        val holder: PickerViewHolder = holder as PickerViewHolder
        Log.d("TAG", "onBindViewHolder: ${checkedPositions}")

        holder.previewImage.setVisibility(View.VISIBLE)

        holder.transparentLayout.setVisibility(View.VISIBLE)
        val uri = Uri.fromFile(File(filePaths?.get(position)))
        if (mediaType.contains("IMAGE_FILES")) {
            holder.playIcon.setVisibility(View.GONE)
            context?.let { Glide.with(it).asDrawable().load(uri).into(holder.hiderIcon) }
        } else if (mediaType.contains("VIDEO_FILES")) {
            holder.playIcon.setVisibility(View.VISIBLE)
            context?.let { Glide.with(it).asBitmap().load(uri).into(holder.hiderIcon) }
        }
        // Holders are recycled, so the checkbox must be reset from checkedPositions on every bind.
        holder.checkBox.setChecked(checkedPositions?.contains(position) == true)

        holder.cardParent.setOnLongClickListener(
            ItemLongClickListener(holder, this@GalleryPickerAdapter, position)
        )
        holder.cardParent.setOnClickListener(
            GalleryClickListener(
                holder,
                this@GalleryPickerAdapter,
                position, 0)
        )
        // Uses the same listener class as the card, told apart only by the last argument, 1 here
        // instead of 0.
        holder.checkBox.setOnClickListener(
            GalleryClickListener(
                holder,
                this@GalleryPickerAdapter,
                position, 1)
        )
        holder.previewImage.setOnClickListener(
            MediaItemClickListener(this@GalleryPickerAdapter, position)
        )
    }


    /**
     * Selecting a position that is already selected adds nothing but still reports the unchanged
     * count.
     */
    fun selectItem(position: Int){
        if (checkedPositions?.contains(position) == false) {
            checkedPositions?.add(position)
            checkedPaths?.add(filePaths?.get(position) ?: return)
        }
        checkedPositions?.size?.let { selectionListener?.invoke(it) }
    }
    fun removeCheckedPosition(position: Int){
        if (checkedPositions?.contains(position) == true) {
            // On a MutableList<Int> this removes by value, so position 2 deletes the entry 2
            // wherever it sits, not index 2.
            checkedPositions?.remove(position as Int)
            // Removes the first stored path equal to this one.
            checkedPaths?.remove(filePaths?.get(position))
        }
        checkedPositions?.size?.let { selectionListener?.invoke(it) }
        println("GalleryPickerAdapter.removeCheckedPosition ${checkedPositions?.size}")
    }
    fun selectAllFiles(isSelectAll: Boolean){
        // The loop runs on the main thread and fires selectionListener once per item,
        // then refreshes the list and calls selectAllListener once on main.
        CoroutineScope(Dispatchers.Main).launch {
            // Every index is visited, so with 5 files selectionListener fires 5 times; deselecting
            // all of them reports 4, 3, 2, 1, 0.
            for (c in filePaths!!.indices) {
                println("GalleryPickerAdapter.selectAllFiles $c // ${filePaths?.indices}")
                if(isSelectAll) selectItem(c)
                else removeCheckedPosition(c)
            }
            withContext(Dispatchers.Main){
                // Rebinding makes every checkbox show the updated checkedPositions.
                notifyDataSetChanged()
                // Receives true whether the call selected or deselected.
                selectAllListener?.invoke(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.filehider_itemview_layout,
                parent,
                false
            )
        // This is the context that onBindViewHolder passes to Glide.
        context = parent.context
        return PickerViewHolder(view)
    }

    /**
     * Looks up the item views once, when the holder is created, so binding does no findViewById
     * calls.
     */
    class PickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val cardParent: CardView
        val hiderIcon: ImageView
        val playIcon: ImageView
        val previewImage: ImageView
        @JvmField val checkBox: CheckBox
        val transparentLayout: RelativeLayout

        init {
            cardParent = itemView.findViewById(R.id.cv_parent)
            hiderIcon = itemView.findViewById(R.id.iv_hider_icon)
            playIcon = itemView.findViewById(R.id.play_icon)
            previewImage = itemView.findViewById(R.id.iv_preview)
            transparentLayout = itemView.findViewById(R.id.rl_transview)
            checkBox = itemView.findViewById(R.id.cb_hider_checkbox)
        }
    }
}
