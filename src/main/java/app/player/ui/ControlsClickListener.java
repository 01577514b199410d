/*
 * Handles two unrelated kinds of click, chosen by which constructor built the listener: kind 0
 * shows or hides the player controls and manages their auto-hide runnable, and kind 1 submits a
 * rating dialog. The three Object fields hold different types for each kind, and onClick casts
 * them back to match. The constructor and the cast in onClick must agree on those types.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import ads2.AdUtils;

import analytics.Analytics;

import app.ads.config.AdConfig2;

import engine.app.exitapp.ExitAdsActivity;
import engine.app.openads.AppOpenAdsHandler;

public final class ControlsClickListener implements View.OnClickListener {
    /**
     * 0 from the adapter constructor and 1 from the rating constructor; onClick ignores any other
     * value.
     */
    public final int kind;
    /**
     * Kind 0 stores a PlayerAdapter here, a RatingBar for kind 1, a Runnable or Context in
     * payload, and a ViewHolder or Dialog in holder.
     */
    public final Object target;
    public final Object payload;
    public final Object holder;

    public ControlsClickListener(PlayerAdapter adapter, Runnable runnable, PlayerAdapter.ViewHolder holder) {
        this.kind = 0;
        this.target = adapter;
        this.payload = runnable;
        this.holder = holder;
    }

    public ControlsClickListener(RatingBar ratingBar, Context context, Dialog dialog) {
        this.kind = 1;
        this.target = ratingBar;
        this.payload = context;
        this.holder = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayerAdapter adapter = (PlayerAdapter) target;
                Runnable runnable = (Runnable) payload;
                PlayerAdapter.ViewHolder holder = (PlayerAdapter.ViewHolder) this.holder;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "$runnable");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

                // Cancels any pending run of this runnable before toggling, so a hide scheduled by
                // an earlier tap cannot fire after the controls change state.
                adapter.hideHandler.removeCallbacks(runnable);

                if (adapter.controlsVisible) {
                    holder.controlsLayout.setVisibility(View.GONE);
                    holder.playPauseButton.setVisibility(View.GONE);
                    holder.nextButton.setVisibility(View.GONE);
                    holder.previousButton.setVisibility(View.GONE);
                    adapter.controlsVisible = false;
                } else {
                    holder.controlsLayout.setVisibility(View.VISIBLE);
                    holder.playPauseButton.setVisibility(View.VISIBLE);

                    // When isSingleTrack is set, only the controls layout and play/pause button
                    // reappear; next and previous stay as they were.
                    if (!adapter.isSingleTrack) {
                        holder.nextButton.setVisibility(View.VISIBLE);
                        holder.previousButton.setVisibility(View.VISIBLE);
                    }

                    // Schedules the runnable 3000 ms after the controls appear; a tap within that
                    // time removes it again above.
                    adapter.hideHandler.postDelayed(runnable, 3000);
                    adapter.controlsVisible = true;
                }
                break;
            }

            case 1: {
                RatingBar ratingBar = (RatingBar) target;
                Context context = (Context) payload;
                Dialog dialog = (Dialog) this.holder;

                float rating = ratingBar.getRating();

                if (context instanceof ExitAdsActivity) {
                    Analytics.logEvent(context, "RATE_US_SUBMIT_BTN_STAR_");
                }

                // A rating of 0 means no star was picked, so a toast is shown and the dialog stays
                // open.
                if (rating == 0.0F) {
                    Toast toast = Toast.makeText(context, "Please select rating stars", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // Ratings above 0 and up to 3 take the low path; for example 2.5 dismisses the
                    // dialog and opens AdUtils' rate dialog, while 3.5 opens the store URL. The
                    // non-short-circuit & evaluates both tests but gives the same result as &&.
                    boolean lowRating = (rating > 0) & (rating <= 3.0F);
                    if (lowRating) {
                        System.out.println("Rate App URL is 0 PPPP");
                        dialog.dismiss();
                        new AdUtils().showRateDialog(context);
                    } else {
                        System.out.println("Rate App URL is 0 ");
                        AppOpenAdsHandler.canShowAd = false;

                        try {
                            String url = "Rate App URL is " + AdConfig2.rateAppUrl;
                            System.out.println(url);

                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is
                            // not an Activity.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AdConfig2.rateAppUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            String exceptionMessage = "Rate App URL is exp  " + e.getMessage();
                            System.out.println(exceptionMessage);
                        }

                        dialog.dismiss();
                    }
                }
                break;
            }
        }
    }

}
