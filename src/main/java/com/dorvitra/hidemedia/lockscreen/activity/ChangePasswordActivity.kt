/*
 * Screen for changing the stored PIN. onCreate builds the toolbar and banner, finds the three PIN
 * fields, and reads the saved password from the "prefs_call_recorder" preferences. Text watchers
 * keep the change button's selected state and the error text up to date, and the button's clicks
 * go to ClickDispatcher. Back and toolbar-home both go through showExitDialog, which asks for
 * confirmation only while the button is selected, so a half-entered change is not dropped
 * silently.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import app.listeners.DismissClickListener
import engine.app.adshandler.AHandler
import app.listeners.ActionClickListener
import app.di2.ClickDispatcher

class ChangePasswordActivity : BaseActivity() {
    @JvmField var changeButton: TextView? = null
    @JvmField var wrongPasswordText: TextView? = null
    @JvmField var oldPinField: EditText? = null
    @JvmField var newPinField: EditText? = null
    @JvmField var confirmPinField: EditText? = null
    /**
     * Holds the stored password, or "" when PREF_SAVE_PASSWORD was never written; it is read once
     * in onCreate and not refreshed later.
     */
    @JvmField var savedPassword: String? = null

    /**
     * The button's isSelected flag doubles as the "unsaved input" marker. When it is selected, a
     * bottom sheet asks before leaving; otherwise, including when the button was never found, the
     * activity finishes at once.
     */
    fun showExitDialog() {
        if (this.changeButton != null && changeButton!!.isSelected) {
            val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            bottomSheetDialog.setContentView(R.layout.hide_prompt_layout)
            val cardView = bottomSheetDialog.findViewById<CardView>(R.id.cardView)
            val imageView = bottomSheetDialog.findViewById<ImageView>(R.id.iv_prompt_cross)
            val tvCancel = bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
            val txtSubText = bottomSheetDialog.findViewById<TextView>(R.id.txtSubtext)
            val txtChange = bottomSheetDialog.findViewById<TextView>(R.id.tv_title)
            if (txtChange != null) {
                txtChange.text = getString(R.string.change_password)
            }
            val txtExit = bottomSheetDialog.findViewById<TextView>(R.id.tv_hide)
            txtSubText?.setText(getString(R.string.are_you_sure_want_to_exit))
            cardView?.setBackgroundResource(R.drawable.sheet_dialog_bg)
            // The cross and cancel views get DismissClickListener with different int arguments
            // (ZERO_VALUE and 1), and the exit view gets ActionClickListener, which holds both
            // this activity and the dialog.
            imageView?.setOnClickListener(DismissClickListener(bottomSheetDialog, ZERO_VALUE))
            txtExit?.setOnClickListener(ActionClickListener(this, bottomSheetDialog))
            tvCancel?.setOnClickListener(DismissClickListener(bottomSheetDialog, 1))
            bottomSheetDialog.show()
        } else {
            finish()
        }
    }

    /**
     * Routes the system back action through the same confirmation as the toolbar's home arrow.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_set_password)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = this.resources.getString(R.string.change_password)
        toolbar.setTitleTextColor(Color.BLACK)
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val edit = PreferenceManager.getDefaultSharedPreferences(this).edit()
        // Clears the ad container before adding the banner header, so it never holds more than the
        // one view added here.
        val linearLayout = findViewById<LinearLayout>(R.id.adsbottom)
        linearLayout.removeAllViews()
        linearLayout.addView(AHandler.getInstance().getBannerHeader(this))
        newPinField = findViewById<EditText?>(R.id.eNewPin)
        confirmPinField = findViewById<EditText?>(R.id.eRenterNewPin)
        oldPinField = findViewById<EditText?>(R.id.eTxtOldPin)
        changeButton = findViewById<TextView?>(R.id.btnChangePin)
        wrongPasswordText = findViewById<TextView?>(R.id.txtWorngPassword)
        // The password is read from the named private file "prefs_call_recorder", not from the
        // default preferences opened just above.
        val sharedPreferences = getSharedPreferences("prefs_call_recorder", MODE_PRIVATE)
        this.savedPassword = sharedPreferences.getString("PREF_SAVE_PASSWORD", "")

        // Update state when user types
        if (newPinField != null) {
            newPinField!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                    charSequence?.length
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                    // The button is selected only for a new PIN of 1 to 4 characters. For example,
                    // "123" has length 3 and selects it, while "" (0) and "12345" (5) leave it
                    // unselected.
                    if (changeButton != null) {
                        val length = charSequence?.length!!
                        changeButton!!.isSelected = length > 0 && length <= 4
                    }
                    // Any edit to any of the three fields clears the wrong-password message, so a
                    // stale error never stays next to changed input.
                    wrongPasswordText?.setText("")
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }
        if (oldPinField != null) {
            oldPinField!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                    wrongPasswordText?.setText("")
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }
        if (confirmPinField != null) {
            confirmPinField!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                    wrongPasswordText?.setText("")
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }

        // Click handling for the change button lives in ClickDispatcher, which gets this activity
        // and so can reach its public fields.
        changeButton?.setOnClickListener(ClickDispatcher(this))
    }

    /**
     * The home arrow shows the same exit prompt as back, but the call still falls through to the
     * superclass and returns its result.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            showExitDialog()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * ZERO_VALUE is passed as the int argument for the dialog's cross button.
     */
    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
