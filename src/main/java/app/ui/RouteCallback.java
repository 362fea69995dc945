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
    boolean adAvailable = true;
    // kind 0 expects a FilesActivity owner and other kinds a SplashActivity; the wrong owner type
    // throws ClassCastException.
    switch (this.kind) {
      case 0:
        FilesActivity activity = (FilesActivity) this.owner;
        // There is no ad only if the native manager has none loaded, its cached ad is not ready, and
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
    activity.navigated = true;
    activity.launchActivity(MainActivity.class);
    activity.finish();
    // The ping is scheduled only when permission is held and P_ROUTE is positive, 100 ms after
    // this activity finishes.
    if (activity.permissionHelper.hasPermission() && RemoteConfig.Vars.P_ROUTE > 0) {
      activity.runDelayed(new SplashTimeoutRunnable(activity, 1), 100L);
    }
  }
}
