/*
 * Answers a broadcast by sending a notification request through the ad API client. It reads the id
 * saved under key_onboard_noti_id in default shared preferences and copies it onto the client's
 * requester. The reply goes to a TopicNotiCallback built from this receiver and the context.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import callbacks.TopicNotiCallback;

import request.RequestParams;

import ads.network.AdApiClient;

public class TopicAlarmReceiver extends BroadcastReceiver {
    public static final int defaultCode = 0;
    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("response FCM topic "+"TopicAlarmReceiver.onReceive ");
        SharedPreferences saveFirebaseTopic = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor Editer = saveFirebaseTopic.edit();
        // With no saved id this is an empty string, and the request is still sent.
        String notiId = saveFirebaseTopic.getString("key_onboard_noti_id", "");
        RequestParams obrdParams = new RequestParams();
        AdApiClient manager = new AdApiClient(context, new TopicNotiCallback(this, context), 3);
        // Set on the requester before requestGcmNotification, the call that sends the request on
        // the next line.
        manager.requester.notiId = notiId;
        manager.requestGcmNotification(obrdParams);
    }
}
