package app.ads;

import android.app.Application;
import android.content.ClipboardManager;

import com.belroren.AppOpenComponents;

public class AdsApplication extends Application {
    public AppOpenComponents adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = new AppOpenComponents(this);
        // Releases the ads when the log shows the ad service or its renderer failing.
        new LogcatMonitor(this).start();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(new ClipboardWatcher(clipboard));
    }
}
