/*
 * Routes the user to the lock setup screen (ChangePasswordActivity) with one of two pass-type
 * extras, either the pin value or the fingure value. An intent without FROM_PIN_LOCK, or with it
 * set to true, sends the user straight to the pin setup. Otherwise, the choice depends on the
 * password saved under PREF_SAVE_PASSWORD. When no password is saved, any fingerprint choice first
 * opens an email confirmation dialog, and its ActionCallback result picks the pass type. The
 * toolbar up arrow closes the screen.
 */
package com.dorvitra.hidemedia.lockscreen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import app.callbacks.ActionCallback;
import app.resources2.DrawableIds;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringRes;

public class SetPasswordTypeActivity extends BaseActivity implements View.OnClickListener, ActionCallback {
    public Button btn_pin, btn_fingure, btn_fingure_disable;
    /**
     * Saved password from the prefs_call_recorder preferences, defaulting to "" when absent. An
     * empty value is what makes onFingerprintSelected show the email dialog instead of going
     * straight to fingerprint setup.
     */
    public String password;
    public FingerprintManager fingerprintManager;
    /**
     * Origin flags copied from the launching intent. They are forwarded only by the launch-time
     * redirect to the pin setup, not by the click handlers.
     */
    public boolean fromRecoveredPass = false;
    public boolean fromChangePass = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_set_password_type);
        Toolbar toolbar = findViewById(IdResources.toolbar);
        toolbar.setTitle("Security");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.ic_arrow_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        fromRecoveredPass = getIntent().getBooleanExtra("FROM_RECOVERED_PASS", false);
        fromChangePass = getIntent().getBooleanExtra("FROM_CHANGE_PASS", false);

        // The default is true, so an intent without this extra also takes the pin path. finish()
        // only schedules the close, so the rest of onCreate still runs after either branch.
        if (getIntent().getBooleanExtra("FROM_PIN_LOCK", true)){
            startActivity(new Intent(SetPasswordTypeActivity.this, ChangePasswordActivity.class).putExtra("com.galrifen.mediahider_pass_type", "com.galrifen.mediahider_pass_pin").putExtra("FROM_RECOVERED_PASS", fromRecoveredPass).putExtra("FROM_CHANGE_PASS", fromChangePass));
            finish();
        } else {
            // Must be loaded before onFingerprintSelected, which branches on whether it is empty.
            password = getSharedPreferences("prefs_call_recorder", MODE_PRIVATE).getString("PREF_SAVE_PASSWORD", "");
            onFingerprintSelected();
        }

        // FingerprintManager exists only from API 23. On older devices the field stays null, and
        // the null check further down relies on that.
        if (Build.VERSION.SDK_INT >= 23) {
            fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        }
        btn_pin = findViewById(IdResources.btn_pin);
        btn_fingure = findViewById(IdResources.btn_fingure);
        btn_fingure_disable = findViewById(IdResources.btn_fingure_disable);
        // Read again so the button state below reflects the currently saved password, whichever
        // branch ran above.
        password = getSharedPreferences("prefs_call_recorder", MODE_PRIVATE).getString("PREF_SAVE_PASSWORD", "");
        // A saved password relabels the pin button with the "change" string and shows btn_fingure.
        // With none saved, btn_fingure_disable is shown instead.
        if (!TextUtils.isEmpty(password)) {
            btn_pin.setText(getResources().getString(StringRes.change));
            updateFingerprintVisibility(true);
        } else {
            updateFingerprintVisibility(false);
        }
        RelativeLayout rl_pin = findViewById(IdResources.rl_pin);
        RelativeLayout rl_fingure = findViewById(IdResources.rl_fingure);

        // The fingerprint row is hidden below API 23 and on devices without fingerprint hardware.
        // If the service lookup returned null on API 23 or later, the row keeps the visibility set
        // by the layout.
        if (Build.VERSION.SDK_INT < 23) {
            rl_fingure.setVisibility(View.GONE);
        } else {
            if (fingerprintManager != null) {
                if (!fingerprintManager.isHardwareDetected()) {
                    rl_fingure.setVisibility(View.GONE);
                } else {
                    rl_fingure.setVisibility(View.VISIBLE);
                }
            }
        }
        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        rl_pin.setOnClickListener(this);
        rl_fingure.setOnClickListener(this);
        btn_fingure.setOnClickListener(this);
        btn_fingure_disable.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == IdResources.rl_pin) {
            // Unlike the launch-time redirect, this intent carries only the pin pass type and not
            // the two origin flags.
            startActivity(new Intent(SetPasswordTypeActivity.this, ChangePasswordActivity.class).putExtra("com.galrifen.mediahider_pass_type", "com.galrifen.mediahider_pass_pin"));
            finish();
        } else if (view.getId() == IdResources.rl_fingure) {
            // The row and both fingerprint buttons all lead to the same handler. The handler
            // decides the outcome from the saved password, not from which view was tapped.
            onFingerprintSelected();
        } else if (view.getId() == IdResources.btn_fingure) {
            onFingerprintSelected();
        } else if (view.getId() == IdResources.btn_fingure_disable) {
            onFingerprintSelected();
        }
    }
    /**
     * An empty password opens the email confirmation dialog with this activity as its
     * ActionCallback, so the user's next step arrives through onComplete or onError. A saved
     * password goes straight to fingerprint setup and closes this screen.
     */
    public final void onFingerprintSelected() {
        if (TextUtils.isEmpty(password)) {
            showPopupDialog(SetPasswordTypeActivity.this, LayoutIds.email_confirmation_dialog, true, true, this, true);
        } else {
            startActivity(new Intent(SetPasswordTypeActivity.this, ChangePasswordActivity.class).putExtra("com.galrifen.mediahider_pass_type", "com.galrifen.mediahider_pass_fingure"));
            finish();
        }
    }
    /**
     * True means a password exists, which shows btn_fingure and hides btn_fingure_disable. False
     * does the reverse. The Boolean is unboxed, so passing null would throw a
     * NullPointerException.
     */
    public final void updateFingerprintVisibility(Boolean isChangePass) {
        if (isChangePass) {
            btn_fingure.setVisibility(View.VISIBLE);
            btn_fingure_disable.setVisibility(View.GONE);
        } else {
            btn_fingure.setVisibility(View.GONE);
            btn_fingure_disable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete() {
        startActivity(new Intent(SetPasswordTypeActivity.this, ChangePasswordActivity.class).putExtra("com.galrifen.mediahider_pass_type", "com.galrifen.mediahider_pass_pin"));
        finish();
    }

    @Override
    public void onError() {
        startActivity(new Intent(SetPasswordTypeActivity.this, ChangePasswordActivity.class).putExtra("com.galrifen.mediahider_pass_type", "com.galrifen.mediahider_pass_fingure"));
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu is shown but has no items. Only the
        // home-as-up arrow acts.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen. Any other item falls through to the
            // superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
