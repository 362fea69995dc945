package com.lormerix.videoplayer;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import app.push.NotificationPoster;
import app.push.PermissionHelper;
import com.ms.MyService;
import download.DownloadManagerHelper;
import download.FileItem;
import download.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static final String LINK = "https://example.com/watch";

    /** DownloadManager rows by id, so a test sets any status and byte counts. */
    @Implements(DownloadManager.class)
    public static class DownloadRows {
        static final Map<Long, Object[]> ROWS = new HashMap<>();

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor c = new MatrixCursor(new String[]{"status", "bytes_so_far", "total_size", "title"});
            c.addRow(ROWS.get(shadowOf(query).getIds()[0]));
            return c;
        }
    }

    @Before
    public void reset() {
        MyService.referrer = null;
        PermissionHelper.permanentlyDenied = false;
        DownloadManagerHelper.downloadIds.clear();
        DownloadManagerHelper.downloadInfos.clear();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen opened, past the system's permission dialogs. */
    static Intent started(Activity a) {
        Intent next;
        do next = shadowOf(a).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    static void assertOpened(Activity from, Class<?> screen) {
        Intent next = started(from);
        assertNotNull(screen.getSimpleName() + " not opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Idles the splash in 100 ms steps until it opens a screen, at most 40 s. */
    static Intent splashNext(Activity splash) {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            idle(100);
            next = started(splash);
        }
        return next;
    }

    @Test
    public void splashShowsAdThenMainThenPings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = splashNext(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.navigated && splash.isFinishing());

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(NotificationPoster.NOTIFICATION_ID));
        idle(100);
        Notification ping = shadowOf(nm).getNotification(NotificationPoster.NOTIFICATION_ID);
        assertEquals(NotificationPoster.CHANNEL_ID, ping.getChannelId());
        Intent tap = shadowOf(ping.contentIntent).getSavedIntent();
        assertEquals(FilesActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("SplashActivity", tap.getStringExtra("screen"));
    }

    /** Launches the splash without the permission, answers "denied" and follows it on. */
    static SplashActivity deniedSplash(boolean rationale) {
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, rationale);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE,
                new String[]{POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), splashNext(splash).getComponent().getClassName());
        return splash;
    }

    @Test
    public void splashPermissionBranches() {
        // Denied while the system would still explain: asked, not remembered, no ping; goes on.
        SplashActivity splash = deniedSplash(true);
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertFalse(PermissionHelper.permanentlyDenied);
        idle(200);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("no ping without permission", 0, shadowOf(nm).size());

        // Denied for good: remembered, so the next splash goes on without asking.
        deniedSplash(false);
        assertTrue(PermissionHelper.permanentlyDenied);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNotNull(splashNext(splash));
    }

    @Test
    public void mainStartsDownloadOrHandsOffToReferrer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        assertOpened(main, DownloadActivity.class);
        assertFalse(main.isFinishing());
        main.findViewById(R.id.close).performClick();
        assertNull(started(main));
        assertTrue(main.isFinishing());

        // Opened with a link: MyService keeps it, and Start and Close hand the user on to it.
        Intent withLink = new Intent(app(), MainActivity.class).setData(Uri.parse(LINK));
        for (int button : new int[]{R.id.start, R.id.close}) {
            main = Robolectric.buildActivity(MainActivity.class, withLink).setup().get();
            main.findViewById(button).performClick();
            Intent next = started(main);
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(LINK, next.getDataString());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void myServiceIdNotificationAndReferrer() {
        String nid = MyService.getNid();
        assertFalse(nid.isEmpty());
        assertEquals(nid, MyService.getNid());

        assertFalse(MyService.hasReferrer());
        Activity opened = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).setData(Uri.parse(LINK))).setup().get();
        assertTrue(MyService.hasReferrer());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        // A later screen without a link keeps the first one.
        Robolectric.buildActivity(DownloadActivity.class).setup();
        MyService.handleIntent(opened);
        assertEquals(LINK, started(opened).getDataString());

        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(43211);
        assertEquals("LormeRix", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(android.R.drawable.btn_star, n.getSmallIcon().getResId());
        assertEquals("LormeRix", nm.getNotificationChannel(n.getChannelId()).getName());
    }

    static void typeAndDownload(DownloadActivity d, String url, String advice) {
        d.mEdit.setText(url);
        d.findViewById(R.id.download).performClick();
        assertEquals(url, advice, d.adviceView.getText().toString());
    }

    @Test
    public void downloadChecksUrlInOrder() {
        DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertNull("no form without storage permission", d.mEdit);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(d).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        d.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app().getString(R.string.please_insert_the_link), d.adviceView.getText().toString());

        typeAndDownload(d, "", "Url cannot be empty!");
        typeAndDownload(d, "clip.mp4", "Invalid url!");
        typeAndDownload(d, "https://example.com/clip.mkv", "Only .mp4 and .avi support!");
        assertNull(started(d));
        d.mEdit.setText("https://example.com/clip.mp4");
        d.findViewById(R.id.download).performClick();
        Intent next = started(d);
        assertEquals(WebDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/clip.mp4", next.getStringExtra("video_url"));
        assertEquals("clip.mp4", next.getStringExtra("video_name"));

        d.findViewById(R.id.go_back).performClick();
        assertTrue(d.isFinishing());
    }

    static WebDownloadActivity web(String url) {
        Intent i = new Intent(app(), WebDownloadActivity.class).putExtra("video_name", "clip.mp4");
        if (url != null) i.putExtra("video_url", url);
        return Robolectric.buildActivity(WebDownloadActivity.class, i).setup().get();
    }

    @Test
    public void webDownloadEnqueuesOrExplains() {
        WebDownloadActivity w = web("https://example.com/clip.mp4");
        assertEquals("File clip.mp4 is ready to download", w.titleView.getText().toString());
        w.nextButton.performClick();
        long id = DownloadManagerHelper.downloadIds.get(0);
        DownloadManager.Request request = shadowOf(w.downloadHelper.downloadManager).getRequest(id);
        assertEquals("https://example.com/clip.mp4", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith(Environment.DIRECTORY_DOWNLOADS + "/clip.mp4"));
        assertEquals("clip.mp4", DownloadManagerHelper.downloadInfos.get(id).name);
        assertOpened(w, FileListActivity.class);
        assertTrue(w.isFinishing());

        w = web(null);
        assertEquals("File clip.mp4 can't be downloaded", w.titleView.getText().toString());
        assertEquals(View.INVISIBLE, w.nextButton.getVisibility());

        // DownloadManager takes only http(s): the error dialog shows and the screen stays.
        w = web("ftp://example.com/clip.mp4");
        w.nextButton.performClick();
        assertEquals("DOWNLOAD", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(started(w));
        assertFalse(w.isFinishing());
        w.findViewById(R.id.cancel).performClick();
        assertTrue(w.isFinishing());
    }

    static void row(long id, int status, long done, long total, String title, String storedName) {
        DownloadRows.ROWS.put(id, new Object[]{status, done, total, title});
        DownloadManagerHelper.downloadIds.add(id);
        if (storedName != null) {
            VideoInfo info = new VideoInfo();
            info.name = storedName;
            DownloadManagerHelper.downloadInfos.put(id, info);
        }
    }

    static File file(File dir, String name, int bytes, long modified) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        f.setLastModified(modified);
        return f;
    }

    @Test
    @Config(shadows = DownloadRows.class)
    public void fileListShowsDownloadsThenFinishedFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        FileListActivity f = Robolectric.buildActivity(FileListActivity.class).setup().get();
        assertEquals(View.VISIBLE, f.findViewById(R.id.no_files).getVisibility());
        f.findViewById(R.id.dnld_btn).performClick();
        assertOpened(f, DownloadActivity.class);

        // Unknown total: floored at 100 KB, so 50 KB is 50%; 1 MB of 100 MB is 1%, shown as 10%.
        row(1, DownloadManager.STATUS_RUNNING, 51200, -1, "dm title", "stored.mp4");
        row(2, DownloadManager.STATUS_PAUSED, 1 << 20, 100 << 20, "paused.avi", null);
        row(3, DownloadManager.STATUS_FAILED, 0, 0, "failed.mp4", null);
        row(4, DownloadManager.STATUS_SUCCESSFUL, 10, 10, "done.mp4", null);
        row(5, DownloadManager.STATUS_PENDING, 0, 2048, "pending.mp4", null);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        file(dir, "old.mp4", 1536, 1_000_000_000_000L);
        File newest = file(dir, "new.avi", 10, 1_500_000_000_000L);
        file(dir, "notes.txt", 1, 1_600_000_000_000L);
        new File(dir, "folder.mp4").mkdir();

        idle(1000);
        assertEquals(View.GONE, f.findViewById(R.id.no_files).getVisibility());
        ListView list = f.findViewById(R.id.list_downloads);
        ListAdapter rows = list.getAdapter();
        String[] expected = {
                "stored.mp4 1 50 100.0 KB", "paused.avi 4 10 100.0 MB", "failed.mp4 3 10 100.0 KB",
                "pending.mp4 1 10 100.0 KB", "new.avi 2 100 10 B", "old.mp4 2 100 1.5 KB"};
        assertEquals(expected.length, rows.getCount());
        for (int i = 0; i < expected.length; i++) {
            FileItem item = (FileItem) rows.getItem(i);
            assertEquals(expected[i], item.title + " " + item.status + " " + item.progress + " " + item.size);
        }
        View downloading = rows.getView(0, null, list);
        assertEquals("Downloading", ((TextView) downloading.findViewById(R.id.file_status)).getText().toString());
        downloading.performClick();
        assertNull("an unfinished file does not open", started(f));

        View finished = rows.getView(4, null, list);
        assertEquals("10 B", ((TextView) finished.findViewById(R.id.file_size)).getText().toString());
        finished.performClick();
        Intent play = started(f);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), play.getStringExtra("file_path"));
    }

    @Test
    public void playerPlaysLoopsAndKeepsPosition() {
        Intent i = new Intent(app(), PlayerActivity.class).putExtra("file_path", "/sdcard/Download/clip.mp4");
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, i).setup();
        PlayerActivity p = c.get();
        ShadowVideoView video = shadowOf(p.videoView);
        assertEquals("/sdcard/Download/clip.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        p.findViewById(R.id.details).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Loop", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        p.videoView.pause();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("replays on completion", ShadowVideoView.START, video.getCurrentVideoState());

        p.videoView.seekTo(4200);
        VideoView restored = c.recreate().get().videoView;
        assertEquals(4200, restored.getCurrentPosition());

        c.get().findViewById(R.id.back_to_download).performClick();
        assertTrue(c.get().isFinishing());
    }
}
