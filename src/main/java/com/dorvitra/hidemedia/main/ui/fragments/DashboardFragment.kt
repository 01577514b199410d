/*
 * Dashboard screen that builds its view binding by hand, shows storage and file counts from an
 * activity-scoped view model, and handles tile clicks and the back-press exit flow. In
 * onViewCreated the binding is built first, then a local broadcast receiver is registered, the
 * adapter view types are rebuilt, and observers are attached before the view model's load calls
 * run. Observers and click handlers are shared classes told apart by an integer tag, with this
 * fragment passed in. onDestroyView clears the binding and unregisters the receiver, so later
 * callbacks that go through binding?. do nothing.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import app.adapter.DashboardAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.kingfisher.easyviewindicator.RecyclerViewIndicator
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel
import app.ads.config.AdConfig2
import databinding.FragmentDashboardBinding
import engine.app.adshandler.AHandler
import engine.app.exitapp.ExitAdsActivity
import engine.app.exitapp.ExitAdsType2Activity
import listener.RefreshListener
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.ui.DashboardClickListener
import app.ui.DashboardObserver
import app.ui.PromptFragment
import app.ui.ViewClickHandler
import ads2.AdUtils

class DashboardFragment : PromptFragment(LayoutIds.fragment_dashboard), RefreshListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?. so calls
     * outside the view's lifetime do nothing instead of throwing.
     */
    @JvmField var binding: FragmentDashboardBinding? = null
    /**
     * These public data fields are never assigned in this file; of them, only storageCounts is
     * read here, by updateCountViews.
     */
    @JvmField var hiddenFileCounts: List<Int>? = null
    @JvmField var storageCounts: List<Int>? = null
    @JvmField var hiddenFileNames: List<String>? = null
    @JvmField var hiddenFolderNames: List<String>? = null
    @JvmField var freeStorageBytes: Long? = null
    @JvmField var totalStorageBytes: Long? = null
    @JvmField var freeStorageText: String? = null
    @JvmField var totalStorageText: String? = null
    @JvmField var adapter: DashboardAdapter? = null
    /**
     * Scoped to the host activity, so the same instance and its LiveData values outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Rebuilt on every onViewCreated, so it always starts with the card entry and holds the ads
     * entry only when ads apply.
     */
    @JvmField var viewTypes: ArrayList<String>? = ArrayList()
    /**
     * With the Dashboard_indicator extra set to true, it reattaches the page indicator to the
     * RecyclerView; any other broadcast on the filter only refreshes the adapter.
     */
    val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra defaults to false, so a broadcast without it takes the notify
            // branch.
            if (intent.getBooleanExtra("Dashboard_indicator", false)) {
                binding?.let { it.circleIndicator.setRecyclerView(it.rvDash) }
            } else {
                // adapter is not assigned in this file; while it is null this branch does nothing.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * If no activity is attached this does nothing; an attached activity that is not a
     * MainActivity makes the cast throw ClassCastException.
     */
    override fun onRefresh() {
        val activity = activity as MainActivity?
        activity?.openDuplicatePhotos()
    }

    /**
     * Returns the host's hasStoragePermission() result, or null when the fragment is detached.
     */
    val isMainActivityPremium: Boolean?
        get() {
            val activity: BaseActivity? = activity as MainActivity?
            return activity?.hasStoragePermission()
        }

    /**
     * Indexes 0 to 4 map to photos, videos, audios, docs and apks, so storageCounts needs at least
     * five entries or get throws; if storageCounts is null, each view shows the text "null".
     */
    fun updateCountViews() {
        binding?.tvTotalPhotos?.text = storageCounts?.get(0).toString()
        binding?.tvTotalVideos?.text = storageCounts?.get(1).toString()
        binding?.tvTotalAudios?.text = storageCounts?.get(2).toString()
        binding?.tvTotalDocs?.text = storageCounts?.get(3).toString()
        binding?.tvTotalApks?.text = storageCounts?.get(4).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into options-menu callbacks from the host activity.
        setHasOptionsMenu(true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped before unregistering, so a broadcast that still arrives finds
        // binding null and skips the indicator branch.
        binding = null
        // Any exception from unregistering is ignored so teardown still finishes.
        try {
            activity?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(updateReceiver)
            }
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view of the layout is required; the first missing one is reported by its resource name.
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        val circleIndicator = requireChild(IdResources.circleIndicator) as RecyclerViewIndicator
        val divider = requireChild(IdResources.divider)
        val ivMore = requireChild(IdResources.iv_more) as AppCompatImageView
        val llApk = requireChild(IdResources.ll_apk) as LinearLayout
        val llAudio = requireChild(IdResources.ll_audio) as LinearLayout
        val llDoc = requireChild(IdResources.ll_doc) as LinearLayout
        val llHideNewItems = requireChild(IdResources.llHideNewItems) as LinearLayout
        val llMore = requireChild(IdResources.ll_more) as LinearLayout
        val llPhoto = requireChild(IdResources.ll_photo) as LinearLayout
        val llVideo = requireChild(IdResources.ll_video) as LinearLayout
        val rlAdditional = requireChild(IdResources.rl_additional) as RelativeLayout
        val rlApks = requireChild(IdResources.rl_apks) as RelativeLayout
        val rlAudios = requireChild(IdResources.rl_audios) as RelativeLayout
        val rlDocs = requireChild(IdResources.rl_docs) as RelativeLayout
        val rlImages = requireChild(IdResources.rl_images) as RelativeLayout
        val rlMoreApps = requireChild(IdResources.rlMoreApps) as LinearLayout
        val rlStorageInfo = requireChild(IdResources.rlStorageInfo) as RelativeLayout
        val rlVideos = requireChild(IdResources.rl_videos) as RelativeLayout
        val rvDash = requireChild(IdResources.rv_dash) as RecyclerView
        val trymoreAnim = requireChild(IdResources.trymoreAnim) as LottieAnimationView
        val tvMore = requireChild(IdResources.tv_more) as TextView
        val tvTotalApks = requireChild(IdResources.tv_total_apks) as TextView
        val tvTotalAudios = requireChild(IdResources.tv_total_audios) as TextView
        val tvTotalDocs = requireChild(IdResources.tv_total_docs) as TextView
        val tvTotalPhotos = requireChild(IdResources.tv_total_photos) as TextView
        val tvTotalVideos = requireChild(IdResources.tv_total_videos) as TextView
        val txtTryMore = requireChild(IdResources.txtTryMore) as TextView
        val v1Center = requireChild(IdResources.v1_center)
        val v2Center = requireChild(IdResources.v2_center)
        val v3Center = requireChild(IdResources.v3_center)
        // Arguments are positional and must follow FragmentDashboardBinding's constructor order;
        // casting the root to RelativeLayout throws if the layout root is another type.
        binding = FragmentDashboardBinding(
            view as RelativeLayout,
            circleIndicator, divider, ivMore, llApk,
            llAudio, llDoc, llHideNewItems, llMore,
            llPhoto, llVideo, rlAdditional, rlApks,
            rlAudios, rlDocs, rlImages, rlMoreApps,
            rlStorageInfo, rlVideos, rvDash, trymoreAnim, tvMore,
            tvTotalApks, tvTotalAudios, tvTotalDocs, tvTotalPhotos, tvTotalVideos,
            txtTryMore, v1Center, v2Center, v3Center
        )
        // Registration is paired with the unregister in onDestroyView; if no activity is attached
        // here, the receiver is never registered.
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                updateReceiver,
                IntentFilter("Duplicate_Photo_Size_Update")
            )
        }
        // Clearing first stops a re-created view from adding duplicate entries.
        viewTypes?.clear()
        viewTypes?.add("TYPE_VIEW_CARD")
        // Ads entry only when the user is not premium and AdUtils allows ads; otherwise the list
        // holds just the card type.
        if (!AdConfig2.isPremiumUser(activity) && AdUtils.canShowAds(activity)) {
            viewTypes?.add("TYPE_VIEW_ADS")
        }
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed; the tags 0 to 7 each appear once, one per LiveData.
        viewModel.getFreeStorage().observe(viewLifecycleOwner, DashboardObserver(this, 4))
        viewModel.freeStorageInGB.observe(viewLifecycleOwner, DashboardObserver(this, 5))
        viewModel.usedStorageInGB.observe(viewLifecycleOwner, DashboardObserver(this, 2))
        viewModel.usedStorage.observe(viewLifecycleOwner, DashboardObserver(this, 3))
        viewModel.totalFileList.observe(viewLifecycleOwner, DashboardObserver(this, 1))
        viewModel.hiddenFileList.observe(viewLifecycleOwner, DashboardObserver(this, 6))
        viewModel.totalFileSizeList.observe(viewLifecycleOwner, DashboardObserver(this, 7))
        viewModel.hiddenFileSizeList.observe(viewLifecycleOwner, DashboardObserver(this, 0))
        // The load calls come after the observers are attached, so the results they post reach
        // observers that are already registered.
        viewModel.getFreeStoragePercentage()
        viewModel.loadTotalFilesList()
        viewModel.getHiddenFilesList()
        viewModel.loadTotalFileSizeList()
        viewModel.getHiddenFileSizeList()
        (activity as MainActivity).getToolbar().setNavigationOnClickListener(
            ViewClickHandler(this, 0)
        )
        // Bound to viewLifecycleOwner and created enabled, so it takes over back presses only
        // while this view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A null activity skips the whole block, so the back press is consumed with no
                    // action.
                    val activity = activity as MainActivity?
                    if (activity != null) {
                        val inst = AHandler.getInstance()
                        val coordinatorLayout =
                            activity.activityMainBinding?.appBarMain?.coordinatorLayout
                        Log.d(
                            "Ahandler",
                            "Test v2ManageAppExit.." + AdConfig2.exitPageType
                        )
                        // Premium users always get showExitAd, whatever the configured exit page
                        // type.
                        if (AdConfig2.isPremiumUser(activity)) inst.showExitAd(
                            activity,
                            coordinatorLayout
                        ) else {
                            val exit_page_type: String? =
                                AdConfig2.exitPageType
                            // A null or empty exit type falls back to showExitAd.
                            if (exit_page_type == null || exit_page_type.isEmpty()) {
                                inst.showExitAd(activity, coordinatorLayout)
                            } else {
                                when (exit_page_type) {
                                    "exit_type_2", "exit_type_3", "exit_type_4", "exit_type_5", "exit_type_6" -> {
                                        // exit_type_2 and exit_type_3 open ExitAdsType2Activity,
                                        // and exit_type_4 to exit_type_6 open ExitAdsActivity;
                                        // both pass the type as the ExitPageType extra, e.g.
                                        // exit_type_5 opens ExitAdsActivity with ExitPageType set
                                        // to exit_type_5.
                                        if (exit_page_type == "exit_type_2" || exit_page_type == "exit_type_3") {
                                            activity.startActivity(
                                                Intent(
                                                    activity,
                                                    ExitAdsType2Activity::class.java
                                                )
                                                    .putExtra(
                                                        "ExitPageType",
                                                        exit_page_type
                                                    )
                                            )
                                        } else {
                                            activity.startActivity(
                                                Intent(
                                                    activity,
                                                    ExitAdsActivity::class.java
                                                )
                                                    .putExtra(
                                                        "ExitPageType",
                                                        exit_page_type
                                                    )
                                            )
                                        }
                                    }

                                    "exit_type_1" -> inst.showExitAd(
                                        activity,
                                        coordinatorLayout
                                    )

                                    else -> inst.showExitAd(activity, coordinatorLayout)
                                }
                            }
                        }
                    }
                }
            })
        // A non-empty trialItems list shows both the try-more label and its animation; an empty
        // one hides both with GONE so they take no space.
        if (AdConfig2.trialItems.size > 0) {
            binding?.txtTryMore?.visibility = View.VISIBLE
            binding?.trymoreAnim?.visibility = View.VISIBLE
        } else {
            binding?.txtTryMore?.visibility = View.GONE
            binding?.trymoreAnim?.visibility = View.GONE
        }

        // Tiles use ViewClickHandler tags 1 to 7 (tag 0 is the toolbar navigation), while
        // rlAdditional uses the shared DashboardClickListener.INSTANCE.
        binding?.rlMoreApps?.setOnClickListener(ViewClickHandler(this, 1))
        binding?.rlImages?.setOnClickListener(ViewClickHandler(this, 2))
        binding?.rlVideos?.setOnClickListener(ViewClickHandler(this, 3))
        binding?.rlAudios?.setOnClickListener(ViewClickHandler(this, 4))
        binding?.rlDocs?.setOnClickListener(ViewClickHandler(this, 5))
        binding?.rlApks?.setOnClickListener(ViewClickHandler(this, 6))
        binding?.llMore?.setOnClickListener(ViewClickHandler(this, 7))
        binding?.rlAdditional?.setOnClickListener(DashboardClickListener.INSTANCE)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
