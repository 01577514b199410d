/*
 * On a tap, stores the tapped plan's billing type as the adapter's selected type, redraws the
 * whole grid, then reports the tapped cell's parent layout and position to the adapter's listener.
 */
package purchase.adapter;

import android.view.View;

import engine.app.server.v2.Billing;

/**
 * A tap on a plan of the grid: that plan becomes the selected one.
 */
public class ItemClickHandler implements View.OnClickListener {
    public final PurchaseGridAdapter adapter;
    public final Billing billing;
    public final int position;
    public final PurchaseGridAdapter.GridViewHolder holder;

    public ItemClickHandler(PurchaseGridAdapter adapter, Billing billing, int position, PurchaseGridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.billing = billing;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The selection is kept as a billing type rather than a position, so every cell must
        // redraw against it; hence the full refresh that follows.
        adapter.setSelectedType(billing.billingType);
        adapter.notifyDataSetChanged();
        adapter.getListener().onPlanClick(holder.parentLayout, position);
    }
}
