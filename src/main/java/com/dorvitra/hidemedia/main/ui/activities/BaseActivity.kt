/*
 * Shared base screen that gives subclasses a popup dialog, a progress dialog, keyboard hiding,
 * interstitial ads, app locale setup and a storage permission flow. onCreate reads the saved
 * language index from default shared preferences and applies it through setAppLanguage, so a
 * subclass that calls super.onCreate before setContentView inflates its layout in that language.
 * progressDialog and popupDialog each hold the latest dialog and are reassigned on every show
 * call. Storage access starts in requestStoragePermission: on Android 11+ it opens a settings
 * screen, below that it makes a runtime request whose answer reaches onRequestPermissionsResult,
 * which rechecks with hasStoragePermission and, if access is still missing, offers to ask again or
 * open the app's settings page.
 */
package com.dorvitra.hidemedia.main.ui.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import app.callbacks.ActionCallback
import app.hide.MediaUtils
import app.listeners.DismissCancelListener
import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StringRes
import app.resources2.StyleRes

import dagger.hilt.android.AndroidEntryPoint

import engine.app.adshandler.AHandler
import engine.app.openads.AppOpenAdsHandler

import java.util.Locale

import listeners.BaseActivityClickListener
import listeners.DialogClickListener
import listeners.DialogKeyListener

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {
    /**
     * Holds at most one progress dialog: showProgressDialog dismisses any earlier one before
     * creating the next.
     */
    var progressDialog: Dialog? = null
    @JvmField var popupDialog: Dialog? = null
    /**
     * Used both for the settings intents and for the runtime request, and
     * onRequestPermissionsResult acts only on results that carry this code.
     */
    val permissionRequestCode = 100

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

    }

    /**
     * Receives the grant and deny buttons of the alert built in onRequestPermissionsResult.
     */
    interface PermissionDialogListener {
        fun onPositive(dialog: DialogInterface?)
        fun onNegative(dialog: DialogInterface?)
    }


    /**
     * Builds a title-less dialog from layoutId, which must contain frame_dialog and
     * frame_fingure_dialog; isFingerprint decides which frame is shown. enable turns off
     * cancel-on-outside-touch when false, and enable1 turns off all cancelling when false.
     * currentActivityContext, enable and enable1 must be non-null because of the !! operators.
     */
    open fun showPopupDialog(
        currentActivityContext: Context?,
        layoutId: Int,
        enable: Boolean?,
        enable1: Boolean?,
        dialogClickListener: ActionCallback?,
        isFingerprint: Boolean
    ) {

        popupDialog = Dialog(currentActivityContext!!)
        popupDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog?.setContentView(layoutId)
        popupDialog?.window?.setBackgroundDrawable(
            currentActivityContext.getDrawable(DrawableIds.popup_bg)
        )
        val frameLayout: FrameLayout? =
            popupDialog?.findViewById<FrameLayout?>(IdResources.frame_dialog)
        val frameLayoutFingure: FrameLayout? =
            popupDialog?.findViewById<FrameLayout?>(IdResources.frame_fingure_dialog)
        // Fingerprint mode wires only the OK button and a key listener, and both report to
        // dialogClickListener.
        if (isFingerprint) {
            frameLayout?.setVisibility(View.GONE)
            frameLayoutFingure?.setVisibility(View.VISIBLE)
            val tv_ok: TextView? = popupDialog?.findViewById<TextView?>(IdResources.fingure_pin_ok)
            tv_ok?.setOnClickListener(
                BaseActivityClickListener(
                    dialogClickListener,
                    this@BaseActivity
                )
            )

            popupDialog?.setOnKeyListener(DialogKeyListener(dialogClickListener))
        } else {
            // Otherwise two buttons report to the same callback, told apart by the values 1 for
            // subscriptionNow and 2 for skipNow.
            frameLayout?.setVisibility(View.VISIBLE)
            frameLayoutFingure?.setVisibility(View.GONE)
            val subscriptionNow: LinearLayout? =
                popupDialog?.findViewById(IdResources.subscriptionNow)
            val skipNow: LinearLayout? = popupDialog?.findViewById(IdResources.skipNow)
            subscriptionNow?.setOnClickListener(
                BaseActivityClickListener(
                    this,
                    dialogClickListener,
                    1
                )
            )
            skipNow?.setOnClickListener(BaseActivityClickListener(this, dialogClickListener, 2))
        }
        // When true, the Dialog keeps its default cancel behaviour.
        if (!enable!!) {
            popupDialog?.setCanceledOnTouchOutside(false)
        }
        if (!enable1!!) {
            popupDialog?.setCancelable(false)
        }

        popupDialog?.show()
    }


    /**
     * Returns without effect on a null view; the keyboard is hidden for whatever window the view
     * belongs to.
     */
    fun hideKeyBoard(view: View?) {
        if (view == null) {
            return
        }
        val imm: InputMethodManager =
            this@BaseActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * With no saved value the index falls back to DEFAULT_INDEX, so the first entry of
     * MediaUtils.getLanguageCodes is applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val languagePref = PreferenceManager.getDefaultSharedPreferences(this)
        setAppLanguage(this, languagePref.getInt("KEY_SELECTED_LANG_POS", DEFAULT_INDEX))
    }

    /**
     * Android calls this variant only for activities with persistableMode set to
     * persistAcrossReboots; it applies the same saved language.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // The activity is being created.
        Log.d("dasdad", "sdcs oncreate")

        val languagePref1 = PreferenceManager.getDefaultSharedPreferences(this)
        languagePref1!!.edit()
        val language = languagePref1.getInt(
            "KEY_SELECTED_LANG_POS",
            DEFAULT_INDEX
        )

        setAppLanguage(this, language)


    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Indexes the code list from MediaUtils.getLanguageCodes, so an index outside the list throws.
     * It sets the JVM default locale and rewrites the given context's resource configuration,
     * which changes only resources loaded after this call. For example, index 2 selects the third
     * code in the list.
     */
    open fun setAppLanguage(context: Context, language2: Int) {
        Log.d("dasdad", "sdcs   " + MediaUtils.getLanguageCodes(this)[language2])
        val resources = context.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val locale = Locale(MediaUtils.getLanguageCodes(this)[language2])
        Locale.setDefault(locale)
        config.setLocale(locale)
        resources.updateConfiguration(config, dm)
    }

    companion object {
        /**
         * Fallback language index used when no preference has been saved.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Delegates entirely to the AHandler singleton, passing false.
     */
    fun showInterstitialAd(activity: Activity?) {
        AHandler.getInstance().showFullAds(activity, false)
    }

    /**
     * Exceptions from dismissing the old dialog or showing the new one are only printed. The new
     * dialog has a transparent background and cannot be cancelled, so it stays until
     * dismissProgressDialog is called.
     */
    fun showProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            progressDialog = Dialog(this)
            progressDialog!!.setContentView(LayoutIds.progress_dialoag_layout)
            progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses only a dialog that is showing and keeps the reference, so a later call does
     * nothing.
     */
    fun dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Android 11+ this asks for all-files access through a settings screen, and that result
     * arrives through activity results, not onRequestPermissionsResult. Both branches clear
     * AppOpenAdsHandler.canShowAd before leaving the app.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                AppOpenAdsHandler.canShowAd = false
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, permissionRequestCode)
            } catch (e: Exception) {
                AppOpenAdsHandler.canShowAd = false

                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, permissionRequestCode)
            }
        } else {
            // Below Android 11 the system permission dialog is used, and its answer reaches
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                permissionRequestCode
            )
        }
    }

    /**
     * An empty grantResults, as from an interrupted request, is ignored. Whether access was
     * granted is decided by hasStoragePermission, not by grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // if permission results are not empty
        if (grantResults.isNotEmpty()) {
            println("checking permission granted --2222..." + null)
            if (requestCode == permissionRequestCode) {
                if (!hasStoragePermission()) {
                    // When no rationale is due after a denial, the user has usually chosen "don't
                    // ask again", so a different header is shown.
                    val message: String =
                        if (!shouldShowRationale(permissions)) resources.getString(
                            StringRes.dont_ask_permission_header
                        ) else resources.getString(
                            StringRes.permission_header
                        )

                    val grant: String = resources.getString(StringRes.grant)
                    val deny: String = resources.getString(StringRes.deny)

                    val p: PermissionDialogListener = object : PermissionDialogListener {
                        override fun onPositive(dialog: DialogInterface?) {
                            // If a rationale is still allowed the same permissions are requested
                            // again; otherwise the app details settings page opens with request
                            // code 200.
                            if (shouldShowRationale(permissions)) {
                                //Request permission
                                requestPermissions(permissions, permissionRequestCode)
                            } else {
                                val intent: Intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri: Uri =
                                    Uri.fromParts("package", this@BaseActivity.packageName, null)
                                intent.data = uri
                                startActivityForResult(intent, 200)
                            }
                            dialog?.dismiss()
                        }

                        override fun onNegative(dialog: DialogInterface?) {
                            dialog?.dismiss()
                        }
                    }

                    val dialogAlertDialog = AlertDialog.Builder(this@BaseActivity, StyleRes.AlertDialogCustom)
                    val dialog: AlertDialog

                    dialogAlertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                    dialogAlertDialog.setMessage("" + message)
                    dialogAlertDialog.setCancelable(true)
                    // DialogClickListener gets 0 for the grant button and 1 for the deny button.
                    dialogAlertDialog.setPositiveButton(grant, DialogClickListener(p, 0))
                    dialogAlertDialog.setNegativeButton(deny, DialogClickListener(p, 1))
                    dialogAlertDialog.setOnCancelListener(DismissCancelListener.ON_CANCEL_ONE)
                    dialog = dialogAlertDialog.create()
                    try {
                        dialog.setCanceledOnTouchOutside(false)
                        // Skipping show on a finishing activity avoids attaching a window to a
                        // closing screen. The buttons exist only after show, so their colours are
                        // set afterwards.
                        if (!isFinishing) {
                            dialog.show()
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(resources.getColor(ColorRes.black, null))
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(resources.getColor(ColorRes.black, null))
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }


                } else {
                    println("checking permission granted 2222..." + null)


                }
            }
        }
    }

    /**
     * Android 11+ checks all-files manager access. Before Android 6 permissions are granted at
     * install, so the result is always true there; in between, WRITE_EXTERNAL_STORAGE is checked.
     */
    fun hasStoragePermission(): Boolean {
        val SDK_INT = Build.VERSION.SDK_INT
        if (SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else {
            return (SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
        }
    }

     /**
      * Returns true as soon as any permission needs a rationale; an empty array gives false, and a
      * null entry throws.
      */
     fun shouldShowRationale(permissions: Array<out String?>): Boolean {
        var show = false
        for (permission in permissions) {
            show = ActivityCompat.shouldShowRequestPermissionRationale(
                this@BaseActivity,
                permission!!
            )
            if (show) break
        }
        return show
    }

}
