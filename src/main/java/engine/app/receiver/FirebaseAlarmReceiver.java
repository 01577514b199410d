/*
 * Answers a broadcast by sending a notification request through the ad API client. It reads the
 * notification id saved under key_fcm_noti_id in default shared preferences and copies it onto the
 * client's requester. The reply goes to a FirebaseNotiCallback built from this receiver and the
 * context.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import callbacks.FirebaseNotiCallback;

import request.RequestParams;

import ads.network.AdApiClient;

public class FirebaseAlarmReceiver  extends BroadcastReceiver {
    public static final int defaultCode = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("152 get FirebaseAlarmReceiver.onReceive ");

        SharedPreferences saveFirebaseNoti = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor Editer = saveFirebaseNoti.edit();
        // With no saved id this is an empty string, and the request is still sent.
        String notiId = saveFirebaseNoti.getString("key_fcm_noti_id", "");
        RequestParams params = new RequestParams();
        AdApiClient manager = new AdApiClient(context, new FirebaseNotiCallback(this, context), 3);
        // Set on the requester before requestGcmNotification, the call that sends the request on
        // the next line.
        manager.requester.notiId = notiId;
        manager.requestGcmNotification(params);
    }
}
