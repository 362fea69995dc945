// Stand-in for the ad SDK's public wrapper of a custom template ad (Google Mobile Ads).
package app.core;

public final class CustomTemplateAdWrapper {
    public final CustomTemplateAdHandle ad;

    public CustomTemplateAdWrapper(CustomTemplateAdHandle ad) {
        this.ad = ad;
    }
}
