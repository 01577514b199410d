/*
 * Hosts one password-recovery controller as a full activity, picked by the "type" extra that
 * start() writes. It inflates the controller's layout itself and wires it in, instead of running a
 * fragment transaction. A type that yields no controller, or a missing extra, finishes the
 * activity during onCreate. A local broadcast receiver, registered for the activity's lifetime,
 * can jump to PasswordPageActivity and close this task's activities. The up arrow is delegated to
 * the controller.
 */
package com.dorvitra.hidemedia.lockscreen.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.dorvitra.hidemedia.lockscreen.helper.FragmentTypes;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import app.callbacks.FragmentHost;
import lockscreen.recovery.FragmentController;
import lockscreen.recovery.PasswordRecoveryFragment;
import app.resources2.LayoutIds;
import app.resources2.StringRes;

public class ShowFragmentActivity extends BaseActivity implements FragmentHost {
    /**
     * Set once in onCreate. It is non-null only for the three recovery-related types, and each of
     * those builds a PasswordRecoveryFragment.
     */
    public FragmentController presenter;
    public RecoverReceiver recoverReceiver;
    /**
     * The enum travels as its name() string so that onCreate can rebuild it with valueOf. The
     * launcher lets the caller receive this activity's result.
     */
    public static void start(Context context, FragmentTypes type, boolean fromRecoveredPass, ActivityResultLauncher<Intent> result) {
        Intent starter = new Intent(context, ShowFragmentActivity.class);
        starter.putExtra("type", type.name());
        starter.putExtra("FROM_RECOVERED_PASS", fromRecoveredPass);
        result.launch(starter, null);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the type is parsed, so it exists even when onCreate finishes right
        // away. onDestroy unregisters it in either case.
        recoverReceiver = new RecoverReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(recoverReceiver, new IntentFilter("RECOVER_CORRECT_ANS_REGISTER_BROADCAST"));

        if (getIntent().hasExtra("type")) {
            // valueOf throws if the string is not an exact constant name, for example a lowercase
            // "setting".
            FragmentTypes type = FragmentTypes.valueOf(getIntent().getStringExtra("type"));
            boolean fromRecoveredPass = getIntent().getBooleanExtra("FROM_RECOVERED_PASS", false);
            switch (type) {
                // No controller for this type, so the null check below finishes the activity.
                case DUPLICATE_PHOTO:
                    presenter = null;
                    break;
                case PASSWORD_RECOVERY:
                    String name;
                    name = getResources().getString(StringRes.password_recovery);
                    // getActionBar() is the platform action bar and can be null, so it is guarded.
                    // In that case the title comes only from the setTitle call further down.
                    if (getActionBar() != null) {
                        getActionBar().setDisplayShowHomeEnabled(false); //show or hide the default home button
                        getActionBar().setDisplayHomeAsUpEnabled(true); //show or hide the back button
                        getActionBar().setTitle(name);
                    }
                    presenter = new PasswordRecoveryFragment(this, FragmentTypes.PASSWORD_RECOVERY);
                    break;
                // This case sets the settings title and then overwrites it with the recovery
                // title. It builds the same PASSWORD_RECOVERY controller as the previous case.
                case SETTING:
                    name = getResources().getString(StringRes.settings);
                    if (getActionBar() != null) {
                        getActionBar().setDisplayShowHomeEnabled(false); //show or hide the default home button
                        getActionBar().setDisplayHomeAsUpEnabled(true); //show or hide the back button
                        getActionBar().setTitle(name);
                    }
                    name = getResources().getString(StringRes.password_recovery);
                    if (getActionBar() != null) {
                        getActionBar().setDisplayShowHomeEnabled(false); //show or hide the default home button
                        getActionBar().setDisplayHomeAsUpEnabled(true); //show or hide the back button
                        getActionBar().setTitle(name);
                    }
                    presenter = new PasswordRecoveryFragment(this, FragmentTypes.PASSWORD_RECOVERY);
                    break;
                case SET_PASSWORD_RECOVERY:
                    // Only this type uses the longer constructor, which passes the recovered-pass
                    // flag and this activity as the FragmentHost.
                    presenter = new PasswordRecoveryFragment(this, type, fromRecoveredPass, this);
                    break;
            }
        } else {
            presenter = null;
        }
        // Returning right after finish() keeps the code below from dereferencing a null
        // controller.
        if (presenter == null) {
            finish();
            return;
        }
        setTitle(presenter.activity.getTitle());
        // Inflated with no parent and attachToRoot false. The root is stored on the controller
        // before onViewCreated so the controller can look up its views in it.
        View rootView = LayoutInflater.from(presenter.activity).inflate(LayoutIds.fragment_password_recovery, null, false);
        presenter.rootView = rootView;
        presenter.onViewCreated(rootView);
        setContentView(presenter.rootView);
        presenter.onViewCreated(presenter.rootView);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (presenter != null) {
            getMenuInflater();
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;
        // Every non-null controller built in onCreate is a PasswordRecoveryFragment, which is what
        // makes this cast hold.
        if (item.getItemId() == android.R.id.home) {
            ((PasswordRecoveryFragment) presenter).onHomeSelected();
            b = true;
        }
        if (b) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy() {
        // Unregisters and nulls the receiver so a second pass through here does nothing.
        if (recoverReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(recoverReceiver);
            recoverReceiver = null;
        }
        super.onDestroy();
        presenter = null;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Reacts to the RECOVER_CORRECT_ANS_REGISTER_BROADCAST action registered in onCreate.
     */
    public class RecoverReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Skipped when the IsFromPIN extra is true. Otherwise it opens PasswordPageActivity,
            // and finishAffinity closes this activity together with those below it in the task
            // that share its affinity.
            if (intent != null && intent.getAction() != null && !intent.getBooleanExtra("IsFromPIN", false)) {
                startActivity(new Intent(ShowFragmentActivity.this, PasswordPageActivity.class));
                finishAffinity();
            }
        }
    }
}
