/*
 * Serves two dashboard actions chosen by the kind passed to the constructor. Kind 0 opens the
 * configured link in an external app, and any other kind asks the dashboard's callback to refresh.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.AdsHelper;

import app.ads.config.AdConfig2;

import engine.app.openads.AppOpenAdsHandler;

public final class UrlClickListener implements View.OnClickListener {
    public final DashboardAdapter owner;
    public final int kind;
    public UrlClickListener(DashboardAdapter dashboardAdapter, int kind) {
        this.kind = kind;
        this.owner = dashboardAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DashboardAdapter dashboardAdapter = this.owner;
                AdsHelper.checkParameterNotNull(dashboardAdapter, "this$0");
                Context context = dashboardAdapter.context;
                // The static flag is cleared before the external app is started.
                AppOpenAdsHandler.canShowAd = false;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AdConfig2.linkUrl));
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context
                    // that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                DashboardAdapter ownerAdapter = this.owner;
                AdsHelper.checkParameterNotNull(ownerAdapter, "this$0");
                ownerAdapter.callback.onRefresh();
                return;
        }
    }
}
