package app.push;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The notification permission (asked at run time from Android 13). Whatever the answer, the
 * callback runs, so the caller always goes on.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 2;
    // Set once the user has denied for good; the request is then no longer made.
    public static boolean permanentlyDenied;

    public final Activity activity;
    public final Runnable callback;

    public PermissionHelper(Activity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final boolean hasPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || this.activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult, which calls ensurePermission.
     */
    public final void requestPermission() {
        this.activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
    }

    public final void runCallback() {
        this.callback.run();
    }

    /**
     * After a denial the system offers a rationale, unless the user chose not to be asked again.
     */
    public final void ensurePermission() {
        if (!hasPermission()
                && !this.activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            permanentlyDenied = true;
        }
        runCallback();
    }
}
