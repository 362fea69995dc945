/*
 * Static table of view ids in the native ad layout; each is 0 until assigned, so the assignment
 * must happen before any ad is bound.
 */
package nativead;

/**
 * View ids of the native ad layout; the application sets them, and the native ad is bound into
 * the views that carry them.
 */
public final class NativeAdBinder {
    public static int mediaViewId;
    public static int headlineViewId;
    public static int bodyViewId;
    public static int callToActionViewId;
    public static int iconViewId;
    public static int priceViewId;
    public static int starsViewId;
    public static int storeViewId;
    public static int advertiserViewId;
}
