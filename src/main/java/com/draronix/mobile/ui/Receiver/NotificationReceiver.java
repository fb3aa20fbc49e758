/*
 * Turns an incoming broadcast into a local notification, but only when the app is not alive or not
 * in the foreground. The broadcast's alert, title, intent and adUrl extras are copied into a
 * Bundle, which is passed to RNPushNotificationHelper as a scheduled notification.
 */
package com.draronix.mobile.ui.Receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dieam.reactnativepushnotification.modules.RNPushNotificationHelper;
import com.draronix.mobile.ui.MainActivity;

import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * The bundle outlives a single onReceive call, so its id is generated once per receiver
     * instance and reused on later calls.
     */
    private Bundle bundle = new Bundle();
    private RNPushNotificationHelper mRNPushNotificationHelper;
    private Random random = new Random(System.currentTimeMillis());

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!MainActivity.isApplicationAlive || !MainActivity.isApplicationInForeground) {
            mRNPushNotificationHelper = new RNPushNotificationHelper((Application) context.getApplicationContext());

            String message = intent.getStringExtra("alert");
            String title = intent.getStringExtra("title");
            String intent_url = intent.getStringExtra("intent");
            String url = intent.getStringExtra("adUrl");

            if(bundle.getString("id") == null){
                bundle.putString("id", String.valueOf(random.nextInt()));
            }
            bundle.putString("message", message);
            bundle.putString("title", title);
            bundle.putString("intent", intent_url);
            bundle.putString("adUrl", url);
            // Setting fireDate to the current time schedules the notification for now.
            bundle.putDouble("fireDate", System.currentTimeMillis());

            mRNPushNotificationHelper.sendNotificationScheduled(bundle);
        }
    }
}
