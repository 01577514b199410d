/*
 * Shows cross-promotion banners in a RecyclerView, each with a Glide-loaded image, a title, a
 * subtitle and button text. Tapping a row gives an ActionClickListener a URL made from the
 * banner's click link with the device country and app version appended as query parameters.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.ads.config.CrossPromotionBanner
import deviceinfo.DeviceInfo
import app.listeners.ActionClickListener
import app.resources2.IdResources
import app.resources2.LayoutIds

class PromotionalAdapter(@JvmField val context: Context, var promotions: List<CrossPromotionBanner>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Item ids and view types both equal the position, so every position has its own view type and
     * RecyclerView reuses a holder only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun getItemCount(): Int {
        return promotions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val premiumViewHolder = holder as PromotionalViewHolder

        val data = promotions[position]

        println("promotional data click url " + data.clickLink)
        // Glide ties the request to the given context and replaces any image a recycled holder
        // still shows.
        Glide.with(context)
            .load(data.image)
            .into(premiumViewHolder.iconView)
        premiumViewHolder.artistView?.text = data.subTitle
        premiumViewHolder.titleView?.text = data.title
        premiumViewHolder.buttonView?.text = data.buttonText
        // For clickLink L, country C and version V this yields L?country=C&version=V.
        val url = data.clickLink + "?country=${DeviceInfo.getCountry(context)}&version=${DeviceInfo.getVersion(context)}"
        premiumViewHolder.rowLayout?.setOnClickListener(ActionClickListener(url,this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowList = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.promotional_itemview_list_layout, parent, false)
        return PromotionalViewHolder(rowList)
    }

    /**
     * Being inner, each holder keeps a reference to the adapter; its child views are looked up
     * once when the row is inflated.
     */
    inner class PromotionalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: AppCompatImageView = view.findViewById(IdResources.iv_hider_icon)
        val titleView: TextView = view.findViewById(IdResources.tv_hider_title)
        val artistView: TextView = view.findViewById(IdResources.tv_hider_artist)
        val buttonView: TextView = view.findViewById(IdResources.txtBtn)
        val rowLayout: RelativeLayout = view.findViewById(IdResources.rlPromotionalItem)
    }
}
