package app.ui;

import com.belroren.RemoteConfig;
import com.lormerix.videoplayer.SplashActivity;

public final class SplashTimeoutRunnable implements Runnable {
  public final SplashActivity activity;
  public final int kind;

  public SplashTimeoutRunnable(SplashActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // kind 0 shows the first ad within SPLASH_TIMEOUT_SEC, then routes through RouteCallback kind
    // 1; other kinds send the splash ping.
    switch (this.kind) {
      case 0:
        this.activity.adHolder.appOpenManager.scheduleAction(RemoteConfig.Vars.SPLASH_TIMEOUT_SEC, new RouteCallback(this.activity, 1));
        return;
    }
    this.activity.notificationPoster.sendPing("SplashActivity");
  }
}
