/*
 * Binds a list of Billing plans to grid cards in a RecyclerView, filling in the price, title,
 * subtitle and description text and loading an offer image with Picasso. Whether a plan counts as
 * enabled comes from the AdConfig2 flags, which are read in isPlanEnabled and again in the type
 * switch of onBindViewHolder. selectedType marks one plan type as chosen. A card of that type
 * whose plan is not enabled gets the highlighted background and is reported to the
 * PlanSelectListener during binding. Taps on a card go to ItemClickHandler, which receives this
 * adapter, the plan, its position and the holder.
 */
package purchase.adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdConfig2
import app.drawables.ColorResources
import app.drawables.DrawableRes
import app.resources2.LayoutIds
import app.drawables.ViewIds
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat
import engine.app.server.v2.Billing
import java.util.ArrayList
import listener.PlanSelectListener

class PurchaseGridAdapter(
    var context: Context,
    var billingList: ArrayList<Billing>,
    var listener: PlanSelectListener
) :
    RecyclerView.Adapter<PurchaseGridAdapter.GridViewHolder>() {
    /**
     * Plan type compared with each item's billingType in onBindViewHolder. A match on a plan that
     * is not enabled is drawn as the selected card.
     */
    var selectedType = "yearly"
    /**
     * Maps a billingType string to its AdConfig2 flag and returns that flag. Types outside the
     * seven listed, and listed types whose flag is off, give false. For example "free" returns
     * isFreeEnabled(context), so that answer depends on the Context held here.
     */
    fun isPlanEnabled(type: String): Boolean {
        when (type) {
            "weekly" -> if (AdConfig2.isWeeklyEnabled) return true
            "monthly" -> if (AdConfig2.isMonthlyEnabled) return true
            "halfYear" -> if (AdConfig2.isHalfYearEnabled) return true
            "quarterly" -> if (AdConfig2.isQuarterlyEnabled) return true
            "pro" -> if (AdConfig2.isProEnabled) return true
            "free" -> if (AdConfig2.isFreeEnabled(context)) return true
            "yearly" -> if (AdConfig2.isYearlyEnabled) return true
        }
        return false
    }

    /**
     * Colours the three descriptive text views with item and the price view with price. Every call
     * in this class passes the same white_inapp colour for both.
     */
    fun applyTextColors(item: Int, price: Int, holder: GridViewHolder) {
        holder.titleText.setTextColor(item)
        holder.subtitleText.setTextColor(item)
        holder.priceSubsText.setTextColor(item)
        holder.priceText.setTextColor(price)
    }

    /**
     * Looks up the card's views once, when the holder is created, so later binds reuse them.
     */
    class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var priceText: TextView = view.findViewById(ViewIds.tv_price_pro)
        var titleText: TextView = view.findViewById(ViewIds.tv_pro_title)
        var subtitleText: TextView = view.findViewById(ViewIds.tv_pro_subtitle)
        var priceSubsText: TextView = view.findViewById(ViewIds.tv_price_subs)
        var offerImage: ImageView = view.findViewById(ViewIds.iv_offer_pro)
        var proButton: Button = view.findViewById(ViewIds.btn_pro)
        @JvmField var parentLayout: RelativeLayout = view.findViewById(ViewIds.rl_parentPro)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_purchase_item_grid, null)
        return GridViewHolder(view)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val billings = billingList.get(position)
        // productPrice is parsed as HTML and flattened to plain text, so markup such as entities
        // is rendered rather than shown raw.
        holder.priceText.text = Html.fromHtml(billings.productPrice).toString()
        holder.titleText.text = billings.productOfferText
        holder.subtitleText.text = "/" + billings.productOfferSubText
        holder.priceSubsText.text = billings.detailsDescription
        Log.d(
            "CustomViewHolder",
            "updateData A13 :  " + billings.productOfferStatus + " " + billings.productOfferSrc
        )
        // The offer image is shown only when productOfferStatus is true. Picasso loads it only for
        // a non-null, non-empty source; otherwise the view keeps whatever image it already had.
        if (billings.productOfferStatus) {
            holder.offerImage.visibility = View.VISIBLE
            if (billings.productOfferSrc != null && billings.productOfferSrc != "") {
                Picasso.get().load(billings.productOfferSrc).into(holder.offerImage)
            }
        } else {
            holder.offerImage.visibility = View.INVISIBLE
        }
        // A new click handler is attached on every bind, so it always carries the current plan,
        // position and holder of a recycled view.
        holder.parentLayout.setOnClickListener(ItemClickHandler(this, billings, position, holder))
        // Show the button for a plan whose flag is set; unknown types get the unselected look
        when (billingList.get(position).billingType) {
            "weekly" -> if (AdConfig2.isWeeklyEnabled) {
                holder.proButton.visibility = View.VISIBLE
                holder.offerImage.visibility = View.INVISIBLE
            }

            "monthly" -> if (AdConfig2.isMonthlyEnabled) {
                holder.proButton.visibility = View.VISIBLE
                holder.offerImage.visibility = View.INVISIBLE
            }

            "halfYear" -> if (AdConfig2.isHalfYearEnabled) {
                holder.proButton.visibility = View.VISIBLE
                holder.offerImage.visibility = View.INVISIBLE
            }

            "quarterly" -> if (AdConfig2.isQuarterlyEnabled) {
                holder.proButton.visibility = View.VISIBLE
                holder.offerImage.visibility = View.INVISIBLE
            }

            "pro" -> if (AdConfig2.isProEnabled) {
                holder.proButton.visibility = View.VISIBLE
                holder.offerImage.visibility = View.INVISIBLE
            }

            "free" -> if (!AdConfig2.isFreeEnabled(context)) {
                holder.proButton.visibility = View.GONE
            }

            "yearly" -> if (AdConfig2.isYearlyEnabled) {
                holder.proButton.visibility = View.VISIBLE
                holder.offerImage.visibility = View.INVISIBLE
            }

            else -> {
                holder.parentLayout.setBackgroundResource(DrawableRes.inapp_corner_color_unselect)
                applyTextColors(
                    ContextCompat.getColor(
                        context,
                        ColorResources.white_inapp
                    ), ContextCompat.getColor(context, ColorResources.white_inapp), holder
                )
            }
        }
        // This runs after the type switch and sets the background again, replacing whatever the
        // else branch applied. Example: with selectedType "yearly" and isYearlyEnabled false, a
        // yearly item gets corner_color_new and triggers onPlanClick. With isYearlyEnabled true,
        // isPlanEnabled returns true and the item gets the unselected background.
        if (selectedType == billingList[position].billingType && !isPlanEnabled(billingList[position].billingType)) {
            holder.parentLayout.setBackgroundResource(DrawableRes.corner_color_new)
            // The listener is called from inside binding, so it fires each time this card is
            // bound, not only on a tap.
            listener.onPlanClick(holder.parentLayout, position)
            applyTextColors(
                ContextCompat.getColor(
                    context,
                    ColorResources.white_inapp
                ), ContextCompat.getColor(context, ColorResources.white_inapp), holder
            )
        } else {
            holder.parentLayout.setBackgroundResource(DrawableRes.inapp_corner_color_unselect)
            applyTextColors(
                ContextCompat.getColor(
                    context,
                    ColorResources.white_inapp
                ), ContextCompat.getColor(context, ColorResources.white_inapp), holder
            )
        }
    }

    override fun getItemCount(): Int {
        return billingList.size
    }
}
