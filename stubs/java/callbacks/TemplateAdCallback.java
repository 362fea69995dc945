// Stand-in for the ad SDK's custom template ad loaded listener (Google Mobile Ads).
package callbacks;

import app.core.TemplateAdHolder;

public interface TemplateAdCallback {
    void onLoaded(TemplateAdHolder holder);
}
