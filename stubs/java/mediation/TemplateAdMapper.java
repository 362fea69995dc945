// Stand-in for the ad SDK's mediation mapper of a custom template ad (Google Mobile Ads).
package mediation;

import app.core.CustomTemplateAdWrapper;

public final class TemplateAdMapper {
    public final CustomTemplateAdWrapper wrapper;

    public TemplateAdMapper(CustomTemplateAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
