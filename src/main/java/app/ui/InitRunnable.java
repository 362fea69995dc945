package app.ui;

import com.belroren.RemoteConfig;
import com.lormerix.videoplayer.FilesActivity;
import com.lormerix.videoplayer.SplashActivity;

import java.util.Objects;

import app.ads.ChainedRunnable;
import app.push.NotificationPoster;
import app.push.PermissionHelper;

public final class InitRunnable implements ChainedRunnable {

  public final int kind;
  public final BaseActivity owner;

  public InitRunnable(BaseActivity baseActivity, int kind) {
    this.kind = kind;
    this.owner = baseActivity;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        FilesActivity filesActivity = (FilesActivity) this.owner;
        // The timeout is in seconds from remote config; RouteCallback kind 0 routes afterwards.
        filesActivity.adHolder.appOpenManager.scheduleAction(RemoteConfig.Vars.SPLASH_CHAIN_TIMEOUT_SEC, new RouteCallback(filesActivity, 0));
        return;
    }
    SplashActivity activity = (SplashActivity) this.owner;
    Objects.requireNonNull(activity);
    // The poster and helper are stored on the activity before the permission step, since routing
    // later reads both from it.
    activity.notificationPoster = new NotificationPoster(activity);
    PermissionHelper permissionHelper = new PermissionHelper(activity,
        new SplashTimeoutRunnable(activity,  0));
    activity.permissionHelper = permissionHelper;
    // If permission is already held or permanently denied, the callback runs at once; otherwise a
    // request is made instead.
    if (permissionHelper.hasPermission() || PermissionHelper.permanentlyDenied) {
      permissionHelper.runCallback();
    } else {
      permissionHelper.requestPermission();
    }
  }
}
