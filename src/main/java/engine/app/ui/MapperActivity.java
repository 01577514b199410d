/*
 * Routes a tapped push notification to one of two screens whose class names are saved in default
 * shared preferences. The notification's tray entry is removed first. The click_type, click_value
 * and from_inhouse extras then decide the target. The dashboard path also starts ad and launch
 * work before opening its screen. The click extras and the package name are passed to whichever
 * screen opens.
 */
package engine.app.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;

import adtasks.LaunchTask;
import adtasks.LaunchTaskCallback;
import adtasks.PrepareAdsCallback;

import config.EngineConfig;

import engine.app.adshandler.AHandler;

import utils.EngineUtils;

public class MapperActivity extends Activity {
    public String splashName, dashboardName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background keeps this routing screen from showing a visible frame
        // while it redirects.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SharedPreferences saveActivity = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor Editer = saveActivity.edit();
        splashName = saveActivity.getString("SplashName", "");
        dashboardName = saveActivity.getString("DashboardName", "");
        Intent intent = getIntent();
        String click_type = intent.getStringExtra("click_type");
        String click_value = intent.getStringExtra("click_value");
        // A missing extra reads as 0, so only a real notification id causes a tray entry to be
        // cancelled.
        int keyEnginenotiId = intent.getIntExtra("keynotiId",0);
        String frominhouse = intent.getStringExtra("from_inhouse");
        System.out.println("0643 key value "+click_value+"  "+frominhouse+"   "+keyEnginenotiId);
        if(keyEnginenotiId != 0){
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().
                    getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(keyEnginenotiId);
        }
        String PackageName = intent.getStringExtra("PackageName");
        // Without both click extras there is nothing to route, so the activity just closes.
        if(click_type != null && click_value !=null ){
            // Only in-house pushes that are not a plain app launch go through the splash screen
            if(click_value.equalsIgnoreCase("gcm_applaunch") || (frominhouse != null && frominhouse.equalsIgnoreCase("false"))){
                if (dashboardName != null) {
                    AHandler handler = AHandler.getInstance();
                    // Only this path runs the launch task, ad preparation and launch handling; the
                    // splash path below does none of them.
                    new LaunchTask(MapperActivity.this).execute(false, new LaunchTaskCallback(handler));
                    handler.prepareAds(MapperActivity.this, new PrepareAdsCallback(handler));
                    EngineUtils.handleLaunch(MapperActivity.this, EngineUtils.resolve(EngineConfig.LAUNCH_VALUE));

                    Intent obj = new Intent();
                    obj.setClassName(MapperActivity.this, dashboardName);
                    obj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Used with NEW_TASK, CLEAR_TASK starts the target as the root of a fresh task
                    // and removes the activities that task held.
                    obj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The push's click data and package name are forwarded unchanged so the opened
                    // screen can act on them.
                    obj.putExtra("click_type", click_type);
                    obj.putExtra("click_value", click_value);
                    obj.putExtra("PackageName", PackageName);
                    try {
                        startActivity(obj);
                    } catch (ActivityNotFoundException e) {
                        // On this path the activity finishes only when the dashboard cannot be
                        // started.
                        e.printStackTrace();
                        finish();
                    }

                }
            }
            else {
                if (splashName != null) {
                    Intent obj = new Intent();
                    obj.setClassName(MapperActivity.this, splashName);
                    obj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    obj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    obj.putExtra("click_type", click_type);
                    obj.putExtra("click_value",click_value);
                    obj.putExtra("PackageName", PackageName);
                    try {
                        startActivity(obj);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not the splash screen started, so this activity always closes on
                // this path.
                finish();
            }

        }
        else {
            finish();
        }
    }
}
