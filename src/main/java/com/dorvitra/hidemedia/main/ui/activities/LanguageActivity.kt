/*
 * Screen that lists the language names from the lang_name string array in a RecyclerView through
 * LanguageAdapter, with a changeLang button handled by ClickDispatcher and a banner ad at the
 * bottom. Because BaseActivity.onCreate runs before setContentView, the screen is inflated in the
 * saved language. Both back and the toolbar home button finish with RESULT_OK.
 */
package com.dorvitra.hidemedia.main.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.LanguageAdapter
import app.ads.AdEventListener
import app.di2.ClickDispatcher
import app.prefs.PrefsManager
import app.resources2.ArrayIds
import app.resources2.IdResources
import app.resources2.LayoutIds

import engine.app.adshandler.AHandler

class LanguageActivity : BaseActivity() {


    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var languageHelper: PrefsManager
    var languageList: RecyclerView? = null
    @JvmField var languageAdapter: LanguageAdapter? = null
    var languageNames: Array<String>? = null

    /**
     * Reports RESULT_OK whether or not a language was chosen.
     */
    fun setResultAndFinish() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        setResultAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.fragment_language)
        languageHelper = PrefsManager(this)
        languageNames = resources.getStringArray(ArrayIds.lang_name)
        languageList = findViewById(IdResources.rv_lang)
        languageList?.setLayoutManager(LinearLayoutManager(this))
        // The cast only changes the nullable type; the array was just loaded.
        languageAdapter = LanguageAdapter(this, languageNames as Array<String>)
        languageList?.setAdapter(languageAdapter)
        findViewById<RelativeLayout>(IdResources.changeLang).setOnClickListener(ClickDispatcher(this))
        val ll_ads = findViewById<LinearLayout>(IdResources.adsbanner)
        ll_ads.addView(AHandler.getInstance().getBannerView(this, AdListener()))


    }

    /**
     * Ignores both ad events, so banner loading and closing cause no change on this screen.
     */
    class AdListener : AdEventListener {
        override fun onAdLoaded() {
        }

        override fun onAdClosed() {
        }
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes the screen and still passes the item on to super.
            android.R.id.home -> {
                setResultAndFinish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_INDEX2 = 0
    }
}
