/*
 * Wraps the runtime check for WRITE_EXTERNAL_STORAGE and a one-time request for it on an activity.
 * hasPermission treats API 29 and later as granted. requestPermission sends the system request at
 * most once per helper, tagged with REQUEST_CODE. ensurePermission runs an action only when the
 * check passes and otherwise does nothing, so a caller that wants the dialog must call
 * requestPermission itself.
 */
package download;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The storage permission that downloads into the public folder need before Android 10; from
 * Android 10 DownloadManager writes there without it (and from 13 it is never granted).
 */
public final class StoragePermissionHelper {
    /**
     * The activity matches this value against requestCode in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 1;

    public final Activity activity;
    // The public folder the downloads are written to.
    public final String dir;

    public StoragePermissionHelper(Activity activity, String dir) {
        this.activity = activity;
        this.dir = dir;
    }

    public final boolean hasPermission() {
        // Q is API 29, and because of the short-circuit no permission check is made at or above
        // that level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || this.activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    // The dialog pauses the screen, so a screen that asked again on each resume after a denial
    // would never let the user go; it asks once.
    public boolean requested;

    /**
     * The answer arrives in the activity's onRequestPermissionsResult.
     */
    public final void requestPermission() {
        // The flag is set before the request and never reset, so asking again needs a new helper.
        if (this.requested) return;
        this.requested = true;
        this.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }

    /**
     * The action runs synchronously on the caller's thread; when permission is missing it is
     * dropped, not queued.
     */
    public final void ensurePermission(Runnable action) {
        if (hasPermission()) {
            action.run();
        }
    }
}
