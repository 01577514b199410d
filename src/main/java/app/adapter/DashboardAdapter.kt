/*
 * Binds a list whose string entries pick the row kind: the entry "TYPE_VIEW_ADS" shows the ad
 * containers and posts a DispatchRunnable, and any other entry shows the storage card with free
 * and used sizes, a duplicate-size line read from preferences and an animated gauge.
 * onCreateViewHolder creates the PrefsManager that binding reads. One coroutine job, shared by
 * every holder, drives the gauge and is cancelled before each new storage bind.
 * onDuplicateSizeUpdated drops the second entry, rebinds the list and sends a local broadcast.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsManager
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.dorvitra.hidemedia.main.util.GaugeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.RefreshListener
import motion.DispatchRunnable

/**
 * meterPercent is the gauge target in the range 0 to 100. freeSize and usedSize are shown as
 * given. hasDuplicates gates the duplicate line together with the stored size text.
 */
class DashboardAdapter(
    @JvmField val context: Context,
    var items: ArrayList<String>,
    totalSize: Long,
    var meterPercent: Long,
    var freeSize: String,
    var usedSize: String,
    val  hasDuplicates: Boolean,
    @JvmField val callback: RefreshListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DuplicateSizeListener {
    /**
     * Null until the first onCreateViewHolder, which replaces it with a new PrefsManager each time
     * a holder is created.
     */
    var prefsHelper: PrefsManager? = null

    /**
     * The scope runs on a background dispatcher, so runMeter switches to the main thread for each
     * view update.
     */
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    var job: Job? = null

    /**
     * One layout serves both row kinds, so every holder looks up the views of both and binding
     * toggles their visibility.
     */
    inner class DashboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gaugeView: GaugeView = itemView.findViewById(IdResources.gauge_view)
        var adsView: RelativeLayout = itemView.findViewById(IdResources.rl_ads_view)
        val moreAppView: RelativeLayout = itemView.findViewById(IdResources.rl_more_app)
        var storageCard: LinearLayout = itemView.findViewById(IdResources.storage_card)
        var nativeAdsHolder: LinearLayout = itemView.findViewById(IdResources.nativeAdsholder)
        @JvmField var nativeAdsBanner: LinearLayout = itemView.findViewById(IdResources.nativeAdsbanner)
        var storageTextView: TextView = itemView.findViewById(IdResources.tv_dash_storagetext)
        var freeStorageView: TextView = itemView.findViewById(IdResources.tv_free_storage)
        var usedStorageView: TextView = itemView.findViewById(IdResources.tv_used_storage)
        var duplicateFilesView: TextView = itemView.findViewById(IdResources.txtDuplicateFiles)
        var cleanButton: Button = itemView.findViewById(IdResources.cleanDuplicate)
        var duplicateSizeView: TextView = itemView.findViewById(IdResources.tvDupSize)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The view type equals the position, so each position has its own type and RecyclerView never
     * hands a holder from position 0 to position 1.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storageViewHolder: DashboardViewHolder = holder as DashboardViewHolder

        if (items[position] == "TYPE_VIEW_ADS") {
            storageViewHolder.storageCard.visibility = View.GONE
            storageViewHolder.nativeAdsHolder.visibility = View.VISIBLE
            storageViewHolder.adsView.visibility = View.VISIBLE
            storageViewHolder.nativeAdsBanner.removeAllViews()

            Handler().post(
                DispatchRunnable(
                    storageViewHolder, this
                )
            )
        } else {
            // Gives "" when the key is missing and null when no PrefsManager exists yet.
            val sizeText = prefsHelper?.prefs?.getString("KEY_DUPLICATE_PHOTO_SIZE", "")


            // A null sizeText also passes this test. With hasDuplicates true, "12 MB" shows the
            // duplicate line and the clean label, while "0 Bytes" hides the line and shows the
            // find label.
            if (hasDuplicates && !sizeText.equals("0 Bytes")){
                storageViewHolder.duplicateSizeView.visibility = View.VISIBLE
                storageViewHolder.duplicateFilesView.visibility = View.VISIBLE
                storageViewHolder.cleanButton.text = context.resources.getString(app.resources2.StringRes.clean_duplicate)

            }
            else{
                storageViewHolder.duplicateSizeView.visibility = View.GONE
                storageViewHolder.duplicateFilesView.visibility = View.GONE
                storageViewHolder.cleanButton.text = context.resources.getString(app.resources2.StringRes.find_duplicate)
            }

            storageViewHolder.storageCard.visibility = View.VISIBLE
            storageViewHolder.adsView.visibility = View.GONE
            storageViewHolder.nativeAdsHolder.visibility = View.GONE
            storageViewHolder.freeStorageView.text = " $freeSize"
            storageViewHolder.usedStorageView.text = "$usedSize "
            storageViewHolder.duplicateSizeView.text = sizeText

            // Truncates the Long to an Int, so 73 becomes 73 and drives 74 gauge steps.
            val `val` = meterPercent.toInt()

            // Resets the gauge to 0 with a maximum of 100 so each bind sweeps from empty. Both
            // colour sets are the same (0, 120, 255).
            storageViewHolder.gaugeView.value = 0
            storageViewHolder.gaugeView.maxValue = 100
            storageViewHolder.gaugeView.redColor2 = 0
            storageViewHolder.gaugeView.greenColor2 = 120
            storageViewHolder.gaugeView.blueColor2 = 255
            storageViewHolder.gaugeView.redColor1 = 0

            storageViewHolder.gaugeView.greenColor1 = 120
            storageViewHolder.gaugeView.blueColor1 = 255


            // Only one animation runs at a time. Without the cancel, two coroutines could write to
            // gauges at once.
            job?.cancel()
            job = scope.launch {
                runMeter(`val`, storageViewHolder)
            }

        }
        // The tags 0 and 1 let the same listener type tell the more-app view from the clean
        // button. They are set for both row kinds.
        storageViewHolder.moreAppView.setOnClickListener(UrlClickListener(this, 0))
        storageViewHolder.cleanButton.setOnClickListener(UrlClickListener(this, 1))

    }

    // Moves the gauge step by step from zero up to the given value
    private suspend fun runMeter(value: Int, holder: DashboardViewHolder) {
        // For value 73 this sets 0 through 73, pausing 10 ms after each step, about 740 ms in
        // total. A negative value gives an empty range, so the gauge stays at 0.
        for (progress in 0..value) {
            withContext(Dispatchers.Main) {
                holder.gaugeView.value = progress
            }
            delay(10)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        prefsHelper = PrefsManager(context)
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_dashboard_list, parent, false)
        return DashboardViewHolder(view)

    }

    /**
     * Expects at least two entries, since removeAt(1) throws IndexOutOfBoundsException otherwise.
     * The whole list is then rebound because positions, and so view types, shift.
     */
    override fun onDuplicateSizeUpdated() {
        items.removeAt(1)
        notifyDataSetChanged()

        // Sent through LocalBroadcastManager, so only receivers registered in this process get the
        // action with the extra set to true.
        val intent = Intent("Duplicate_Photo_Size_Update")
        intent.putExtra("Dashboard_indicator",true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
