package com.belroren;

/**
 * Ad clicks of one kind (MAX_CLICKS_<KIND> within MAX_CLICKS_PERIOD_SEC_<KIND>) and of all kinds together
 * (MAX_CLICKS within MAX_CLICKS_PERIOD_SEC).
 */
public final class ClickLimiter {
    public static final RequestLimiter allClicks = new RequestLimiter("MAX_CLICKS", "MAX_CLICKS_PERIOD_SEC");
    public final RequestLimiter clicks;

    public ClickLimiter(String kind) {
        clicks = new RequestLimiter("MAX_CLICKS_" + kind, "MAX_CLICKS_PERIOD_SEC_" + kind);
    }

    /** Records a click. */
    public final void onClick() {
        clicks.onRequest();
        allClicks.onRequest();
    }

    public final boolean reached() {
        return clicks.isLimited() || isLimited();
    }

    public static boolean isLimited() {
        return allClicks.isLimited();
    }
}
