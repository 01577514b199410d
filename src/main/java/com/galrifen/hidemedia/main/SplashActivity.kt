/*
 * Runs the launch screen: it binds the splash layout, applies the saved language, starts media
 * list fetches when storage access is granted, and then either reveals the Start header or
 * forwards to TransLaunchFullAdsActivity. The state that decides this is shared through fields:
 * preferences, splashAdsShown, adsFinished and the two handlers. Banner callbacks wait 1500 ms and
 * call checkAdsAndProceed, and a first launch also arms splashTimeoutRunnable for 10000 ms.
 * onCreate must assign preferences before either path runs, because both read it with !!.
 * openDashboard ends the screen by calling finish.
 */
package com.galrifen.hidemedia.main

import ads.AdsSetup
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import banner.BannerCallback
import bindings.LayoutPoweredByBinding
import ui.binding.ContentBinding
import com.airbnb.lottie.LottieAnimationView
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R
import com.dorvitra.hidemedia.engine.TransLaunchFullAdsActivity
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel
import app.browser.session.ActionDispatcher
import app.di2.ClickDispatcher
import app.hide.MediaUtils
import app.resources2.IdResources
import prefs.AppPrefs
import session.SessionManager
import ads2.AdUtils
import ads2.OpenAltLinkClickListener
import ads2.OpenLinkClickListener
import java.sql.DriverManager

class SplashActivity : BaseActivity(), BannerCallback {

    lateinit var binding: ContentBinding
    private val viewModel: DashboardViewModel by viewModels()

    /**
     * Assigned in onCreate only when still null. splashTimeoutRunnable and checkAdsAndProceed
     * dereference it with !!, so a callback that fires before onCreate sets it throws.
     */
    @JvmField
    var preferences: AppPrefs? = null
    @JvmField
    var privacyCheckbox: CheckBox? = null
    @JvmField
    var adsFinished: Boolean = false
    /**
     * Starts false. Both branches of checkAdsAndProceed require it to be true, so while it stays
     * false a banner callback only sets adsFinished.
     */
    @JvmField
    var splashAdsShown: Boolean = false
    /**
     * Created only on a first launch. On later launches it stays null, and the ?. calls that
     * cancel the timeout do nothing.
     */
    @JvmField
    var adTimeoutHandler: Handler? = null
    @JvmField
    var launchHandler: Handler? = null
    @JvmField
    var adsWrapperLayout: LinearLayout? = null
    /**
     * Lets openDashboard start the next activity at most once per instance. Any later call only
     * finishes the activity.
     */
    private var firstLaunch: Boolean = false
    @JvmField
    val launchDashboardRunnable: Runnable = Runnable { openDashboard("launch_runnable") }
    /**
     * Runs after 10000 ms on a first launch and follows the same two branches as
     * checkAdsAndProceed. The header branch runs even when no ad was shown; the other branch needs
     * splashAdsShown.
     */
    @JvmField
    val splashTimeoutRunnable: Runnable = object : Runnable { override fun run() {
        println("!!! splash timeout reached !!!")
        adsFinished = true
        // On a first launch the header is revealed so the user can tap Start, and the dashboard is
        // not opened automatically.
        if (preferences!!.isFirstTime) {
            println("!!! splash timeout for isFirstTime splashAds Shown !!!")
            Log.d("start button>>", "visibility>>>00")
            binding.headerLayout.setVisibility(View.VISIBLE)
            try {
                adTimeoutHandler?.removeCallbacks(this)
            } catch (e: Exception) {
                System.out.println("exception splash 1 " + e)
            }
        }
        // Checks the same isFirstTime value as the branch above, so at most one of the two
        // branches runs in a single pass.
        if (!preferences!!.isFirstTime && splashAdsShown) {
            try {
                println("!!! splash timeout for else  !!!")
                Log.d("TAG", "onCacheFullAd: hi ads callinwaaa 006")
                openDashboard("openDashboardThroughLaunchFullAdsLoaded")
                try {
                    launchHandler?.removeCallbacks(launchDashboardRunnable)
                } catch (e: Exception) {
                    System.out.println("exception splash 1 " + e)
                }
            } catch (e: Exception) {
                System.out.println("exception splash 1 " + e)
            }
        }
    } }
    private var clickType: String? = null
    private var clickValue: String? = null

    /**
     * A loaded banner and a failed banner both wait 1500 ms and make the same call. The result
     * therefore depends only on preferences and splashAdsShown, not on whether the banner loaded.
     */
    override fun onBannerLoaded() {
        Log.d("TAG", "onCacheFullAd: hi ads callinwaaa 004 banner load")
        Handler(Looper.getMainLooper()).postDelayed({
            Log.d("TAG", "onCacheFullAd: hi ads callinwaaa 003 banner load")

            // Inside this lambda, this still refers to the SplashActivity, because a lambda does
            // not bind its own receiver the way an object expression does.
            checkAdsAndProceed(this)

        }, 1500L)
    }

    override fun onBannerFailed() {
        Log.d("TAG", "onCacheFullAd: hi ads callinwaaa 003 banner fail")
        Handler(Looper.getMainLooper()).postDelayed({
            Log.d("TAG", "onCacheFullAd: hi ads callinwaaa 003 banner load")
            checkAdsAndProceed(this)

        }, 1500L)
    }

    /**
     * Reads click_type and click_value from the launching intent. Both are forwarded only when
     * both are non-null. For example, a click_type without a click_value takes the else branch and
     * forwards only the session extra.
     */
    fun openDashboard(invokedFrom: String) {
        println("launch app report..." + invokedFrom + "  " + firstLaunch)
        if (!firstLaunch) {
            clickType = intent.getStringExtra("click_type")
            val value = intent.getStringExtra("click_value")
            clickValue = value
            try {
                val type = clickType
                if (type != null && value != null) {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            TransLaunchFullAdsActivity::class.java
                        ).apply {
                            putExtra("click_type", type)
                            putExtra("click_value", value)
                            // The first element of the session triple is the extra key and the
                            // third is its value. The second element is not used here.
                            putExtra(
                                SessionManager.sessionExtra().first,
                                SessionManager.sessionExtra().third
                            )
                        })
                } else {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            TransLaunchFullAdsActivity::class.java
                        ).putExtra(
                            SessionManager.sessionExtra().first,
                            SessionManager.sessionExtra().third
                        )
                    )
                }
            } catch (_: Exception) {

            }

            // Set after the try block, so a start that throws still counts as the single launch.
            firstLaunch = true
        }
        // Runs on every call, including repeated ones, so the splash screen always closes.
        finish()
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Example traces. With a first launch and splashAdsShown true, the header becomes visible
         * and the 10000 ms timeout is cancelled. With a later launch and splashAdsShown true,
         * openDashboard runs. With splashAdsShown false, only adsFinished changes.
         */
        fun checkAdsAndProceed(activity: SplashActivity) {
            activity.adsFinished = true

            if (activity.preferences!!.isFirstTime && activity.splashAdsShown) {
                Log.d("start button>>", "visibility>>>00")
                activity.binding.headerLayout.visibility = View.VISIBLE
                try {
                    // Cancelling the timeout keeps splashTimeoutRunnable from running the header
                    // branch a second time after the banner path has already handled it.
                    activity.adTimeoutHandler?.removeCallbacks(activity.splashTimeoutRunnable)
                } catch (e: Exception) {
                    DriverManager.println("exception splash 1 \$e")
                }
            }

            if (!activity.preferences!!.isFirstTime && activity.splashAdsShown) {
                try {
                    Log.d("TAG", "onCacheFullAd: hi ads callinwaaa 006")

                    activity.openDashboard("openDashboardThroughLaunchFullAdsLoaded")
                    try {
                        // launchHandler is never assigned in this class, so while it is null the
                        // ?. call does nothing.
                        activity.launchHandler?.removeCallbacks(activity.launchDashboardRunnable)
                    } catch (e: Exception) {
                        DriverManager.println("exception splash 1 \$e")
                    }
                } catch (e: Exception) {
                    DriverManager.println("exception splash 1 \$e")
                }
            }
        }
    }

    /**
     * Exposes the activity-scoped view model under a second name. Both names return the same
     * instance.
     */
    val fileViewModel: DashboardViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent. The root is later cast to RelativeLayout, so the layout's
        // root element must be one, or a ClassCastException follows.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Bind the splash layout by hand, failing on the first missing view
        val adsbanner = view.findViewById<View>(R.id.adsbanner) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adsbanner))
        val adsholder = view.findViewById<View>(R.id.adsholder) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adsholder))
        val poweredByView = view.findViewById<View>(R.id.layout_powered_by) as View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_powered_by))
        val ivPoweredBy = poweredByView.findViewById<View>(IdResources.iv_powered_by) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + poweredByView.resources.getResourceName(IdResources.iv_powered_by))
        // The powered-by include must itself be a RelativeLayout for this cast to succeed.
        val layoutPoweredBy = LayoutPoweredByBinding(poweredByView as RelativeLayout, ivPoweredBy)
        val layoutStart = view.findViewById<View>(R.id.layoutStart) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutStart))
        val layoutTncView = view.findViewById<View>(R.id.layout_tnc) as View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_tnc))
        val llButtonStart = view.findViewById<View>(R.id.ll_buttonStart) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_buttonStart))
        val rateAppAnimation = view.findViewById<View>(R.id.rate_app_animation) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rate_app_animation))
        val rlBottom = view.findViewById<View>(R.id.rl_bottom) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rl_bottom))
        val root = view as RelativeLayout
        binding = ContentBinding(
            root, adsbanner, adsholder, layoutPoweredBy, layoutStart,
            layoutTncView, llButtonStart, rateAppAnimation, rlBottom
        )
        setContentView(root)
        val appUtils = MediaUtils
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        prefs.edit()
        // Language position 0 is used when nothing has been saved yet.
        val selectedLangPos = prefs.getInt("KEY_SELECTED_LANG_POS", 0)
        if (selectedLangPos != null) {
            setAppLanguage(this, selectedLangPos)
        }

        privacyCheckbox = findViewById(R.id.privacy_checkbox)
        Log.d("TAG", "onCreate: print clasname  " + this.localClassName)
        // The fetches start before the task-root check below, so they run even when this instance
        // finishes right away.
        if (hasStoragePermission()) {
            val dashboardViewModel = fileViewModel
            dashboardViewModel.setManageExternalStorage(true)
            fileViewModel.fetchImagesList()
            fileViewModel.fetchVideosList()
            fileViewModel.fetchAudioList()
            fileViewModel.fetchDocList()
            val apkViewModel = fileViewModel
            apkViewModel.fetchApkList()
            fileViewModel.fetchHiddenList()
        }
        // A splash that is not the task root finishes at once and returns. The click listener,
        // preferences, ad setup and timeout below are then never set up.
        if (!isTaskRoot) {
            finish()
            return
        }
        // Tapping the header (Start) checks the privacy box and opens the next screen. The header
        // stays hidden until an ad branch shows it.
        binding.headerLayout.setOnClickListener(ClickDispatcher(this))

        // Keeps any AppPrefs instance already assigned and creates one only when the field is
        // empty.
        if (preferences == null) {
            preferences = AppPrefs(this)
        }

        // A missing key counts as "true", so isFirstTime is true until getFirsttimeString holds
        // another value.
        if (preferences!!.sharedPrefs
                .getString("getFirsttimeString", "true") == "true"
        ) {
            preferences!!.setFirstTime(true)
        } else {
            preferences!!.setFirstTime(false)
        }

        // Looks up the same adsbanner view that the binding already holds.
        this.adsWrapperLayout = findViewById<View>(R.id.adsbanner) as LinearLayout
        val bannerCallback = ActionDispatcher(this)
        // ActionDispatcher receives this activity and is passed to AdsSetup as its callback.
        AdsSetup(this, bannerCallback)

        // Force the visibility state to GONE on initial creation immediately
        binding.headerLayout.visibility = View.GONE

        // Terms and privacy links are only shown once the user has not yet accepted
        val layoutTnc = findViewById<View>(R.id.layout_tnc) as LinearLayout
        val linkClickTracker = AdUtils()
        // Captured once. The visibility of the link row below does not change if the preference
        // changes later in this session.
        val isFirstTime = preferences?.isFirstTime!!
        // These IDs are searched inside layout_tnc, so the views must be nested in that layout.
        val bottomLayout = layoutTnc.findViewById<LinearLayout>(IdResources.bottom)
        val tvTerms = layoutTnc.findViewById<TextView>(IdResources.tvTerms)
        val tvPrivacy = layoutTnc.findViewById<TextView>(IdResources.tvPrivacy)
        // The links show on the first launch only. INVISIBLE keeps their space in the layout.
        if (!isFirstTime) {
            bottomLayout.visibility = View.INVISIBLE
        } else {
            bottomLayout.visibility = View.VISIBLE
        }
        // LinkMovementMethod lets link spans in the text react to taps. The click listeners handle
        // taps on the rest of the view.
        tvTerms.isClickable = true
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        tvTerms.setOnClickListener(OpenLinkClickListener(linkClickTracker, this))
        tvPrivacy.isClickable = true
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacy.setOnClickListener(OpenAltLinkClickListener(linkClickTracker, this))

        // Only a first launch gets the 10000 ms fallback. Later launches open the dashboard through
        // ActionDispatcher's 5000 ms runnable or checkAdsAndProceed.
        if (preferences != null && preferences!!.isFirstTime) {
            adTimeoutHandler = Handler(Looper.getMainLooper())
            // If no banner callback reveals the header first, this reveals it after 10000 ms.
            adTimeoutHandler?.postDelayed(splashTimeoutRunnable, 10000L)
        }
    }
}
