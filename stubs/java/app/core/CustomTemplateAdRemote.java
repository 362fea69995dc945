// Stand-in for the ad SDK's INativeCustomTemplateAd binder interface (Google Mobile Ads).
package app.core;

import wrapper.WrappedObject;

public interface CustomTemplateAdRemote {
    WrappedObject getWrappedView();

    String getTemplateId();

    boolean bindContainer(WrappedObject wrapped);

    boolean bindView(WrappedObject wrapped);
}
