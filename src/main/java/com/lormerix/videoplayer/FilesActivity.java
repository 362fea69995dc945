/*
 * Runs a staged screen flow. onCreate shows the splash layout, reports the launch intent's extras
 * as an analytics event, and queues InitRunnable code 0 for when the base activity is ready. Step
 * 2 has two tappable layouts, and step 3 has close and continue buttons. A tap in step 2 either
 * shows an interstitial, when the manager allows it and a native ad is loaded, or disables the
 * layout, shows a spinner and runs ProgressRunnable after three seconds. FilesRunner code 1 runs
 * when the interstitial finishes, or at once if none can be shown.
 */
package com.lormerix.videoplayer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.FilesClickListener;
import app.ui.FilesProgressClickListener;
import app.ui.FilesRunner;
import app.ui.InitRunnable;

import com.belroren.InterstitialAdManager;

import download.TextViewClickListener;

import app.core.dk;

import f1.j0_2;
import f1.s_2;

import o2.k4_2;

import app.ads.EventPayload;
import app.ads.InterstitialAdListener;

import tasks.ProgressRunnable;

public class FilesActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public RelativeLayout backToVideoLayout;
    public RelativeLayout checkVideoLayout;

    /**
     * Both spinners start invisible and appear only on the fallback path of showAdThenProceed.
     * Listener index 0 is the back layout and 1 is the check layout.
     */
    public final void showStep2() {
        setContentView(R.layout.step2);
        hideSystemUi();

        this.backToVideoLayout = this.findViewById(R.id.back_to_video);
        this.checkVideoLayout = this.findViewById(R.id.check_video);

        TextView back_text = this.findViewById(R.id.back_text);
        ProgressBar back_progress = this.findViewById(R.id.back_progress);
        TextView check_text = this.findViewById(R.id.check_text);
        ProgressBar check_progress = this.findViewById(R.id.check_progress);

        back_progress.setVisibility(View.INVISIBLE);
        check_progress.setVisibility(View.INVISIBLE);

        this.backToVideoLayout.setOnClickListener(new FilesProgressClickListener(this, back_progress, back_text, 0));
        this.checkVideoLayout.setOnClickListener(new FilesProgressClickListener(this, check_progress, check_text, 1));

        // Fills nativeAdHolder, which showAdThenProceed reads.
        tryToShowNativeAd();
    }

    public final void showStep3() {
        setContentView(R.layout.step3);

        this.findViewById(R.id.close).setOnClickListener(new FilesClickListener(this, 0));
        this.findViewById(R.id.cont).setOnClickListener(new FilesClickListener(this, 1));
    }

    /**
     * If the manager refuses, onDone runs at once so the flow continues without an ad. Otherwise
     * isShowing is set before showing, and showCount is raised after afterShow.
     */
    public final void showInterstitial() {
        InterstitialAdManager manager = adHolder.interstitialManager;
        FilesRunner onDone = new FilesRunner(this, 1);
        if (!manager.canShow()) {
            Log.d("lama.InterstitialM", "Try to show but can't");
            onDone.run();
        } else {
            manager.isShowing = true;
            i1.a_2 interstitial = (i1.a_2) manager.ad;
            InterstitialAdListener listener = new InterstitialAdListener(manager, this, onDone);
            dk impl = (dk) interstitial;
            // Listener registration goes through the remote object only when it exists. A
            // RemoteException is logged, and the ad is still shown.
            try {
                j0_2 remote = impl.c;
                if (remote != null) {
                    remote.O1(new s_2(listener));
                }
            } catch (RemoteException e) {
                h1.j0_2.l("#007 Could not call remote method.", e);
            }
            interstitial.c(this);
            manager.afterShow();
            manager.showCount++;
        }
    }

    /**
     * The interstitial path needs both the manager's permission and a loaded native ad in
     * holder.b. Otherwise the fallback path is taken.
     */
    public final void showAdThenProceed(ProgressBar progress, TextView title, RelativeLayout layout) {
        reportButtonPress(title);

        if (adHolder.interstitialManager.canShow()) {
            k4_2 holder = nativeAdHolder;
            if (holder != null && holder.b != null) {
                showInterstitial();
                return;
            }
        }

        // The layout gets a new listener and is disabled, so repeated taps cannot start a second
        // wait. The title is hidden while the spinner shows.
        layout.setOnClickListener(new TextViewClickListener(this, title, 1));
        layout.setEnabled(false);

        progress.setVisibility(View.VISIBLE);
        title.setVisibility(View.INVISIBLE);

        this.runDelayed(
                new ProgressRunnable(this, progress, title, layout, 1),
                3000
        );
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // The event is named after the local class name plus ".IntentParams". Each non-null extra
        // is stored as its string form. Failures are logged per key or for the whole bundle, and
        // the payload is reported in every case.
        String eventName = this.getLocalClassName() + ".IntentParams";
        EventPayload payload = new EventPayload(eventName);
        try {
            Bundle extras = this.getIntent().getExtras();
            for (String key : extras.keySet()) {
                try {
                    Object value = extras.get(key);
                    if (value == null)
                        continue;

                    payload.put(key, value.toString());
                } catch (Exception e) {
                    Log.e(this.getLocalClassName(), e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(this.getLocalClassName(), e.getMessage());
        }
        payload.report();
        this.runWhenReady(new InitRunnable(this, 0));
    }

    @Override
    public final String getScreenName() {
        return "FilesActivity";
    }
}
