// Stand-in for the ad SDK's loaded custom template ad (Google Mobile Ads): its remote.
package app.core;

public final class CustomTemplateAdHandle {
    public final CustomTemplateAdRemote remote;

    public CustomTemplateAdHandle(CustomTemplateAdRemote remote) {
        this.remote = remote;
    }
}
