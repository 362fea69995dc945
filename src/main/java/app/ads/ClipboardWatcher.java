/*
 * Listens for changes to the primary clipboard and reads the text of the first item, logging any
 * exception instead of letting it leave the listener.
 */
package app.ads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

public final class ClipboardWatcher implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardManager clipboard;

    public ClipboardWatcher(ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }

    @Override
    public final void onPrimaryClipChanged() {
        ClipboardManager clipboard = this.clipboard;
        try {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                // getItemAt(0) needs a non-empty clip; a null text makes toString throw, and the
                // catch logs that.
                ClipData.Item item = clip.getItemAt(0);
                // The clip text is read but not used.
                if (item != null) item.getText().toString();
            }
        } catch (Exception e) {
            Log.e("lama.Application", e.getMessage());
        }
    }
}
