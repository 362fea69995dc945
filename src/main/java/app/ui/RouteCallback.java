package app.ui;

import com.belroren.RemoteConfig;
import com.lormerix.videoplayer.FilesActivity;
import com.lormerix.videoplayer.MainActivity;
import com.lormerix.videoplayer.R;
import com.lormerix.videoplayer.SplashActivity;

import app.ads.ScheduledRunnable;

public final class RouteCallback implements ScheduledRunnable {
  public final int kind;
  public final BaseActivity owner;

  public RouteCallback(BaseActivity baseActivity, int kind) {
    this.kind = kind;
    this.owner = baseActivity;
  }

  @Override
  public final void run() {
    int i = this.kind;
    boolean adAvailable = true;
    // kind 0 expects a FilesActivity owner and other kinds a SplashActivity; the wrong owner type
    // throws ClassCastException.
    switch (i) {
      case 0:
        FilesActivity activity = (FilesActivity) this.owner;
        int layout = FilesActivity.DEFAULT_FLAGS;
        // There is no ad only if the third loader is not loaded, its cached ad is not ready, and
        // its backup ad is not ready or already consumed.
        if (!activity.adHolder.nativeManager.isLoaded() && !activity.adHolder.nativeManager.cachedAd.isReady()
            && (!activity.adHolder.nativeManager.backupAd.isReady() || activity.adHolder.nativeManager.consumed)) {
          adAvailable = false;
        }
        if (adAvailable) {
          activity.showStep2();
        } else {
          // With no ad, the codec check layout stays up for 2500 ms before FilesRunner kind 0
          // moves to step 2.
          activity.setContentView(R.layout.file_codec_check);
          activity.runDelayed(new FilesRunner(activity, 0), 2500L);
        }
        return;
    }
    SplashActivity activity = (SplashActivity) this.owner;
    SplashActivity activity2 = activity;
    activity2.navigated = true;
    activity2.launchActivity(MainActivity.class);
    activity2.finish();
    // The ping is scheduled only when permission is held and P_ROUTE is positive, 100 ms after
    // this activity finishes.
    if (activity2.permissionHelper.hasPermission() && RemoteConfig.Vars.P_ROUTE > 0) {
      activity2.runDelayed(new SplashTimeoutRunnable(activity2, 1), 100L);
    }
  }
}
