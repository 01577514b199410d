/*
 * Launch gate that routes the user through a chain of screens before MainActivity. The first step
 * is the language page, shown until it returns an OK result once. Next come the password page,
 * then the billing page when AHandler asks for it, then the launch-ad decision in checkFullAds.
 * Each step runs from the result launcher of the previous one and moves on only on RESULT_OK (-1).
 * The decision shows a full-screen ad when the launch count matches a configured entry or a
 * multiple of the configured interval; either way, control ends in MainActivity through
 * openActivity.
 */
package com.dorvitra.hidemedia.engine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity;
import com.dorvitra.hidemedia.main.ui.activities.LanguageActivity;

import engine.app.adshandler.AHandler;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.DataHubConstant;

import java.util.ArrayList;

import app.drawables.ViewIds;
import app.ads.config.AdConfig2;
import adconfig.LaunchAdEntry;
import app.prefs.PrefsManager;
import app.resources2.LayoutIds;
import ads2.AdUtils;
import session.SessionManager;
import app.prefs.PrefsHelper;
import listeners.LaunchAdsHost;

public class TransLaunchFullAdsActivity extends AppCompatActivity {
  /**
   * Read from the full_ads_type extra in checkFullAds. Before that, it is null, so exitToMain only
   * finishes without opening anything.
   */
  public String fullAdsType = null;
  public PrefsManager preferenceHelper;
  public Boolean showPassword = false;
  
  @Override
  public void onBackPressed() {
    exitToMain();
  }
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.trans_full_ads_activity);
    adsManager = SessionManager.getInstance();
    preferenceHelper = new PrefsManager(this);
    System.out.println("TransLaunchFullAdsActivity.onCreate");
    // The password page is shown whether or not the preference is set
    showPassword = true;
    if (PrefsHelper.getBoolean(this, "PREF_SHOW_PASSWORD", false)) {
      showPassword = true;
    }
    // The language flag is written only in languageLauncher's OK branch, so this page returns on
    // every launch until the user confirms it once.
    if (!preferenceHelper.prefs.getBoolean("KEY_LANGUAGE_PAGE_AFTER_SPLASH", false)) {
      final Intent intent = new Intent(this, LanguageActivity.class);
      languageLauncher.launch(intent, null);
    } else {
      if (showPassword) {
        launchPasswordPage();
      } else {
        if(AHandler.getInstance().shouldShowBillingPage(this)){
          Intent intent = new Intent(this, BillingListActivityNew.class);
          intent.putExtra("FromSplash", "true");
          billingLauncher.launch(intent, null);
        }else{
          this.checkFullAds();
        }
      }
    }
  }
  
  public void onDestroy() {
    super.onDestroy();
  }
  
  public final void checkFullAds() {
    
    Intent intent = getIntent();
    if (intent != null && adsManager != null) {
      intent.getStringExtra("click_type");
      intent.getStringExtra("click_value");
      fullAdsType = intent.getStringExtra("full_ads_type");
    }
    
    ProgressBar progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
    // With no ad type or no session manager, the activity finishes without opening MainActivity.
    if (this.fullAdsType == null || adsManager == null) {
      finish();
      return;
    }
    
    // Premium users and offline devices skip the ad decision and go straight to MainActivity.
    if(AdConfig2.isPremiumUser(this) || !AdUtils.isOnline(this)){
      exitToMain();
      return;
    }
    
    if (this.fullAdsType.equalsIgnoreCase("Launch")) {
      AHandler handler = AHandler.getInstance();
      // Runs after a launch ad finishes, or directly when no ad is due, opening MainActivity and
      // closing this activity.
      LaunchAdsHost host = new LaunchAdsHost() {
        @Override
        public void onLaunchComplete() {
          openActivity(MainActivity.class);
          finish();
        }
      };
      System.out.println("handle launch trans prompt full ads  " + DataHubConstant.launchCount + " " + AdConfig2.launchAdsInterval);
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
      editor.putString("TransLaunch", getClass().getName());
      // commit writes synchronously, so the stored class name is on disk before an ad is
      // requested.
      editor.commit();
      // The ad is shown on the listed launch counts, otherwise on every n-th launch
      ArrayList<LaunchAdEntry> entries = AdConfig2.launchAds;
      if (entries != null && entries.size() > 0) {
        for (int i = 0; i < AdConfig2.launchAds.size(); i++) {
          // For example, with entries "2" and "5", launch count 5 shows the ad and returns, so the
          // interval check below never runs for that launch.
          int count = AdUtils.toInt(AdConfig2.launchAds.get(i).launchCount);
          System.out.println("handle launch trans fullads  " + DataHubConstant.launchCount + " " + count);
          if (DataHubConstant.launchCount == count) {
            System.out.println("handle launch trans fullads non repeat..");
            handler.showLaunchFullAds(this, host);
            return;
          }
        }
      }
      System.out.println("handle launch trans prompt repease " + DataHubConstant.launchCount + " " + AdConfig2.launchAdsInterval);
      String repeatCount = AdConfig2.launchAdsInterval;
      // With an interval of "3", launch 6 shows the ad (6 % 3 == 0) and launch 7 goes straight to
      // MainActivity. A null, empty or zero interval skips the ad, and the zero check keeps the
      // modulo from dividing by zero.
      if (repeatCount != null && !repeatCount.equalsIgnoreCase("")
          && AdUtils.toInt(AdConfig2.launchAdsInterval) != 0 && DataHubConstant.launchCount % AdUtils.toInt(AdConfig2.launchAdsInterval) == 0) {
        System.out.println("handle launch trans fullads repeat..");
        handler.showLaunchFullAds(this, host);
      } else {
        host.onLaunchComplete();
      }
    }
  }
  
  public final void exitToMain() {
    Class<?> activityClass = null;
    if (fullAdsType != null) {
      if (fullAdsType.equalsIgnoreCase("Launch")) {
        activityClass = MainActivity.class;
      }
    }
    if (activityClass != null) {
      openActivity(activityClass);
    }
    finish();
  }
  
  public final void launchPasswordPage() {
    final Intent intent = new Intent(this, PasswordPageActivity.class).putExtra("from_splash", true);
    passwordLauncher.launch(intent, null);
  }
  
  
  public SessionManager adsManager;
  
  public static final int DEFAULT_REQUEST_CODE = 0;
  
  
  /**
   * Passes both click extras on only when both exist; otherwise it tags the new activity with
   * full_ads_type "Launch". Any startActivity exception is swallowed, so the caller's finish still
   * runs.
   */
  public final void openActivity(Class<?> cls) {
    Intent intent = getIntent();
    String type = intent.getStringExtra("click_type");
    String value = intent.getStringExtra("click_value");
    try {
      if (type != null && value != null) {
        startActivity(new Intent(this, cls).putExtra("click_type", type).putExtra("click_value", value));
      } else {
        startActivity(new Intent(this, cls).putExtra("full_ads_type", "Launch"));
      }
    } catch (Exception ex) {
    }
  }
  
  /**
   * Result launchers must be registered before the activity is started, so they are created in
   * field initializers during construction. A non-OK result leaves the chain stopped on this
   * activity.
   */
  public ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
    @Override
    public void onActivityResult(Object obj) {
      if (((ActivityResult) obj).getResultCode() == -1) {
        preferenceHelper.editor.putBoolean("KEY_LANGUAGE_PAGE_AFTER_SPLASH", true);
        preferenceHelper.editor.apply();
        if (showPassword) {
          launchPasswordPage();
        } else {
          if(AHandler.getInstance().shouldShowBillingPage(TransLaunchFullAdsActivity.this)){
            launchBilling(TransLaunchFullAdsActivity.this);
          }else{
            checkFullAds();
          }
        }
      }
    }
  });
  
  /**
   * After the password page succeeds, the billing check comes before the ad decision, following
   * the same order as onCreate.
   */
  public ActivityResultLauncher<Intent> passwordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
    @Override
    public void onActivityResult(Object obj) {
      if (((ActivityResult) obj).getResultCode() == -1) {
        if(AHandler.getInstance().shouldShowBillingPage(TransLaunchFullAdsActivity.this)){
          launchBilling(TransLaunchFullAdsActivity.this);
        }else{
          checkFullAds();
        }
      }
    }
  });
  
  /**
   * Launches the billing page from the result callbacks with the same FromSplash extra that
   * onCreate uses.
   */
  public static void launchBilling(TransLaunchFullAdsActivity activity) {
    Intent intent = new Intent(activity, BillingListActivityNew.class);
    intent.putExtra("FromSplash", "true");
    activity.billingLauncher.launch(intent, null);
  }
  
  /**
   * Only an OK result from the billing page continues on to the ad decision.
   */
  public ActivityResultLauncher<Intent> billingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
    @Override
    public void onActivityResult(Object obj) {
      if (((ActivityResult) obj).getResultCode() == -1) {
        checkFullAds();
      }
    }
  });
}
