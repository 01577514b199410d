/*
 * Hosts the app's main navigation graph and sends dashboard requests to the photo, video, audio,
 * document, APK and duplicate-photo screens. Requests come from notification click values or local
 * broadcasts. A request made without storage permission is stored as a pending destination. Once
 * permission arrives, onResume shows a fetching sheet and starts five list fetches in the view
 * model. Each fetch observer sets one readiness flag, and processPendingNavigation replays the
 * stored destination only when all five flags are true. When the in-app update check reports no
 * update, onUpdateUnavailable runs the launch-count prompts, the full-ad load, the update dialogs,
 * push registration and topic subscriptions, and then schedules a deep-link runnable.
 */
package com.dorvitra.hidemedia

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController

import app.ads.config.AdConfig2
import app.ads.glue.DeepLinkRunnable
import app.ads.glue.GcmResponseCallback
import app.ads.glue.EngineState
import app.ads.glue.RateDialog
import app.ads.glue.TopicCreateCallback
import app.ads.glue.TopicSubscribeCallback
import app.ads.glue.TopicUnsubscribeCallback
import ads2.AdUtils
import analytics.Analytics
import app.billing.InAppUpdateManager
import app.billing.InstallStateListener
import app.billing.UpdateFailureListener
import app.billing.UpdateSuccessListener
import callback.UpdateCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dorvitra.hidemedia.databinding.ActivityMainBinding
import com.dorvitra.hidemedia.duplicatephoto.activity.DuplicatePhotoActivity
import com.dorvitra.hidemedia.lockscreen.activity.ChangePasswordActivity
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import deviceinfo.DeviceInfo
import engine.app.adshandler.AHandler
import engine.app.server.v2.DataHubConstant
import fetch.FetchingPromptClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import app.listeners.MultiClickListener
import app.di2.ClickDispatcher
import ads.network.AdApiClient
import app.prefs.PrefsManager
import app.prefs.PrefsHelper
import request.RequestParams

/**
 * Hilt injects this activity through the generated Hilt_MainActivity base. It also acts as the
 * click listener, the permission callback for BaseActivity and the callback for the in-app update
 * check.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener,
    BaseActivity.PermissionCallback, UpdateCallback {

    companion object {
        @JvmField
        var sIsForeground = false
    }

    /**
     * Five readiness flags, each set to true by one observer in onCreate. The pairing follows the
     * code, not the names: imageListFetched sets appLaunchReady, videoListFetched sets
     * configReady, audioListFetched sets navReady, docListFetched sets permissionsReady and
     * apkListFetched sets viewsReady.
     */
    var appLaunchReady = false
        var configReady = false
        var permissionsReady = false
        var navReady = false
        var viewsReady = false

        /**
         * Null until onCreate inflates it; activityMainBinding exposes the same instance
         * read-only.
         */
        private var binding: ActivityMainBinding? = null
        val activityMainBinding: ActivityMainBinding? get() = binding
        private var appBarConfiguration: AppBarConfiguration? = null
        /**
         * Holds the stored language position and the KEY_LOCK_SCREEN_SHOWN flag read in onResume.
         */
        private var lockPrefs: PrefsManager? = null
        private var navController: NavController? = null
        private var drawerLayout: DrawerLayout? = null

        /**
         * Makes sure the launch intent's click_value is handled only once, on the first onResume
         * of this instance.
         */
        private var intentHandled = false
            private set

        /**
         * Set when an open method is blocked by missing storage permission. onResume needs it to
         * show the fetching sheet, and processPendingNavigation needs it to replay the
         * destination.
         */
        private var pendingNavigation = false
        /**
         * When true, a successful dashboard open shows an interstitial. processPendingNavigation
         * sets it to false just before replaying, so the replay skips the ad and the open method
         * sets it back to true.
         */
        private var skipNextNavigation = true
        /**
         * Keeps the fetching bottom sheet to at most one build per activity instance, even across
         * repeated resumes.
         */
        private var fetchSheetShown = false
        /**
         * Destination codes: photos use the literal 0, and the other screens use the constants
         * below, 1 to 5. The value is null until the first blocked open.
         */
        private var pendingDestination: Int? = null
        /**
         * Compared against the request code in onRequestPermissionsResult; no other code is
         * handled there.
         */
        private val overlayRequestCode = 1001
        private val videoDestination = 1
        private val audioDestination = 2
        private val apkDestination = 3
        private val docDestination = 4
        private val duplicatePhotoDestination = 5

    /**
     * Registered with LocalBroadcastManager for the Exit_Mapper_For_App action in onCreate and
     * unregistered in onDestroy. It turns a click_type and click_value pair into the password
     * page, an AHandler mapper action or a dashboard screen.
     */
    var exitReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both extras must be present; if either is null, the broadcast only produces the log
            // line.
            val clickType = intent.getStringExtra("click_type")
            val clickValue = intent.getStringExtra("click_value")
            Log.d(
                "EXitPageWithType",
                "Checking ExitPage On Receive.." + clickType + "  " + clickValue
            )
            // Only the exact pair Show_Password with Password opens the password page, with
            // from_splash set to false. Every other non-null pair goes to the try block.
            if (clickType != null && clickValue != null) if (clickType == "Show_Password" && clickValue == "Password") startActivity(
                Intent(this@MainActivity, PasswordPageActivity::class.java).also {
                    it.putExtra(
                        "from_splash",
                        false
                    )
                }) else try {
                Log.d(
                    "EXitPageWithType",
                    "Checking ExitPage On Mapper Calling.." + clickType + "  " + clickValue
                )
                // Only a click_type of deeplink, in any letter case, acts. The six gcm_ values go
                // to the AHandler mapper. Any other value goes to handleClickType, which ignores
                // keys it does not know.
                if (clickType.equals("deeplink", ignoreCase = true)) {
                    when (clickValue) {
                        "gcm_force_appUpdate", "gcm_shareapp", "gcm_feedback", "gcm_rateapp", "gcm_removeads", "gcm_moreapp" -> AHandler.getInstance()
                            .handleMapperAction(this@MainActivity, clickValue)

                        else -> handleClickType(clickValue)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the mapper or from navigation are printed and swallowed, so the
                // receiver never rethrows.
                println("AHandler.callingForMapper excep " + e.message)
            }

        }
    }
    /**
     * A null argument falls back to the activity intent's click_value extra; onResume relies on
     * this by passing null. For example, a launch intent carrying KEY_DASHBOARD_VIDEO logs
     * VIDEO_NOTI_CLICK and opens the videos dashboard. An unknown value only clears
     * pendingNavigation.
     */
    fun handleClickType(clickValue: String?) {
        // intent here is the activity's launch intent, read through getIntent.
        if (intent == null) return
        val finalClickValue = clickValue ?: intent.getStringExtra("click_value")

        if (finalClickValue != null) {
            // Clears any earlier blocked request first. If permission is still missing, the chosen
            // open method stores its own destination and sets the flag again, so the newest
            // request replaces the old one.
            pendingNavigation = false
            when (finalClickValue) {
                "KEY_DASHBOARD_AUDIO" -> {
                    Analytics.logEvent(this, "AUDIO_NOTI_CLICK")
                    openAudioDashboard()
                }
                "KEY_DASHBOARD_VIDEO" -> {
                    Analytics.logEvent(this, "VIDEO_NOTI_CLICK")
                    openVideosDashboard()
                }
                "KEY_DASHBOARD_PHOTO" -> {
                    Analytics.logEvent(this, "PHOTO_NOTI_CLICK")
                    openPhotosDashboard()
                }
                "KEY_DASHBOARD_DOC" -> {
                    Analytics.logEvent(this, "DOC_NOTI_CLICK")
                    openDocsDashboard()
                }
                "KEY_DASHBOARD_APK" -> {
                    Analytics.logEvent(this, "APK_NOTI_CLICK")
                    openApkDashboard()
                }
                "KEY_DASHBOARD_DUPLICATE_PHOTO" -> {
                    Analytics.logEvent(this, "DOC_DUPLICATE_PHOTO_CLICK")
                    openDuplicatePhotos()
                }
            }
        }
    }

    /**
     * Created lazily by viewModels() and scoped to this activity, so it survives configuration
     * changes. Its fetch LiveData drive the readiness flags, and its loadingViews object holds the
     * views of the fetching sheet.
     */
    val dashboardViewModel: DashboardViewModel by viewModels()

    override fun getToolbar(): Toolbar {
        // The !! throws a NullPointerException if this is called before onCreate has inflated the
        // binding.
        return binding?.appBarMain!!.contentMain.toolbar
    }

    /**
     * The four other dashboard openers follow the same pattern. Without storage permission, it
     * stores destination 3 and requests permission. With permission, it logs the event, navigates
     * to the APK fragment and then either shows the interstitial or, on a replay, restores
     * skipNextNavigation.
     */
    fun openApkDashboard() {
        if (!hasStoragePermission()) {
            pendingNavigation = true
            pendingDestination = apkDestination
            requestStoragePermission()
        } else {
            Analytics.logEvent(this, "DASHBOARD_APKS")
            navController?.navigate(R.id.nav_apk_fragment, null, null)
            // A direct user open finds the flag true and shows the ad. A replay from
            // processPendingNavigation finds it false, shows no ad and sets it back to true for
            // the next open.
            if (skipNextNavigation) {
                showInterstitialAd(this)
            } else {
                skipNextNavigation = true
            }
        }
    }

    /**
     * Same pattern as openApkDashboard, with destination code 2 and the audio fragment.
     */
    fun openAudioDashboard() {
        if (!hasStoragePermission()) {
            pendingNavigation = true
            pendingDestination = audioDestination
            requestStoragePermission()
        } else {
            Analytics.logEvent(this, "DASHBOARD_AUDIO")
            navController?.navigate(R.id.nav_audio_fragment, null, null)
            if (skipNextNavigation) {
                showInterstitialAd(this)
            } else {
                skipNextNavigation = true
            }
        }
    }


    /**
     * Same pattern as openApkDashboard, with destination code 4 and the document fragment.
     */
    fun openDocsDashboard() {
        if (!hasStoragePermission()) {
            pendingNavigation = true
            pendingDestination = docDestination
            requestStoragePermission()
        } else {
            Analytics.logEvent(this, "DASHBOARD_DOCS")
            navController?.navigate(R.id.nav_doc_fragment, null, null)
            if (skipNextNavigation) {
                showInterstitialAd(this)
            } else {
                skipNextNavigation = true
            }
        }
    }


    /**
     * Uses destination code 5 for the pending replay but starts a separate activity instead of a
     * graph destination.
     */
    fun openDuplicatePhotos() {
        if (!hasStoragePermission()) {
            pendingNavigation = true
            pendingDestination = duplicatePhotoDestination
            requestStoragePermission()
        } else {
            // This screen is started directly. There is no analytics event or interstitial here,
            // and skipNextNavigation is reset to true.
            Intent(this, DuplicatePhotoActivity::class.java).also {
                // Both extras are read by DuplicatePhotoActivity; this method only passes them on.
                it.putExtra("KEY_POSITION", 4)
                it.putExtra("KEY_SHOW_ADS", true)
                startActivity(it)
            }
            skipNextNavigation = true
        }
    }

    /**
     * Each fetch observer calls this method, so it runs once per delivered fetch result. It always
     * pushes the current flags to the view model, but it replays the stored destination only after
     * all five flags are true. For example, after four fetches arrive nothing is replayed; the
     * fifth result dismisses the progress dialog and opens the pending screen.
     */
    fun processPendingNavigation() {
        // Only four flags are passed, in this order; viewsReady does not reach the view model.
        dashboardViewModel.updateLoadingViews(permissionsReady, appLaunchReady, configReady, navReady)
        if (appLaunchReady && configReady && permissionsReady && navReady && viewsReady) {
            dismissProgressDialog()
            // pendingNavigation is cleared before the replay, so later fetch results cannot replay
            // the same destination a second time.
            if (pendingNavigation) {
                pendingNavigation = false
                // Each branch checks permission again. If permission was lost meanwhile, nothing
                // opens and the request is dropped, because pendingNavigation is already false. A
                // null or unknown destination also does nothing.
                if (pendingDestination == 0) {
                    if (hasStoragePermission()) {
                        // Setting this to false makes the following open skip its interstitial.
                        skipNextNavigation = false
                        openPhotosDashboard()
                    }
                } else if (pendingDestination == videoDestination) {
                    if (hasStoragePermission()) {
                        skipNextNavigation = false
                        openVideosDashboard()
                    }
                } else if (pendingDestination == audioDestination) {
                    if (hasStoragePermission()) {
                        skipNextNavigation = false
                        openAudioDashboard()
                    }
                } else if (pendingDestination == apkDestination) {
                    if (hasStoragePermission()) {
                        skipNextNavigation = false
                        openApkDashboard()
                    }
                } else if (pendingDestination == docDestination) {
                    if (hasStoragePermission()) {
                        skipNextNavigation = false
                        openDocsDashboard()
                    }
                } else if (pendingDestination == duplicatePhotoDestination) {
                    if (hasStoragePermission()) {
                        skipNextNavigation = false
                        openDuplicatePhotos()
                    }
                }
            }
        }
    }


    /**
     * Stores the literal 0 as its destination, which matches the first branch of
     * processPendingNavigation. Otherwise it follows the same pattern as the other openers, using
     * the image fragment.
     */
    fun openPhotosDashboard() {
        if (!hasStoragePermission()) {
            pendingNavigation = true
            pendingDestination = 0
            requestStoragePermission()
        } else {
            Analytics.logEvent(this, "DASHBOARD_PHOTO")
            navController?.navigate(R.id.nav_image_fragment, null, null)
            if (skipNextNavigation) {
                showInterstitialAd(this)
            } else {
                skipNextNavigation = true
            }
        }
    }

    /**
     * Same pattern as openApkDashboard, with destination code 1 and the video fragment.
     */
    fun openVideosDashboard() {
        if (!hasStoragePermission()) {
            pendingNavigation = true
            pendingDestination = videoDestination
            requestStoragePermission()
        } else {
            Analytics.logEvent(this, "DASHBOARD_VIDEO")
            navController?.navigate(R.id.nav_video_fragment, null, null)
            if (skipNextNavigation) {
                showInterstitialAd(this)
            } else {
                skipNextNavigation = true
            }
        }
    }

    /**
     * Runs as the UpdateCallback when no in-app update applies. In order, it stores this class
     * name, runs launch prompts and loads full ads for non-premium users, shows the update
     * dialogs, performs push registration and topic subscription, and finally schedules the
     * deep-link runnable.
     */
    override fun onUpdateUnavailable() {
        val mapper = AHandler.getInstance()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val edit = prefs.edit()
        edit.putString("DashboardName", javaClass.name)
        // commit writes synchronously, unlike apply.
        edit.commit()
        // Premium users skip all launch-count prompts and the full-ad load; the update,
        // registration and topic steps below still run.
        if (!AdConfig2.isPremiumUser(this)) {
            println(
                "CHECK CHECK 1 PRO " + AdConfig2.isProEnabled
            )
            println("CHECK CHECK 2 WEEKLY " + AdConfig2.isWeeklyEnabled)
            println("CHECK CHECK 3 MONTHLY " + AdConfig2.isMonthlyEnabled)
            println("CHECK CHECK 4 QUARTERLY " + AdConfig2.isQuarterlyEnabled)
            println("CHECK CHECK 5 HALF_YEARLY " + AdConfig2.isHalfYearEnabled)
            println("CHECK CHECK 6 YEARLY " + AdConfig2.isYearlyEnabled)
            println("here inside applaunch 02")
            // A matching launch-count prompt skips the repeating prompts below
            run launchPrompt@{
                // Within each entry, the rate count is checked first, then the exit count, then
                // the remove-ads count, and the first match in any entry ends the block. For
                // example, with launchCount 5 and an entry whose rate count is 3 and exit count is
                // 5, the CP prompt is shown.
                if (AdConfig2.launchList != null && AdConfig2.launchList.size > 0) {
                    for (iPos in 0 until AdConfig2.launchList.size) {
                        var rateCount = 0
                        var exitCount = 0
                        var fullCount = 0
                        var removeCount = 0
                        rateCount = AdUtils.toInt(AdConfig2.launchList[iPos].launchRate)
                        exitCount = AdUtils.toInt(AdConfig2.launchList[iPos].launchExit)
                        fullCount = AdUtils.toInt(AdConfig2.launchList[iPos].launchFull)
                        removeCount = AdUtils.toInt(AdConfig2.launchList[iPos].launchRemoveads)
                        println(
                            "handle launch count  " + DataHubConstant.launchCount + " " + rateCount + " " + exitCount + " " + fullCount + " " + removeCount
                        )
                        if (DataHubConstant.launchCount == rateCount) {
                            println("handle launch prompt inside 1 rate")

                            // The shared RateDialog on the mapper is created on first use and
                            // reused afterwards.
                            if (mapper.rateDialog == null) {
                                mapper.rateDialog = RateDialog()
                            }
                            val enableLikeButton = false
                            mapper.rateDialog.showRateDialog(enableLikeButton, this)
                            return@launchPrompt
                        } else if (DataHubConstant.launchCount == exitCount) {
                            println("handle launch prompt ding check inside 2 cp start")
                            mapper.showCpPrompt(this)
                            return@launchPrompt
                        } else if (DataHubConstant.launchCount == removeCount) {
                            println("handle launch prompt inside 4 removeads")
                            mapper.showRemoveAdsPrompt(this, "v2CallonAppLaunch")
                            return@launchPrompt
                        }
                    }
                }
                println(
                    "handle launch prompt repease " + DataHubConstant.launchCount + " " + AdConfig2.fullAdsRepeat + "  " + AdConfig2.exitRepeat + "  " + AdConfig2.rateRepeat
                )
                // Each repeat value is used only if it is non-null, non-empty and converts to a
                // non-zero number, which also keeps the modulo away from zero. The order of
                // priority is exit, then rate, then remove ads, and at most one prompt is shown.
                // For example, with launchCount 6, exitRepeat "4" and rateRepeat "3", 6 % 4 is 2,
                // so the exit prompt is skipped, and 6 % 3 is 0, so the rate dialog is shown.
                if (AdConfig2.exitRepeat != null && !AdConfig2.exitRepeat.equals(
                        "",
                        ignoreCase = true
                    ) && AdUtils.toInt(AdConfig2.exitRepeat) != 0 && DataHubConstant.launchCount % AdUtils.toInt(AdConfig2.exitRepeat) == 0
                ) {
                    println("handle launch prompt inside 12 cp exit")
                    mapper.showCpPrompt(this)
                } else if (AdConfig2.rateRepeat != null && !AdConfig2.rateRepeat.equals(
                        "",
                        ignoreCase = true
                    ) && AdUtils.toInt(AdConfig2.rateRepeat) != 0 && DataHubConstant.launchCount % AdUtils.toInt(AdConfig2.rateRepeat) == 0
                ) {
                    println("handle launch prompt inside 11 rate")
                    if (mapper.rateDialog == null) {
                        mapper.rateDialog = RateDialog()
                    }
                    mapper.rateDialog.showRateDialog(false, this)
                } else if (AdConfig2.removeAdsRepeat != null && !AdConfig2.removeAdsRepeat.equals(
                        "",
                        ignoreCase = true
                    ) && AdUtils.toInt(AdConfig2.removeAdsRepeat) != 0 && DataHubConstant.launchCount % AdUtils.toInt(AdConfig2.removeAdsRepeat) == 0
                ) {
                    println("handle launch prompt inside 14 removeads")
                    mapper.showRemoveAdsPrompt(this, "v2CallonAppLaunch")
                }
            }
            println("BBB AHandler.onFullAdLoaded111..." + AdConfig2.isPremiumUser(this))
            if (!AdConfig2.isPremiumUser(this)) {
                // A mutable int box starting at 0 is passed to loadFullAds.
                val holder = Ref.IntRef()
                holder.element = 0
                mapper.loadFullAds(this, holder)
            }
        }
        // Both update checks below read rateDialog, and for premium users the prompt block above
        // never created it.
        if (mapper.rateDialog == null) {
            mapper.rateDialog = RateDialog()
        }
        val ratePrompt = mapper.rateDialog
        // For updateType "1", the update dialog appears on every launch where the installed
        // version differs from updateVersion, with the third argument set to true. Exceptions from
        // this check are printed and ignored.
        try {
            if (ratePrompt != null) {
                if (AdConfig2.updateType == "1") {
                    if (ratePrompt.getAppVersion(this) != AdConfig2.updateVersion) {
                        ratePrompt.showUpdateDialog(this, AdConfig2.updateMessage, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ratePrompt1 = mapper.rateDialog
        println("checking " + AdConfig2.updateType)
        // For updateType "2", the version must differ and launchCount must be divisible by 3, for
        // example on launches 3, 6 and 9, and the dialog gets false as its third argument. This
        // check is outside the try block, so its exceptions propagate.
        if (AdConfig2.updateType == "2") {
            if (ratePrompt1.getAppVersion(this) != AdConfig2.updateVersion) {
                if (DataHubConstant.launchCount % 3 == 0) {
                    ratePrompt1.showUpdateDialog(this, AdConfig2.updateMessage, false)
                }
            }
        }
        // EngineState supplies the context, the preferences and the topic lists used by the push
        // registration and topic steps below.
        val handler2 = EngineState(this)
        println("353 Logs >> 00")
        val context = handler2.context
        val sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedpreferences.edit()
        var createNewTopics = false
        // createNewTopics is false only when the app version, OS version, device name and SIM
        // country all match their stored values, ignoring case, and key_reg_app_3 equals the
        // literal string. Any mismatch makes it true. Missing values default to 0 or a single
        // space, so a first run does not match.
        if (DeviceInfo.getAppVersion(context)
                .equals(
                    sharedpreferences.getInt("key_app_version_3", 0).toString(),
                    ignoreCase = true
                )
            && DeviceInfo.getOsVersion().equals(
                sharedpreferences.getString("key_android_version_3", " "),
                ignoreCase = true
            )
            && DeviceInfo.getDeviceName().equals(
                sharedpreferences.getString("key_device_name_3", " "),
                ignoreCase = true
            )
            && (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.equals(
                sharedpreferences.getString("key_country_3", " "),
                ignoreCase = true
            )
        ) {
            createNewTopics = !"v5valculatorvault".equals(
                sharedpreferences.getString("key_reg_app_3", " "),
                ignoreCase = true
            )
        } else {
            createNewTopics = true
        }
        // The registration request is sent when createNewTopics is true, when the registration
        // flag is unset, or when the stored real id is anything other than NA.
        if (createNewTopics || !handler2.prefs.sharedPreferences.getBoolean(
                "_gcm_registration_3",
                false
            ) || !handler2.prefs.sharedPreferences.getString("_real_gcm_id_3", "NA")
                .equals("NA", ignoreCase = true)
        ) {
            println("353 Logs >> 01")
            val requestParams = RequestParams()
            val adClient =
                AdApiClient(handler2.context, GcmResponseCallback(handler2), 2)
            // The stored id, or NA when none is stored, goes into the request as its regId.
            adClient.requester.regId =
                handler2.prefs.sharedPreferences.getString(
                    "_real_gcm_id_3",
                    "NA"
                )
            // The request is sent only when the network is connected. The log line after it prints
            // either way.
            if (adClient.isNetworkConnected()) {
                adClient.requester.request(
                    adClient.gcmRequestUrl,
                    requestParams,
                    adClient.adType
                )
            }
            println("EngineHandler.doGCMRequest already register")
        }
        // Topic work runs when the current app version differs from the stored version topic, or
        // when _register_all_topics is not yet set.
        if (!DeviceInfo.getAppVersion(handler2.context)
                .equals(handler2.prefs.getVersionTopic().toString(), ignoreCase = true)
            || !handler2.prefs.sharedPreferences.getBoolean(
                "_register_all_topics",
                false
            )
        ) {
            val topicContext = handler2.context
            // An empty SIM country ISO gives the topic C_ with nothing after it.
            val country =
                "C_" + (topicContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
            handler2.versionTopic =
                "AV_" + DeviceInfo.getAppVersion(topicContext)
            val androidVersion = "OS_" + DeviceInfo.getOsVersion()
            val deviceName = "DV_" + DeviceInfo.getDeviceName()
            var deviceLocalTime =
                "DT_" + DeviceInfo.getDeviceDate()
            // The month topic is DT_ followed by an abbreviated month and a four-digit year. It is
            // formatted in the America/Los_Angeles time zone, not in the device's own zone.
            val monthTopic = "DT_" + SimpleDateFormat("MMM-yyyy").also {
                it.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
            }.format(Calendar.getInstance().time)
            val timeStamp = DeviceInfo.getDeviceDate()
            var isValid = 0
            // A blank device date counts as valid and keeps the DT_ topic built from it. A
            // non-blank date must strictly parse as dd-MMM-yyyy, because lenient is false.
            // Otherwise it is replaced with the current date formatted in that same pattern.
            if (!timeStamp.trim { it <= ' ' }.isEmpty()) {
                val sdf = SimpleDateFormat("dd-MMM-yyyy")
                sdf.isLenient = false
                isValid = try {
                    sdf.parse(timeStamp)
                    println("validateJavaDate $timeStamp is valid date format")
                    1
                } catch (e: ParseException) {
                    println("validateJavaDate $timeStamp is Invalid Date format")
                    0
                }
            } else {
                isValid = 1
            }
            if (isValid == 0) {
                val calendar = Calendar.getInstance(Locale.ENGLISH)
                calendar.timeInMillis = System.currentTimeMillis()
                deviceLocalTime = "DT_" + DateFormat.format("dd-MMM-yyyy", calendar).toString()
                println("EngineHandler.createTopics not valid $deviceLocalTime")
            }
            // Seven topics in a fixed order: all, country, app version, OS version, device name,
            // device date and month.
            handler2.topics = ArrayList()
            handler2.topics.add("all")
            handler2.topics.add(country)
            handler2.topics.add(handler2.versionTopic)
            handler2.topics.add(androidVersion)
            handler2.topics.add(deviceName)
            handler2.topics.add(deviceLocalTime)
            handler2.topics.add(monthTopic)
            handler2.subscribedTopics = ArrayList()
            println(
                "EngineHandler.createTopics " + handler2.prefs.sharedPreferences.getBoolean(
                    "allsubscribeTopic",
                    false
                )
            )
            println(
                "EngineHandler.createTopics topic ver " + handler2.versionTopic + " " + handler2.prefs.getVersionTopic()
            )
            // Three cases. If the all-topics flag was never set, it subscribes to every topic. If
            // it was set but the version topic changed, it swaps only the version topic. Otherwise
            // it calls registerTopics when _register_all_topics is still false.
            if (!handler2.prefs.sharedPreferences.getBoolean(
                    "allsubscribeTopic",
                    false
                )
            ) {
                var iTemp = 0
                while (iTemp < handler2.topics.size) {
                    val subscribe_topic =
                        handler2.topics[iTemp] as String
                    // A failure on one topic is printed, and the loop goes on to the next topic.
                    try {
                        val fm = FirebaseMessaging.getInstance()
                        fm.subscribeToTopic(subscribe_topic)
                            .addOnCompleteListener(
                                TopicSubscribeCallback(
                                    handler2,
                                    subscribe_topic
                                )
                            )
                    } catch (e: Exception) {
                        println("Subscribed to $subscribe_topic topic failed " + e.message)
                    }
                    iTemp++
                }
            } else if (!handler2.versionTopic.equals(handler2.prefs.getVersionTopic(), ignoreCase = true)) {
                val iunsubscribetopic = handler2.prefs.getVersionTopic()
                val createTopicsubscribe = handler2.versionTopic
                // The old version topic is unsubscribed and the new one subscribed; each call has
                // its own completion callback, and the two calls do not wait for each other.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(iunsubscribetopic).addOnCompleteListener(
                    TopicUnsubscribeCallback(
                        handler2,
                        iunsubscribetopic
                    )
                )
                FirebaseMessaging.getInstance().subscribeToTopic(createTopicsubscribe).addOnCompleteListener(
                    TopicCreateCallback(
                        handler2,
                        createTopicsubscribe
                    )
                )
            } else {
                println("EngineHandler.createTopics hi alexxx ")
                if (!handler2.prefs.sharedPreferences.getBoolean(
                        "_register_all_topics",
                        false
                    )
                ) {
                    handler2.registerTopics(handler2.topics)
                }
            }
        }
        // The no-argument Handler uses the current thread's looper, so DeepLinkRunnable runs on
        // this thread after 2000 ms.
        Handler().postDelayed(DeepLinkRunnable(mapper, this), 2000)
    }

    /**
     * After the permission is granted, it opens the language screen and shows an interstitial.
     */
    override fun onPermissionGranted() {
        navController?.navigate(R.id.nav_language, null, null)
        showInterstitialAd(this)
    }

    /**
     * When the permission is denied, it opens ChangePasswordActivity and asks AHandler to show
     * full ads with false.
     */
    override fun onPermissionDenied() {
        startActivity(Intent(this, ChangePasswordActivity::class.java))
        AHandler.getInstance().showFullAds(this, false)
    }

    override fun onClick(view: View?) {
        when(view?.id) {

        }
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated before anything reads the toolbar or the navigation host
        // below.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        lockPrefs = PrefsManager(this@MainActivity)
        // The stored language is applied only when a position is stored.
        val selectedLangPos: Int? = lockPrefs?.selectedLangPos
        if (selectedLangPos != null) {
            setAppLanguage(this, selectedLangPos)
        }
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(exitReceiver, IntentFilter("Exit_Mapper_For_App"))

        dashboardViewModel.isManageStoragePermission
        // observe(this) ties each observer to the activity lifecycle, so results arrive only while
        // the activity is at least started. The hidden-list observer sets no flag and only re-runs
        // the check.
        dashboardViewModel.imageListFetched.observe(this) {
            appLaunchReady = true
            processPendingNavigation()
        }
        dashboardViewModel.videoListFetched.observe(this) {
            configReady = true
            processPendingNavigation()
        }
        dashboardViewModel.audioListFetched.observe(this) {
            navReady = true
            processPendingNavigation()
        }
        dashboardViewModel.docListFetched.observe(this) {
            permissionsReady = true
            processPendingNavigation()
        }
        dashboardViewModel.apkListFetched.observe(this) {
            viewsReady = true
            processPendingNavigation()
        }
        dashboardViewModel.hiddenListFetched.observe(this) {
            processPendingNavigation()
        }

        // The action bar must be set before setupActionBarWithNavController, which drives the
        // title and up button through it.
        setSupportActionBar(binding?.appBarMain?.contentMain?.toolbar)
        binding?.appBarMain?.contentMain?.rlSelectAll?.visibility = View.GONE

        Log.d("push noti>>", "noti>>>00")
        // The binding root is the DrawerLayout. It is given to AppBarConfiguration, so the
        // dashboard, as the only top-level destination, shows the drawer button instead of an up
        // arrow.
        drawerLayout = binding?.root
        // The cast throws if the layout has no NavHostFragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.navController
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top-level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_dashboard
            ),
            drawerLayout
        )
        appBarConfiguration?.let { config -> navController?.let { setupActionBarWithNavController(it, config) } }
        // Rebuilds the options menu on every destination change, so each screen gets its own menu
        // state.
        navController?.addOnDestinationChangedListener { _, _, _ ->
            invalidateOptionsMenu()
        }

        // Sets up the Play Core in-app update check. Both result listeners receive this activity
        // as the UpdateCallback, and the install-state listener is attached before the info task
        // can finish.
        val updateManager = InAppUpdateManager(this)
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        updateManager.appUpdateManager = appUpdateManager
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        updateManager.installStateListener = InstallStateListener(updateManager)
        appUpdateInfo.addOnSuccessListener(UpdateSuccessListener(updateManager, this))
            .addOnFailureListener(UpdateFailureListener(updateManager, this))

        // The more-options button is routed through ClickDispatcher, and the AHandler header
        // banner is added to the ad container.
        binding?.appBarMain?.contentMain?.menuMoreOption?.setOnClickListener(ClickDispatcher(this))
        binding?.appBarMain?.contentMain?.adsbanner?.addView(AHandler.getInstance().getBannerHeader(this))
    }

    /**
     * Nothing happens here when an update is available.
     */
    override fun onUpdateAvailable() {}

    override fun onDestroy() {
        try {
            // Any exception from unregistering is ignored, so super.onDestroy always runs.
            LocalBroadcastManager.getInstance(this@MainActivity).unregisterReceiver(exitReceiver)
        } catch (ex: Exception) {
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the overlay request code is handled. On API 23 and above the real overlay
        // permission is checked; below 23 it counts as granted.
        if (requestCode == overlayRequestCode) {
            var allGranted = true
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    allGranted = false
                }
            }

            if (!allGranted) {
                // Overlay permission is missing: explain it to the user
                val alertBox = AlertDialog.Builder(this)
                alertBox.setTitle(resources.getString(R.string.overlay_permission))
                alertBox.setMessage(resources.getString(R.string.overlay_permission_subtext))
                    .setCancelable(false)
                    .setPositiveButton(
                        resources.getString(R.string.ok),
                        MultiClickListener(this))
                    .setNegativeButton(
                        resources.getString(R.string.cancel)
                    ) { dialog, _ -> dialog.cancel() }
                val alert11 = alertBox.create()
                alert11.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("password page", "MainActivity >><<")
        // If lockPrefs or its prefs is null, the comparison is not false, so the else branch runs
        // and its let does nothing. When the password page is shown, the one-shot AdUtils flag is
        // always cleared first. PREF_SHOW_PASSWORD then decides whether the page opens.
        if (lockPrefs?.prefs?.getBoolean("KEY_LOCK_SCREEN_SHOWN", false) == false) {
            if (AdUtils.showPasswordOnResume) {
                AdUtils.showPasswordOnResume = false
                if (PrefsHelper.getBoolean(this, "PREF_SHOW_PASSWORD", false)) {
                    val intent = Intent(this, PasswordPageActivity::class.java)
                    intent.putExtra("from_splash", false)
                    startActivity(intent)
                }
            }
        }else{
            // A true KEY_LOCK_SCREEN_SHOWN is reset here, so the next resume checks for the
            // password page again.
            lockPrefs?.let {
                // The !! throws if the editor is null.
                it.editor!!.putBoolean("KEY_LOCK_SCREEN_SHOWN", false)
                it.editor!!.apply()
            }
        }

        // Runs when a dashboard open was blocked, the sheet has not been shown yet and permission
        // is now granted, for example on returning from the permission screen. The sheet's
        // progress and check views are stored in loadingViews so that updateLoadingViews can
        // update them. The cancel button gets index 0 and the OK button index 1.
        if (pendingNavigation && !fetchSheetShown && hasStoragePermission()) {
            fetchSheetShown = true
            val fetchingPrompt = dashboardViewModel.loadingViews
            val sheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            fetchingPrompt.dialog = sheetDialog
            sheetDialog.setContentView(R.layout.fetching_prompt)
            fetchingPrompt.dialog?.setCanceledOnTouchOutside(false)
            fetchingPrompt.dialog?.setCancelable(false)
            val cancelView = fetchingPrompt.dialog?.findViewById<TextView>(R.id.tv_cancel)
            val okView = fetchingPrompt.dialog?.findViewById<TextView>(R.id.tv_ok)
            fetchingPrompt.photosProgress = fetchingPrompt.dialog?.findViewById<ProgressBar>(R.id.photos_progress)
            fetchingPrompt.photosChecked = fetchingPrompt.dialog?.findViewById<ImageView>(R.id.iv_photos_checked)
            fetchingPrompt.videosProgress = fetchingPrompt.dialog?.findViewById<ProgressBar>(R.id.videos_progress)
            fetchingPrompt.videosChecked = fetchingPrompt.dialog?.findViewById<ImageView>(R.id.iv_videos_checked)
            fetchingPrompt.audiosProgress = fetchingPrompt.dialog?.findViewById<ProgressBar>(R.id.audios_progress)
            fetchingPrompt.audiosChecked = fetchingPrompt.dialog?.findViewById<ImageView>(R.id.iv_audios_checked)
            fetchingPrompt.docsProgress = fetchingPrompt.dialog?.findViewById<ProgressBar>(R.id.docs_progress)
            fetchingPrompt.docsChecked = fetchingPrompt.dialog?.findViewById<ImageView>(R.id.iv_docs_checked)
            val cardView = fetchingPrompt.dialog?.findViewById<CardView>(R.id.cardView)
            cardView?.setBackgroundResource(R.drawable.sheet_dialog_bg)
            cancelView?.setOnClickListener(FetchingPromptClickListener(fetchingPrompt, 0))
            okView?.setOnClickListener(FetchingPromptClickListener(fetchingPrompt, 1))
            fetchingPrompt.dialog?.show()
            // These five fetches feed the five readiness flags. The hidden list is not fetched
            // here.
            dashboardViewModel.fetchImagesList()
            dashboardViewModel.fetchVideosList()
            dashboardViewModel.fetchAudioList()
            dashboardViewModel.fetchDocList()
            dashboardViewModel.fetchApkList()
        }

        // Only the first resume handles the launch intent; intentHandled stays true for the life
        // of this instance.
        if (!intentHandled) {
            intentHandled = true
            handleClickType(null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The value is the result of navigateUp. It is false when either the app bar configuration
        // or the nav controller is null, and in that case super.onSupportNavigateUp is tried
        // instead.
        val drawerLayout = appBarConfiguration?.let { appBarConfiguration ->
            val navController = navController
            if (navController != null) {
                navController.navigateUp(appBarConfiguration)
            } else {
                false
            }
        } ?: false

        return if (drawerLayout || super.onSupportNavigateUp()) {
            // Navigating up was handled.
            true
        } else {
            false
        }
    }
}
