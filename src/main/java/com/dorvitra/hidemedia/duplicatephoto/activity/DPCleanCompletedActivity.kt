/*
 * Shows a finished-state screen that puts a rectangle banner ad from AHandler into its ad
 * container and hands hide-button clicks to a ClickDispatcher. On back, after normal back
 * handling, it sends an in-process local broadcast with action refreshAction and extra
 * extraTarget, so registered receivers can reload their data.
 */
package com.dorvitra.hidemedia.duplicatephoto.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di2.ClickDispatcher
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import engine.app.adshandler.AHandler

class DPCleanCompletedActivity : BaseActivity() {

    /**
     * Receivers must register for this same action string to get the back-press broadcast.
     */
    @JvmField var refreshAction = "refreshFragmentData"
    @JvmField val extraTarget = "DuplicateImageActivity"
    companion object{
        const val DEFAULT_CODE = 0
    }
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(refreshAction).apply {
            putExtra("refreshFragmentData", extraTarget)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.custom_clean_after_prompt)

        // If the layout lacks this view, findViewById returns null and no ad is added.
        findViewById<LinearLayout>(IdResources.bannerRectAds)?.apply {
            addView(AHandler.getInstance().getBannerRectangle(this@DPCleanCompletedActivity))
        }

        // There is no null check here, so the layout must contain bt_hide.
        findViewById<RelativeLayout>(IdResources.bt_hide).apply {
            setOnClickListener(
                ClickDispatcher(this@DPCleanCompletedActivity)
            )
        }

    }

}
