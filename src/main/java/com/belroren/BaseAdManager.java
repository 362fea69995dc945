package com.belroren;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import app.ads.AdRequest;
import app.ads.AdsApplication;
import app.ads.BaseAdActivity;
import app.ads.EventReporter;

import k2.b1_2;

/**
 * What the app open, interstitial and native managers share: the ad unit of their kind, the load state, the
 * request and click limits, the retries of failed loads and the analytics events.
 */
public abstract class BaseAdManager {
    /** An ad older than this is stale and is not shown. */
    public static final long MAX_AD_AGE_MS = 4 * 3600 * 1000L;

    public final AdsApplication host;
    /** Suffix of this kind's RemoteConfig.Vars: APP_OPEN, INTER or NATIVE. */
    public final String kind;
    public String adUnitId;
    public Object ad;
    public boolean loading;
    public boolean ready;
    /** Set once the retries are used up and no more loads are tried. */
    public boolean finished;
    public long loadTime;
    public long retryDelay = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
    public long retryCount;
    /** Show attempts of this kind. */
    public int showCount;
    public final RequestLimiter requestLimiter;
    public final ClickLimiter clickLimiter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable retryTask = this::loadNow;

    public BaseAdManager(AdsApplication host, String kind) {
        this.host = host;
        this.kind = kind;
        requestLimiter = new RequestLimiter("MAX_REQUESTS_" + kind, "MAX_REQUESTS_PERIOD_SEC_" + kind);
        clickLimiter = new ClickLimiter(kind);
    }

    public abstract String genName();

    public abstract void load();

    /** A stale ad counts as not loaded. */
    public boolean isLoaded() {
        return ad != null && isFresh();
    }

    public final boolean isFresh() {
        return SystemClock.elapsedRealtime() - loadTime < MAX_AD_AGE_MS;
    }

    /** Reads this kind's ad unit now, since remote config may have changed it. */
    public final boolean hasAdUnit() {
        adUnitId = (String) configVar(kind + "_AD_UNIT");
        return adUnitId != null && !adUnitId.isEmpty();
    }

    /** Ads may be requested (consent) and neither this kind's requests or clicks nor all clicks are at their limit. */
    public final boolean mayRequest() {
        b1_2 consent = BaseAdActivity.initializer;
        return consent != null && consent.a() && !requestLimiter.isLimited() && !clickLimiter.reached();
    }

    /** Starts a request when none is loading or loaded and ads of this kind may be requested; else null. */
    public final AdRequest beginLoad(String tag) {
        if (loading || isLoaded() || !hasAdUnit() || !mayRequest()) return null;
        Log.d(tag, "load()");
        loading = true;
        AdRequest request = AdRequest.make();
        onRequested(request);
        requestLimiter.onRequest();
        return request;
    }

    public final String eventName(String s) {
        return genName() + "." + s;
    }

    /** Loads now; a pending retry is dropped, and onLoadFailed schedules the next one. */
    public final void loadNow() {
        handler.removeCallbacks(retryTask);
        load();
    }

    public void onRequested(AdRequest request) {
        Log.d("lama." + genName(), "onRequested " + request);
        finished = false;
    }

    public void onLoaded(AdRequest request) {
        loading = false;
        loadTime = SystemClock.elapsedRealtime();
        retryCount = 0;
        retryDelay = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
        YandexMetrica.reportEvent(eventName("loaded"));
    }

    /** Retries after retryDelay, which grows by RETRY_TIMEOUT_INC_MS up to RETRY_MAX_TIMEOUT_MS, RETRY_MAX_COUNT times. */
    public void onLoadFailed(String reason) {
        loading = false;
        EventReporter.reportEvent(eventName("loadFailed"), "reason", reason);
        retryCount++;
        if (retryCount > RemoteConfig.Vars.RETRY_MAX_COUNT) {
            finished = true;
            return;
        }
        handler.postDelayed(retryTask, retryDelay);
        retryDelay = Math.min(retryDelay + RemoteConfig.Vars.RETRY_TIMEOUT_INC_MS, RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS);
    }

    public final void reportShow() {
        YandexMetrica.reportEvent(eventName("show"));
    }

    public final void reportClick() {
        YandexMetrica.reportEvent(eventName("click"));
    }

    public final void reportImpression() {
        YandexMetrica.reportEvent(eventName("impression"));
    }

    public final void reportPaid(long valueMicros, String currencyCode) {
        EventReporter.reportEvent(eventName("paid"), "valueMicros", String.valueOf(valueMicros), "currency", currencyCode);
    }

    /** The current value of a RemoteConfig.Vars field. */
    public static Object configVar(String name) {
        try {
            return RemoteConfig.Vars.class.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
