/*
 * Splash screen. It shows its layout and queues InitRunnable code 1 for when the base activity is
 * ready. loadAds loads the app-open ad at once and starts a countdown of SPLASH_TIMEOUT_SEC
 * seconds. While the splash has not moved on, each resume either requests the permission or runs
 * the helper's callback.
 */
package com.lormerix.videoplayer;

import android.os.Bundle;
import android.util.Log;

import app.push.NotificationPoster;
import app.push.PermissionHelper;
import app.ui.BaseActivity;
import app.ui.InitRunnable;
import app.ui.SplashCountDownTimer;

import com.belroren.RemoteConfig;

public class SplashActivity extends BaseActivity {
    public PermissionHelper permissionHelper;
    public static final int DEFAULT_FLAGS = 0;
    public NotificationPoster notificationPoster;
    // Set once the splash has moved on to MainActivity.
    public boolean navigated;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        runWhenReady(new InitRunnable(this, 1));
    }

    @Override
    public final String getScreenName() {
        return "SplashActivity";
    }

    @Override
    public final void loadAds() {
        Log.d("SplashActivity", "loadAds");

        adHolder.appOpenManager.loadNow();

        // Seconds become milliseconds, so a setting of 5 gives a 5000 ms countdown.
        new SplashCountDownTimer(this, RemoteConfig.Vars.SPLASH_TIMEOUT_SEC * 1000L).start();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        this.permissionHelper.ensurePermission();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // After moving on, resumes do nothing. This keeps the permission request or callback from
        // running again.
        if (!this.navigated) {
            // The request is made only if access is missing and was not permanently denied.
            // Otherwise the callback runs directly.
            if (!this.permissionHelper.hasPermission() &&
                    !PermissionHelper.permanentlyDenied) {
                this.permissionHelper.requestPermission();
            } else {
                this.permissionHelper.runCallback();
            }
        }
    }
}
