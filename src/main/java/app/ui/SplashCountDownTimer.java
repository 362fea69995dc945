package app.ui;

import android.os.CountDownTimer;

import com.lormerix.videoplayer.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
  public final SplashActivity activity;

  public SplashCountDownTimer(SplashActivity activity, long millisInFuture) {
    // Ticks every 100 ms; onFinish does nothing.
    super(millisInFuture, 100L);
    this.activity = activity;
  }

  @Override
  public final void onFinish() {
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // Loaders start in order: second once the first is loaded or finished, third once the second
    // is loaded. load is called on every tick while this holds.
    if (this.activity.adHolder.appOpenManager.isLoaded() || this.activity.adHolder.appOpenManager.finished) {
      this.activity.adHolder.interstitialManager.load();
    }
    if (this.activity.adHolder.interstitialManager.isLoaded()) {
      this.activity.adHolder.nativeManager.load();
    }
  }
}
