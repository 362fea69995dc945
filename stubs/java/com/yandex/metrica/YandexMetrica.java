// Stand-in for the AppMetrica analytics SDK, with no network: each report is written to the log
// under the tag "AppMetrica".
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.yandex.metrica.profile.UserProfile;

public final class YandexMetrica {
    public static final String TAG = "AppMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking " + application.getPackageName());
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "event " + eventName);
    }

    public static void reportEvent(String eventName, String json) {
        Log.i(TAG, "event " + eventName + " " + json);
    }

    public static void setUserProfileID(String profileId) {
        Log.i(TAG, "profile id " + profileId);
    }

    public static void reportUserProfile(UserProfile profile) {
        Log.i(TAG, "profile " + profile.updates);
    }
}
