/*
 * Holds a download's link and chosen file name, with a helper that reads Intent string extras as
 * non-null. getName keeps the stored name unless it is empty; otherwise it derives a name from the
 * URL with URLUtil.guessFileName.
 */
package download;

import android.content.Intent;
import android.webkit.URLUtil;

/**
 * A video to download: its link and the file name it is saved under.
 */
public final class VideoInfo {
    public String videoUrl;
    public String name;

    /**
     * An absent extra reads as "", so callers can test isEmpty() without a null check.
     */
    public static String getExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * The name given with the link, or else the one the link itself suggests.
     */
    public final String getName() {
        // name must not be null. When it is empty, guessFileName gets no content disposition and
        // no MIME type, so the result depends only on videoUrl.
        return this.name.isEmpty() ? URLUtil.guessFileName(this.videoUrl, null, null) : this.name;
    }
}
