package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belroren.NativeAdManager;

import app.core.on;

import nativead.NativeAdBinder;

import o2.k4_2;

/**
 * Waits for the native manager to have an ad, binds it into the activity's views by the NativeAdBinder ids and
 * keeps it in holder.b, so that onDestroy can destroy it.
 */
public final class NativeAdTimer extends CountDownTimer {
    public final NativeAdManager manager;
    public final k4_2 holder;
    public final BaseAdActivity activity;

    public NativeAdTimer(NativeAdManager manager, long millisInFuture, k4_2 holder, BaseAdActivity activity) {
        // Looks for an ad every 100 ms.
        super(millisInFuture, 100);
        this.manager = manager;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        on ad = manager.take();
        if (ad == null) return;
        setText(NativeAdBinder.headlineViewId, ad.headline);
        setText(NativeAdBinder.bodyViewId, ad.body);
        setText(NativeAdBinder.callToActionViewId, ad.callToAction);
        setText(NativeAdBinder.priceViewId, ad.price);
        setText(NativeAdBinder.storeViewId, ad.store);
        setText(NativeAdBinder.advertiserViewId, ad.advertiser);
        RatingBar stars = activity.findViewById(NativeAdBinder.starsViewId);
        if (stars != null) {
            stars.setVisibility(ad.starRating == null ? View.GONE : View.VISIBLE);
            if (ad.starRating != null) stars.setRating(ad.starRating.floatValue());
        }
        ImageView icon = activity.findViewById(NativeAdBinder.iconViewId);
        if (icon != null) {
            icon.setVisibility(ad.icon == null ? View.GONE : View.VISIBLE);
            icon.setImageDrawable(ad.icon);
        }
        holder.b = ad;
        manager.reportShow();
        cancel();
    }

    /** A text the ad lacks hides its view. */
    private void setText(int viewId, String text) {
        TextView view = activity.findViewById(viewId);
        if (view == null) return;
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    @Override
    public final void onFinish() {
    }
}
