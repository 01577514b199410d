/*
 * Handles three kinds of click: 0 moves the player to the next item, 1 moves it to the previous
 * item, and 2 selects a plan in a purchase list. Kinds 0 and 1 come from the player constructor,
 * and the caller passes the number. Kind 2 is set by the billing constructor, which puts the
 * PurchaseListAdapter into holder and the Billing item into target.
 */
package app.player.ui;

import android.view.View;
import android.widget.Toast;

import analytics.Analytics;

import app.ads.config.AdConfig2;

import engine.app.server.v2.Billing;

import kotlin.jvm.functions.Function1;

import purchase.adapter.PurchaseListAdapter;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 falls through to the billing branch.
     */
    public final int kind;
    public final Object target;
    public final int position;
    public final Object holder;

    public ItemClickListener(PlayerAdapter adapter, int position, PlayerAdapter.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    public ItemClickListener(Billing billingData, PurchaseListAdapter adapter, int position) {
        this.kind = 2;
        this.target = billingData;
        this.holder = adapter; // Note: holder is used as adapter here
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayerAdapter adapter = (PlayerAdapter) target;
                int pos = position;
                PlayerAdapter.ViewHolder holder = (PlayerAdapter.ViewHolder) this.holder;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

                // Next index is pos + 1 unless pos is the last one. With 5 items, pos 3 gives 4
                // and pos 4 gives -1, which does nothing. An empty list also gives -1.
                int beforePosition = pos < adapter.items.size() - 1 ? pos + 1 : -1;
                if (beforePosition != -1) {
                    ((Function1) adapter.onItemSelected).invoke(pos < adapter.items.size() - 1 ? pos + 1 : -1);
                    // Runs after the selection callback, so the holder refresh follows the index
                    // change.
                    adapter.updateCurrentItem(holder);
                }
                break;
            }

            case 1: {
                PlayerAdapter adapter = (PlayerAdapter) target;
                int pos = position;
                PlayerAdapter.ViewHolder holder = (PlayerAdapter.ViewHolder) this.holder;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

                // Previous index; pos 0 gives -1 and does nothing, while pos 2 selects 1.
                int backPosition = pos > 0 ? pos - 1 : -1;
                if (backPosition != -1) {
                    ((Function1) adapter.onItemSelected).invoke(pos > 0 ? pos - 1 : -1);
                    adapter.updateCurrentItem(holder);
                }
                break;
            }

            default: {
                Billing billingData = (Billing) target;
                PurchaseListAdapter adapter = (PurchaseListAdapter) this.holder;
                int pos = position;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingData, "$billingData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");

                // The ownership checks are skipped only for a "pro" item when the user is
                // purchased but not premium. For example, isPremium false, isPurchased true and
                // type "pro" goes straight to selection.
                if (!(!AdConfig2.isPremium && AdConfig2.isPurchased && billingData.billingType.equals("pro"))) {

                    // Otherwise any premium or purchased user gets the toast and the click ends
                    // here.
                    if (AdConfig2.isPremium || AdConfig2.isPurchased) {
                        Toast toast = Toast.makeText(adapter.context, "You are already a premium member", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }

                    String billingType = billingData.billingType;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(billingType, "billingData.billingType");
                    // For a user with neither flag, a plan the adapter reports as enabled is also
                    // refused.
                    if (adapter.isPlanEnabled(billingType)) {
                        Toast toast = Toast.makeText(adapter.context, "You are already a premium member", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                }

                Analytics.logEvent(adapter.context, "AN_BILLING_PAGE_ITEM_CLICK");
                // Stores the selection before notifying the listener, then redraws every row.
                adapter.selectedPosition = pos;
                adapter.listener.onItemClick(view, pos);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


}
