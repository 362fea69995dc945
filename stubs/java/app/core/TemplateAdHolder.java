// Stand-in for the ad SDK's custom template ad given to the app's listener (Google Mobile Ads).
package app.core;

public final class TemplateAdHolder {
    public final CustomTemplateAdHandle ad;

    public TemplateAdHolder(CustomTemplateAdHandle ad) {
        this.ad = ad;
    }
}
