package download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hands downloads to the system DownloadManager and remembers them for the file list.
 */
public final class DownloadManagerHelper {
    public static String downloadDir = Environment.DIRECTORY_DOWNLOADS;
    // Ids enqueued in this process, and the video each one is for.
    public static List<Long> downloadIds = new ArrayList<>();
    public static Map<Long, VideoInfo> downloadInfos = new HashMap<>();

    public final DownloadManager downloadManager;

    public DownloadManagerHelper(Activity activity) {
        this.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Throws for a link DownloadManager does not take (not http or https) or a folder it cannot
     * write; the caller shows the error.
     */
    public final void download(VideoInfo info) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.videoUrl))
                .setTitle(info.getName())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(downloadDir, info.getName());
        long id = this.downloadManager.enqueue(request);
        downloadIds.add(id);
        downloadInfos.put(id, info);
    }

    /**
     * Bytes below 1 KB as "N B", else one decimal in KB, MB or GB, e.g. 1536 gives "1.5 KB".
     */
    public final String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
