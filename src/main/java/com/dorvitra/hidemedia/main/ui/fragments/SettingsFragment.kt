/*
 * Builds the settings screen, mirrors stored lock preferences onto its switches, and routes taps
 * on six views and on the toolbar's navigation button to SettingsClickListener instances numbered
 * 0 to 6. onViewCreated binds the views, creates the PrefsManager and decides whether the
 * fingerprint row is shown. onResume then re-reads the pin lock, fingerprint lock and
 * show-password flags each time the screen comes to the front. Because onViewCreated runs before
 * onResume, the switches show saved state on first display. As an ActionCallback, onError clears
 * the fingerprint switch and onComplete opens the password type screen.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import app.callbacks.ActionCallback
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.lockscreen.activity.SetPasswordTypeActivity
import databinding.SettingsBinding
import app.prefs.PrefsHelper
import app.prefs.PrefsManager
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.ui.PromptFragment
import app.ui.SettingsClickListener

class SettingsFragment : PromptFragment(LayoutIds.fragment_settings), ActionCallback {

    var binding: SettingsBinding? = null
    /**
     * Stays null if the fragment had no activity during onViewCreated; the reads in onResume then
     * fall back to false.
     */
    var preferences: PrefsManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declares that this fragment takes part in the options menu, so the host calls its menu
        // callbacks.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Comparing with true turns a null PrefsManager or prefs into false. For example, with no
        // PrefsManager the switch shows unchecked instead of throwing.
        binding?.scLock?.isChecked = preferences?.prefs?.getBoolean("KEY_PIN_LOCK_SC", false) == true
        binding?.scFingerprint?.isChecked =
            preferences?.prefs?.getBoolean("KEY_FINGER_LOCK_SC", false) == true

        // The change-password row is visible only while PREF_SHOW_PASSWORD is stored as true.
        // Checking on every resume picks up a change made on another screen.
        if (PrefsHelper.getBoolean(activity, "PREF_SHOW_PASSWORD", false)) {
            binding?.changePassword?.visibility = View.VISIBLE
        }else{
            binding?.changePassword?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view and fails with its resource name when the layout lacks it
        fun findRequiredView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById<View>(view, id)
            return found
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // The root plus seventeen child views. A missing child id throws before preferences or
        // listeners are set up.
        binding = SettingsBinding(
            view as LinearLayout,
            findRequiredView(IdResources.change_password) as LinearLayout,
            findRequiredView(IdResources.cod_setting_button) as Button,
            findRequiredView(IdResources.cod_setting_icon) as AppCompatImageView,
            findRequiredView(IdResources.cod_settings) as LinearLayout,
            findRequiredView(IdResources.iv_fingerprint) as AppCompatImageView,
            findRequiredView(IdResources.iv_language) as AppCompatImageView,
            findRequiredView(IdResources.iv_lock) as AppCompatImageView,
            findRequiredView(IdResources.iv_pattern) as AppCompatImageView,
            findRequiredView(IdResources.iv_reset) as AppCompatImageView,
            findRequiredView(IdResources.ll_change_lang) as LinearLayout,
            findRequiredView(IdResources.ll_finger) as LinearLayout,
            findRequiredView(IdResources.ll_reset_recovery) as LinearLayout,
            findRequiredView(IdResources.sc_fingerprint) as SwitchCompat,
            findRequiredView(IdResources.sc_lock) as SwitchCompat,
            findRequiredView(IdResources.top_view),
            findRequiredView(IdResources.tv_fingerprint_heding) as TextView,
            findRequiredView(IdResources.tv_selected_lang) as TextView
        )

        preferences = activity?.let { PrefsManager(it) }

        // FingerprintManager exists only from API 23, so on older devices the row keeps whatever
        // visibility the layout declares.
        if (Build.VERSION.SDK_INT >= 23) {
            val fingerprintManager =
                context?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

            if (fingerprintManager?.isHardwareDetected == true) {
                // Device support fingerprint
                binding?.llFinger?.visibility = View.VISIBLE
            } else {
                binding?.llFinger?.visibility = View.GONE
            }
        }

        // Each control gets its own listener instance that differs only in its integer argument.
        binding?.llChangeLang?.setOnClickListener(SettingsClickListener(this, 0))
        binding?.scLock?.setOnClickListener(SettingsClickListener(this, 1))
        binding?.scFingerprint?.setOnClickListener(SettingsClickListener(this, 2))
        binding?.llResetRecovery?.setOnClickListener(SettingsClickListener(this, 3))
        binding?.codSettingButton?.setOnClickListener(SettingsClickListener(this, 4))
        binding?.changePassword?.setOnClickListener(SettingsClickListener(this, 5))

        (activity as MainActivity).toolbar.setNavigationOnClickListener(SettingsClickListener(this, 6))

    }


    companion object {
        val DEFAULT_POSITION = 0
    }

    /**
     * Called through ActionCallback; it unchecks the fingerprint switch, which onResume would
     * otherwise set from the stored flag.
     */
    override fun onError() {
        binding?.scFingerprint?.isChecked = false
    }

    override fun onComplete() {
        // The boolean extra FROM_PIN_LOCK is set to true on this launch of
        // SetPasswordTypeActivity.
        startActivity(Intent(activity, SetPasswordTypeActivity::class.java).putExtra("FROM_PIN_LOCK", true))
    }
}
