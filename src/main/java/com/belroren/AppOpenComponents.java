/*
 * Creates the app-open, interstitial and native ad managers for one application and keeps them in
 * managers in that order.
 */
package com.belroren;

import java.util.ArrayList;

import app.ads.AdsApplication;

public final class AppOpenComponents {
    public AppOpenManager appOpenManager;
    public InterstitialAdManager interstitialManager;
    public ArrayList<BaseAdManager> managers = new ArrayList<>();

    public NativeAdManager nativeManager;

    public AppOpenComponents(AdsApplication application) {
        appOpenManager = new AppOpenManager(application);
        interstitialManager = new InterstitialAdManager(application);
        nativeManager = new NativeAdManager(application);
        // The native manager gets the same app-open instance that is held in appOpenManager.
        nativeManager.appOpenManager = appOpenManager;

        managers.add(appOpenManager);
        managers.add(interstitialManager);
        managers.add(nativeManager);
    }
}
