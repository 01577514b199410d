/*
 * Sets up a toolbar that uses its own title view. If launched with KEY_POSITION 4, it puts a
 * DuplicatePhotoFragment with KEY_UI_TYPE 0 into the container and uses the duplicate_cleaner
 * string as both the fragment tag and the toolbar title. Any other position leaves the container
 * empty. When KEY_SHOW_ADS is true, a full-screen ad is requested after that setup. The toolbar's
 * home item goes back.
 */
package com.dorvitra.hidemedia.duplicatephoto.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.listeners.DuplicatePhotoFragment
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StringRes
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import engine.app.adshandler.AHandler

class DuplicatePhotoActivity : BaseActivity() {
    var toolbarTitle: TextView? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_show_tools)
        // A missing KEY_POSITION reads as 0, so no fragment is added, and a missing KEY_SHOW_ADS
        // reads as false, so no ad is shown.
        val intExtra = intent.getIntExtra("KEY_POSITION", 0)
        val booleanExtra = intent.getBooleanExtra("KEY_SHOW_ADS", false)
        setSupportActionBar(
            findViewById<Toolbar>(IdResources.toolbar)
        )
        // The built-in title is hidden so that only the toolbar_title TextView shows text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarTitle = findViewById<TextView>(
            IdResources.toolbar_title
        )
        val linearLayout: LinearLayout? = findViewById<LinearLayout>(IdResources.adsbanner)
        if (intExtra == 4) {
            val bundle = Bundle()
            bundle.putInt("KEY_UI_TYPE", 0)
            val duplicatePhotoFragment: DuplicatePhotoFragment = DuplicatePhotoFragment()
            duplicatePhotoFragment.setArguments(bundle)
            val string = resources.getString(StringRes.duplicate_cleaner)
            val transaction = supportFragmentManager.beginTransaction()
            val container = IdResources.container
            // A zero container id fails here with IllegalArgumentException before any replace is
            // attempted.
            if (container == 0) {
                throw IllegalArgumentException("Must use non-zero containerViewId")
            }
            // Places the fragment into the container, tagged with its title
            transaction.replace(container, duplicatePhotoFragment, string)
            // commit only schedules the transaction, so the fragment attaches after onCreate
            // returns.
            transaction.commit()
            toolbarTitle?.text = string
        }
        if (booleanExtra) {
            AHandler.getInstance().showFullAds(this@DuplicatePhotoActivity, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled above, and selecting it calls the base back handling
        // directly.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
