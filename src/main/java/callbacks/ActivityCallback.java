package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;

import com.lormerix.videoplayer.PlayerActivity;

/**
 * Given a file path from the file list, opens the player on it (kind 18).
 */
public final class ActivityCallback implements ValueCallback<String> {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String path) {
        Intent intent = new Intent(this.activity, PlayerActivity.class);
        intent.putExtra("file_path", path);
        this.activity.startActivity(intent);
    }
}
