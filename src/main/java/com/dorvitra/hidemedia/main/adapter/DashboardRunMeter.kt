/*
 * Animates a dashboard gauge and its percentage label from 1 up to maxCount, setting both views on
 * the main dispatcher at each step.
 */
package com.dorvitra.hidemedia.main.adapter

import app.adapter.DashboardAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runMeter(maxCount: Int, meterView: DashboardAdapter.DashboardViewHolder) {
    var count = 1
    while (count <= maxCount) {
        try {
            withContext(Dispatchers.Main){
                meterView.gaugeView.setValue(count)
                meterView.storageTextView.setText("" + (count) + "% \nUsed")
            }
            // Each step pauses 50 ms, so maxCount 40 takes about two seconds.
            Thread.sleep(50)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        count++
    }
}
