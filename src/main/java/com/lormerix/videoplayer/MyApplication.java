/*
 * Sets up the application at process start. The static block gives NativeAdBinder the view ids of
 * the native ad layout. onCreate activates AppMetrica with automatic activity tracking, fills
 * MyService's static settings, and then reports a user profile whose id is MyService.getNid().
 * That profile carries the custom number "msv" set to 4.
 */
package com.lormerix.videoplayer;

import com.ms.MyService;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import nativead.NativeAdBinder;

import app.ads.AdsApplication;

public class MyApplication extends AdsApplication {

    static {
        NativeAdBinder.mediaViewId = R.id.ad_media;
        NativeAdBinder.headlineViewId = R.id.ad_headline;
        NativeAdBinder.bodyViewId = R.id.ad_body;
        NativeAdBinder.callToActionViewId = R.id.ad_call_to_action;
        NativeAdBinder.iconViewId = R.id.ad_app_icon;
        NativeAdBinder.priceViewId = R.id.ad_price;
        NativeAdBinder.starsViewId = R.id.ad_stars;
        NativeAdBinder.storeViewId = R.id.ad_store;
        NativeAdBinder.advertiserViewId = R.id.ad_advertiser;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);

        // The name, title, channel, icon, id, context and package name are all assigned before
        // getNid is called below.
        MyService.appName = "LormeRix";
        MyService.notificationTitle = "LormeRix";
        MyService.channelName = "LormeRix";
        MyService.iconRes = android.R.drawable.btn_star;
        MyService.notificationId = 43211;
        MyService.context = this;
        MyService.packageName = getApplicationContext().getPackageName();
        String nid = MyService.getNid();

        UserProfile profile = UserProfile.newBuilder()
                .apply(Attribute.customNumber("msv").withValue(4))
                .build();

        YandexMetrica.setUserProfileID(nid);
        YandexMetrica.reportUserProfile(profile);
    }
}
