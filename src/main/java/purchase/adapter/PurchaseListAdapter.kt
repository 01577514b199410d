/*
 * Binds Billing plans to list rows, each with a checkbox, a price line, an optional struck-through
 * original price, a trial description and an offer title. A row is first marked as selected when
 * its position equals selectedPosition and its plan is not enabled; this also schedules a scroll
 * to that row. The type switch that follows restyles any row whose AdConfig2 flag is set as the
 * active plan, and dims some of the others. Enabled plans are reported to the PlanSelectListener
 * through onPlanSelected. Taps go to ItemClickListener with the plan, this adapter and the
 * position.
 */
package purchase.adapter

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdConfig2
import app.drawables.DrawableRes
import app.resources2.LayoutIds
import app.drawables.ViewIds
import app.player.ui.ItemClickListener
import com.squareup.picasso.Picasso
import task.ScrollToPositionTask
import engine.app.server.v2.Billing
import java.util.ArrayList
import listener.PlanSelectListener

class PurchaseListAdapter(
    @JvmField var context: Context,
    var billingList: ArrayList<Billing>,
    @JvmField var listener: PlanSelectListener
) :
    RecyclerView.Adapter<PurchaseListAdapter.ListViewHolder>() {
    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is the default choice,
     * and as a JvmField it can be read and set directly from other classes.
     */
    @JvmField var selectedPosition = 0
    /**
     * Returns the AdConfig2 flag for the given plan type, with "free" checked through the held
     * Context, and returns false for any type not listed.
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

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var priceText: TextView = view.findViewById(ViewIds.tv_price_pro)
        var originalPriceText: TextView = view.findViewById(ViewIds.tv_price_exp_original)
        var titleText: TextView = view.findViewById(ViewIds.tv_pro_title)
        var priceSubsText: TextView = view.findViewById(ViewIds.tv_price_subs)
        var purchasedIcon: ImageView = view.findViewById(ViewIds.iv_purchased_icon)
        var planCheckBox: CheckBox = view.findViewById(ViewIds.planPurchaseChk)
        var parentLayout: RelativeLayout = view.findViewById(ViewIds.rl_parentPro)
        var activeButton: Button = view.findViewById(ViewIds.btn_active)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_purchase_item_new, null)
        return ListViewHolder(view)
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val billings = billingList.get(position)
        Picasso.get().load(billings.productOfferSrc).into(holder.purchasedIcon)
        // The HTML price is flattened to text and followed by a space and the sub-text. For
        // example, a price of "4.99" and sub-text "month" shows as "4.99 month".
        holder.priceText.setText(Html.fromHtml(billings.productPrice).toString() + " " + billings.productOfferSubText)
        // The original price is shown struck through only when strikeThroughEnabled reads "true"
        // in any letter case and strikeThroughType is exactly "price". Otherwise the view keeps
        // what the layout or an earlier bind put there.
        if (AdConfig2.strikeThroughEnabled != null && AdConfig2.strikeThroughEnabled
                .equals("true", ignoreCase = true)
        ) {
            if (AdConfig2.strikeThroughType != null && AdConfig2.strikeThroughType == "price") {
                holder.originalPriceText.setText(Html.fromHtml(billings.preProductPrice).toString())
                holder.originalPriceText
                    .setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            }
        }
        val productTrialDescription = billings.iapProductTrialDes
        // An empty trial description sets the view to GONE, so it takes no space in the row.
        if (!productTrialDescription.isEmpty() && productTrialDescription!="") {
            holder.priceSubsText.visibility = View.VISIBLE
            holder.priceSubsText.text = productTrialDescription
        } else {
            holder.priceSubsText.visibility = View.GONE
        }
        val productOfferText = billings.productOfferText
        // The offer title follows the same rule: it is shown only when the text is non-empty and
        // is removed from the layout otherwise.
        if (!productOfferText.isEmpty() && productOfferText!="") {
            holder.titleText.visibility = View.VISIBLE
            holder.titleText.text = productOfferText
        } else {
            holder.titleText.visibility = View.GONE
        }
        // The checkbox is cleared first, so a recycled row does not keep an earlier check going
        // into the selection test.
        holder.planCheckBox.isChecked = false
        // Selection here needs both the matching position and a plan that is not enabled. An
        // enabled plan is styled by the type switch below instead.
        if (position == selectedPosition && !isPlanEnabled(billings.billingType)) {
            holder.planCheckBox.isChecked = true
            holder.parentLayout.setBackgroundResource(DrawableRes.purchased_plan_bg_new)
            // The scroll is posted to run 100 ms later on the binding thread's Handler, so it
            // happens after this bind returns rather than during it.
            Handler().postDelayed(ScrollToPositionTask(this, position), 100)
        } else {
            holder.planCheckBox.isChecked = false
            holder.parentLayout.setBackgroundResource(DrawableRes.inapp_corner_color_unselect)
        }
        // A new listener on each bind keeps the plan and position current for recycled rows.
        holder.parentLayout.setOnClickListener(ItemClickListener(billings, this, position))
        // A plan whose flag is set is shown as active; otherwise it is dimmed when certain other plan flags are set
        when (billingList[position].billingType) {
            "weekly" -> if (AdConfig2.isWeeklyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableRes.purchased_plan_bg_new)
                holder.planCheckBox.isChecked = true
                // The checkbox is checked and then hidden, and the active button is shown in its
                // place.
                holder.planCheckBox.visibility = View.GONE
                holder.activeButton.visibility = View.VISIBLE
                // Each enabled branch reports its position through onPlanSelected during binding,
                // so the callback repeats whenever the row is rebound.
                listener.onPlanSelected(position)
            } else if (AdConfig2.isProEnabled || AdConfig2.isMonthlyEnabled || AdConfig2.isQuarterlyEnabled || AdConfig2.isHalfYearEnabled || AdConfig2.isYearlyEnabled) {
                // Each type dims on its own set of other flags. Weekly dims when any of the other
                // five paid flags is on, and monthly when pro, quarterly, halfYear or yearly is
                // on. Example: a weekly row with isWeeklyEnabled false and isMonthlyEnabled true
                // is drawn at half opacity.
                holder.parentLayout.alpha = 0.5f
            }

            "monthly" -> if (AdConfig2.isMonthlyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableRes.purchased_plan_bg_new)
                holder.planCheckBox.isChecked = true
                holder.planCheckBox.visibility = View.GONE
                holder.activeButton.visibility = View.VISIBLE
                listener.onPlanSelected(position)
            } else if (AdConfig2.isProEnabled || AdConfig2.isQuarterlyEnabled || AdConfig2.isHalfYearEnabled || AdConfig2.isYearlyEnabled) {
                holder.parentLayout.alpha = 0.5f
            }

            "halfYear" -> if (AdConfig2.isHalfYearEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableRes.purchased_plan_bg_new)
                holder.planCheckBox.isChecked = true
                holder.planCheckBox.visibility = View.GONE
                holder.activeButton.visibility = View.VISIBLE
                listener.onPlanSelected(position)
            } else if (AdConfig2.isProEnabled || AdConfig2.isYearlyEnabled) {
                // halfYear dims only when the pro or yearly flag is set, quarterly when pro,
                // halfYear or yearly is set, and yearly only when pro is set. Pro and free rows
                // are never dimmed.
                holder.parentLayout.alpha = 0.5f
            }

            "quarterly" -> if (AdConfig2.isQuarterlyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableRes.purchased_plan_bg_new)
                holder.planCheckBox.isChecked = true
                holder.planCheckBox.visibility = View.GONE
                holder.activeButton.visibility = View.VISIBLE
                listener.onPlanSelected(position)
            } else if (AdConfig2.isProEnabled || AdConfig2.isHalfYearEnabled || AdConfig2.isYearlyEnabled) {
                holder.parentLayout.alpha = 0.5f
            }

            "pro" -> if (AdConfig2.isProEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableRes.purchased_plan_bg_new)
                holder.planCheckBox.isChecked = true
                holder.planCheckBox.visibility = View.GONE
                holder.activeButton.visibility = View.VISIBLE
                listener.onPlanSelected(position)
            }

            "free" -> {
                AdConfig2.isFreeEnabled(context)
            }

            "yearly" -> if (AdConfig2.isYearlyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableRes.purchased_plan_bg_new)
                holder.planCheckBox.isChecked = true
                holder.planCheckBox.visibility = View.GONE
                holder.activeButton.visibility = View.VISIBLE
                listener.onPlanSelected(position)
            } else if (AdConfig2.isProEnabled) {
                holder.parentLayout.alpha = 0.5f
            }

            else -> {
                // Missing or unknown plan type
                holder.planCheckBox.isChecked = true
                // Rows with an unrecognised type are left with a checked, visible checkbox,
                // whatever the selection test above decided.
                holder.planCheckBox.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

}
