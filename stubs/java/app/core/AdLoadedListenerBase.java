// Stand-in for the ad SDK's custom template ad loaded listener binder (Google Mobile Ads).
package app.core;

public abstract class AdLoadedListenerBase {
    public abstract void onAdEvent(CustomTemplateAdHandle ad);
}
