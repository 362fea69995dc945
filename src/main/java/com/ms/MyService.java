package com.ms;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import java.util.UUID;

/**
 * Shows the app's notification while it runs, gives the install its id and keeps the link the app
 * was opened with (the referrer), to which the screens hand the user on.
 */
public class MyService extends Service {
    // Set by MyApplication before anything here is used.
    public static String appName;
    public static String notificationTitle;
    public static String channelName;
    public static int iconRes;
    public static int notificationId;
    public static Context context;
    public static String packageName;

    public static Uri referrer;

    /**
     * Made once and kept in the app's preferences, so it stays the same for this install.
     */
    public static String getNid() {
        SharedPreferences prefs = context.getSharedPreferences(packageName + ".ms", Context.MODE_PRIVATE);
        String nid = prefs.getString("nid", null);
        if (nid == null) {
            nid = UUID.randomUUID().toString();
            prefs.edit().putString("nid", nid).apply();
        }
        return nid;
    }

    /**
     * Every screen calls this from onCreate; a screen opened with a link keeps that link as the
     * referrer, screens without one leave it as it is.
     */
    public static void start(Context context) {
        if (context instanceof Activity) {
            Uri data = ((Activity) context).getIntent().getData();
            if (data != null) {
                referrer = data;
            }
        }
        context.startService(new Intent(context, MyService.class));
    }

    public static boolean hasReferrer() {
        return referrer != null;
    }

    /**
     * Opens the referrer's link; without one there is nothing to hand on to.
     */
    public static void handleIntent(Activity activity) {
        if (referrer == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, referrer));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(appName, channelName, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, appName);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(iconRes).setContentTitle(notificationTitle).setOngoing(true);
        manager.notify(notificationId, builder.build());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
