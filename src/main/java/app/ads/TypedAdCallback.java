/*
 * Load callback that carries the owning manager, the request and a type code (0 app-open, 1
 * interstitial, any other value native) for AdLoadCallback's dispatch.
 */
package app.ads;

import com.belroren.BaseAdManager;

public final class TypedAdCallback extends AdLoadCallback {
    public final int type;
    public final BaseAdManager owner;
    public final AdRequest request;

    public TypedAdCallback(BaseAdManager owner, AdRequest request, int type) {
        this.type = type;
        this.owner = owner;
        this.request = request;
    }
}
