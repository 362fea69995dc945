/*
 * Exercises the app's screens one at a time on Robolectric: the splash with its permission, ad and
 * ping steps, MainActivity with its service, the link form, the download page, the file list and
 * the player. Static helpers here, such as idle, started, notifications and LINK, are also
 * imported by FilesFlowTest. reset is the cleanup both classes run before each test. Two shadows
 * are switched on per test through @Config: DownloadRows answers DownloadManager queries from a
 * map the test fills, and ReloadingVideoView makes a new URI drop the position, so the player has
 * to restore it itself.
 */
package com.lormerix.videoplayer;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.*;

import app.ads.BaseAdActivity;
import app.push.*;
import com.belroren.*;
import com.ms.MyService;
import download.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Used both as incoming link data and as the download URL; its last segment, clip.mp4, is the
     * name the download screens pass on.
     */
    static final String LINK = "https://example.com/clip.mp4";

    @Implements(DownloadManager.class)
    public static class DownloadRows {
        /**
         * Rows keyed by download id, each in the cursor's column order: status, bytes so far,
         * total size, title.
         */
        static final Map<Long, Object[]> ROWS = new HashMap<>();
        /**
         * Every cursor handed out, so a test can check that the code under test closed them all.
         */
        static final List<Cursor> CURSORS = new ArrayList<>();

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor c = new MatrixCursor(new String[]{"status", "bytes_so_far", "total_size", "title"});
            // Only the query's first id is looked up; an unknown id yields an empty cursor, which
            // is how a download removed from the system looks.
            Object[] row = ROWS.get(shadowOf(query).getIds()[0]);
            if (row != null) c.addRow(row);
            CURSORS.add(c);
            return c;
        }
    }

    /** As the real VideoView, a new URI drops the position asked for before. */
    @Implements(VideoView.class)
    public static class ReloadingVideoView extends ShadowVideoView {
        @Implementation
        @Override
        protected void setVideoURI(Uri uri) {
            super.setVideoURI(uri);
            seekTo(0);
        }
    }

    /** What the screens rely on, as other tests may leave it. */
    @Before
    public void reset() {
        // Each of these statics survives from one test to the next. The timeout 15000 and the cap
        // 5 are set outright, so a test that changed them cannot affect the next.
        BaseAdActivity.initializer = null;
        RemoteConfig.fetched = false;
        RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS = 15000;
        RemoteConfig.Vars.MAX_REQUESTS_APP_OPEN = 5;
        ClickLimiter.allClicks.times.clear();
        MyService.referrer = null;
        PermissionHelper.permanentlyDenied = false;
        DownloadManagerHelper.downloadIds.clear();
        DownloadManagerHelper.downloadInfos.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    static void idle(long ms) {
        // idleFor moves the main looper's clock forward and runs every task due within that span,
        // so delayed posts fire at their exact times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen opened, past the system's permission dialogs. */
    static Intent started(Activity a) {
        Intent next;
        // Robolectric records a permission request as a started activity with the
        // REQUEST_PERMISSIONS action; those are skipped, and null means nothing else was started.
        do next = shadowOf(a).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    static void assertOpened(Intent next, Class<?> screen) {
        // Only the target class is compared; callers check action, data and extras separately.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Idles the splash until it opens a screen, at most 40 s. */
    static Intent splashNext(Activity splash) {
        Intent next = null;
        // 400 steps of 100 ms give the 40 s limit; started is read after each step, so the first
        // screen opened ends the loop.
        for (int i = 0; i < 400 && next == null; i++) {
            idle(100);
            next = started(splash);
        }
        return next;
    }

    @Test
    public void splashShowsAdThenMainThenPings() {
        // With the permission granted, the splash asks nothing and goes through its ad to
        // MainActivity.
        shadowOf(app()).grantPermissions(POST_NOTIFICATIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOpened(splashNext(splash), MainActivity.class);
        assertTrue(splash.navigated && splash.isFinishing());
        assertTrue(FilesFlowTest.events().contains("event AppOpenManager.showed"));

        // The ping is not posted yet when the splash navigates; it appears after one more 100 ms
        // step.
        assertEquals(0, notifications().size());
        idle(100);
        Notification ping = notifications().getNotification(NotificationPoster.NOTIFICATION_ID);
        assertEquals(NotificationPoster.CHANNEL_ID, ping.getChannelId());
        Intent tap = shadowOf(ping.contentIntent).getSavedIntent();
        assertOpened(tap, FilesActivity.class);
        // The tap opens FilesActivity and names the screen that posted it, which FilesFlowTest
        // later finds in the IntentParams report.
        assertEquals("SplashActivity", tap.getStringExtra("screen"));
    }

    /** The user answers "denied"; the splash goes on. */
    static void deniedSplash(boolean rationale) {
        String[] asked = {POST_NOTIFICATIONS};
        // The rationale flag decides the outcome: true means denied once, while false after a
        // denial means denied for good, which PermissionHelper remembers.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, rationale);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must have asked for exactly the notification permission before the answer is
        // delivered.
        assertArrayEquals(asked, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED, delivered directly as the system would after the
        // dialog.
        splash.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, asked, new int[]{-1});
        assertOpened(splashNext(splash), MainActivity.class);
    }

    @Test
    public void splashPermissionBranches() {
        // Denied once: not remembered, no ping.
        deniedSplash(true);
        assertFalse(PermissionHelper.permanentlyDenied);
        // 200 ms later there is still no notification: a denied permission means no ping.
        idle(200);
        assertEquals(0, notifications().size());

        // Denied for good: the next splash does not ask.
        deniedSplash(false);
        assertTrue(PermissionHelper.permanentlyDenied);
        // A third splash after a permanent denial requests nothing and still moves on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNotNull(splashNext(splash));
    }

    @Test
    public void mainAndMyService() {
        // getNid returns the same non-empty value on repeated calls.
        String nid = MyService.getNid();
        assertFalse(nid.isEmpty());
        assertEquals(nid, MyService.getNid());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts MyService. The service is then created and started with that same
        // intent, flags 0 and start id 1, which posts its notification under id 43211.
        Intent service = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        Notification n = notifications().getNotification(43211);
        assertEquals("LormeRix", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(android.R.drawable.btn_star, n.getSmallIcon().getResId());
        assertEquals("LormeRix", notifications().getNotificationChannels().get(0).getName());

        // Without a link, Start opens DownloadActivity, while Close opens nothing and only
        // finishes.
        main.findViewById(R.id.start).performClick();
        assertOpened(started(main), DownloadActivity.class);
        main.findViewById(R.id.close).performClick();
        assertNull(started(main));
        assertTrue(main.isFinishing());

        // Opened with a link: Start and Close hand the user on to it.
        for (int button : new int[]{R.id.start, R.id.close}) {
            main = Robolectric.buildActivity(MainActivity.class, new Intent().setData(Uri.parse(LINK))).setup().get();
            main.findViewById(button).performClick();
            Intent next = started(main);
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(LINK, next.getDataString());
            assertTrue(main.isFinishing());
        }
    }

    static void download(DownloadActivity d, String url, String advice) {
        d.mEdit.setText(url);
        d.findViewById(R.id.download).performClick();
        // The URL is the assert message, so a failure shows which input got the wrong advice.
        assertEquals(url, advice, d.adviceView.getText().toString());
    }

    @Test
    public void downloadChecksUrlInOrder() {
        DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(app().getString(R.string.please_insert_the_link), d.adviceView.getText().toString());

        // The checks run in this order: emptiness, then URL form, then the .mp4 or .avi extension;
        // no rejected input opens a screen.
        download(d, "", "Url cannot be empty!");
        download(d, "clip.mp4", "Invalid url!");
        download(d, "https://example.com/clip.mkv", "Only .mp4 and .avi support!");
        assertNull(started(d));
        d.mEdit.setText(LINK);
        d.findViewById(R.id.download).performClick();
        Intent next = started(d);
        assertOpened(next, WebDownloadActivity.class);
        // The name passed on is the URL's last path segment.
        assertEquals(LINK, next.getStringExtra("video_url"));
        assertEquals("clip.mp4", next.getStringExtra("video_name"));
        d.findViewById(R.id.go_back).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void deniedStoragePermissionIsNotAskedAgainOnResume() {
        // Lowering SDK_INT to P makes the screen request WRITE_EXTERNAL_STORAGE on start; finally
        // puts the level back for the other tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            ActivityController<DownloadActivity> c = Robolectric.buildActivity(DownloadActivity.class).setup();
            // The permission dialog is the started activity; receiveResult answers it with a
            // denial, the same path the system result takes.
            Intent ask = shadowOf(c.get()).getNextStartedActivity();
            assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(c.get()).getLastRequestedPermission().requestedPermissions);
            shadowOf(c.get()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{WRITE_EXTERNAL_STORAGE})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
            // A pause and resume must not ask again, and mEdit stays null while storage is denied.
            c.pause().resume();
            assertNull(shadowOf(c.get()).getNextStartedActivity());
            assertNull(c.get().mEdit);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    static WebDownloadActivity web(String url) {
        Intent i = new Intent().putExtra("video_name", "clip.mp4").putExtra("video_url", url);
        return Robolectric.buildActivity(WebDownloadActivity.class, i).setup().get();
    }

    @Test
    public void webDownloadEnqueuesOrExplains() {
        WebDownloadActivity w = web(LINK);
        assertEquals("File clip.mp4 is ready to download", w.titleView.getText().toString());
        w.nextButton.performClick();
        // The request was enqueued under the first id the helper recorded; its destination is the
        // public Download folder plus the file name.
        DownloadManager.Request request = shadowOf(w.downloadHelper.downloadManager).getRequest(DownloadManagerHelper.downloadIds.get(0));
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/clip.mp4"));
        assertOpened(started(w), FileListActivity.class);
        assertTrue(w.isFinishing());

        w = web(null);
        // A null URL turns the page into an explanation and hides the next button.
        assertEquals("File clip.mp4 can't be downloaded", w.titleView.getText().toString());
        assertEquals(View.INVISIBLE, w.nextButton.getVisibility());

        // Without a name, the link's own name is used.
        w = Robolectric.buildActivity(WebDownloadActivity.class, new Intent().putExtra("video_url", "https://example.com/v/movie.avi")).setup().get();
        assertEquals("File movie.avi is ready to download", w.titleView.getText().toString());

        // DownloadManager takes only http(s).
        w = web("ftp://example.com/clip.mp4");
        w.nextButton.performClick();
        // Instead of moving on, the page shows a dialog titled DOWNLOAD; the Cancel button then
        // finishes the page.
        assertEquals("DOWNLOAD", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(started(w));
        w.findViewById(R.id.cancel).performClick();
        assertTrue(w.isFinishing());
    }

    static void row(long id, int status, long done, long total, String title) {
        // Ids are registered in call order, which is the order their rows appear in the list.
        DownloadRows.ROWS.put(id, new Object[]{status, done, total, title});
        DownloadManagerHelper.downloadIds.add(id);
    }

    /**
     * Writes the given number of zero bytes and sets the modification time, which orders the
     * finished files.
     */
    static void file(File dir, String name, int bytes, long modified) throws IOException {
        File f = new File(dir, name);
        java.nio.file.Files.write(f.toPath(), new byte[bytes]);
        f.setLastModified(modified);
    }

    @Test
    @Config(shadows = DownloadRows.class)
    public void fileListShowsDownloadsThenFinishedFiles() throws IOException {
        FileListActivity f = Robolectric.buildActivity(FileListActivity.class).setup().get();
        // With no downloads and no files, the empty-state view shows.
        assertEquals(View.VISIBLE, f.findViewById(R.id.no_files).getVisibility());
        f.findViewById(R.id.dnld_btn).performClick();
        assertOpened(started(f), DownloadActivity.class);

        // Totals under 100 KB (or unknown) count as 100 KB; progress shows at least 10%.
        row(1, DownloadManager.STATUS_RUNNING, 51200, -1, "dm title");
        // A stored VideoInfo name overrides the DownloadManager title, so row 1 appears as
        // stored.mp4 with 51200 of 102400 bytes, 50%.
        VideoInfo stored = new VideoInfo();
        stored.name = "stored.mp4";
        DownloadManagerHelper.downloadInfos.put(1L, stored);
        // 1 MiB of 100 MiB is 1%, raised to the 10% minimum, and the size shows as 100.0 MB, so
        // sizes use 1024-based units. Row 3's total of 0 likewise counts as 100 KB.
        row(2, DownloadManager.STATUS_PAUSED, 1 << 20, 100 << 20, "paused.avi");
        row(3, DownloadManager.STATUS_FAILED, 0, 0, "failed.mp4");
        // A successful download is left out of the download rows, and done.mp4 is never written to
        // disk, so it is not listed.
        row(4, DownloadManager.STATUS_SUCCESSFUL, 10, 10, "done.mp4");
        // Removed from the system's list since: no row, not shown.
        DownloadManagerHelper.downloadIds.add(5L);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // 1536 bytes show as 1.5 KB and 10 bytes as 10 B; c.txt has the wrong extension and d.mp4
        // is a directory, so neither is listed.
        file(dir, "a.mp4", 1536, 1_000_000_000_000L);
        file(dir, "b.avi", 10, 1_500_000_000_000L);
        file(dir, "c.txt", 1, 1_600_000_000_000L);
        new File(dir, "d.mp4").mkdir();

        // The list fills after the main looper runs for a second.
        idle(1000);
        assertEquals(View.GONE, f.findViewById(R.id.no_files).getVisibility());
        ListView list = f.findViewById(R.id.list_downloads);
        ListAdapter rows = list.getAdapter();
        // Each entry reads title, status, progress, size. Downloads come first in id order, then
        // files newest first, so b.avi precedes a.mp4. The status values are FileItem's own: 1
        // running, 4 paused, 3 failed, 2 a file on disk.
        String[] expected = {"stored.mp4 1 50 100.0 KB", "paused.avi 4 10 100.0 MB", "failed.mp4 3 10 100.0 KB",
                "b.avi 2 100 10 B", "a.mp4 2 100 1.5 KB"};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            FileItem item = (FileItem) rows.getItem(i);
            shown.add(item.title + " " + item.status + " " + item.progress + " " + item.size);
        }
        assertEquals(Arrays.asList(expected), shown);
        assertTrue(DownloadRows.CURSORS.stream().allMatch(Cursor::isClosed));
        rows.getView(0, null, list).performClick();
        assertNull("an unfinished file does not open", started(f));
        // Position 3 is b.avi, a file on disk, which opens the player with its absolute path.
        rows.getView(3, null, list).performClick();
        Intent play = started(f);
        assertOpened(play, PlayerActivity.class);
        assertEquals(new File(dir, "b.avi").getAbsolutePath(), play.getStringExtra("file_path"));
    }

    @Test
    @Config(shadows = ReloadingVideoView.class)
    public void playerPlaysLoopsAndKeepsPosition() {
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("file_path", "/sdcard/Download/clip.mp4")).setup();
        PlayerActivity p = c.get();
        ShadowVideoView video = shadowOf(p.videoView);
        assertEquals("/sdcard/Download/clip.mp4", video.getVideoURIString());
        // Setup sets the URI from file_path and starts playback.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        p.findViewById(R.id.details).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The first menu item is chosen through the shadow's listener, as a tap on it would be.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        p.videoView.pause();
        // Completion restarts playback even after a pause, so the video loops.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        p.videoView.seekTo(4200);
        // ReloadingVideoView resets the position when the recreated activity sets its URI, so 4200
        // survives only if the activity seeks after setting it.
        assertEquals(4200, c.recreate().get().videoView.getCurrentPosition());
        c.get().findViewById(R.id.back_to_download).performClick();
        assertTrue(c.get().isFinishing());
    }
}
