/*
 * Lists the downloads still running from the system DownloadManager, then the finished files found
 * in the public download directory, in one ListView. Each refreshList call first queues a
 * FileListRunner one second later on the main-thread handler. It then queries every tracked
 * download id, maps its status and progress, appends the directory files, and installs a new
 * adapter. Permission is handled as on the download screen. The static block hands row layout and
 * view ids to ItemLayout and ItemViewIds before any row is built.
 */
package com.lormerix.videoplayer;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import callbacks.ActivityCallback;

import app.ui.BaseActivity;
import app.ui.FileListClickListener;
import app.ui.FileListRunner;

import download.DownloadManagerHelper;
import download.FileComparator;
import download.FileItem;
import download.FileListAdapter;
import download.DownloadedFileFilter;
import download.StoragePermissionHelper;
import download.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listitem.ItemLayout;
import listitem.ItemViewIds;

public class FileListActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    static {
        // A static initializer runs when the class loads, so these ids are set before any instance
        // exists.
        ItemLayout.layoutRes = R.layout.file_list_item;
        ItemLayout.colorRes = R.color.black;
        ItemViewIds.titleId = R.id.file_title;
        ItemViewIds.statusId = R.id.file_status;
        ItemViewIds.progressId = R.id.file_progress;
        ItemViewIds.rootId = R.id.main_rel;
        ItemViewIds.sizeId = R.id.file_size;
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread, where the views are touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public DownloadManagerHelper downloads;
    public StoragePermissionHelper storagePermission;

    /**
     * Once the activity is destroyed this returns before posting, so no further delayed runner is
     * queued from here. Otherwise the next runner is posted before any other work, so it is queued
     * whether or not the list ends up empty.
     */
    public static void refreshList(FileListActivity activity) {
        if (activity.isDestroyed())
            return;

        activity.handler.postDelayed(new FileListRunner(activity, 2), 1000L);

        DownloadManagerHelper downloads = activity.downloads;
        List<FileItem> downloading = new ArrayList<>();
        for (long id : DownloadManagerHelper.downloadIds) {
            FileItem item = new FileItem();
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
            Cursor cursor = downloads.downloadManager.query(query);
            // A download removed from the system's list has no row and is not shown.
            if (!cursor.moveToFirst()) {
                cursor.close();
                continue;
            }

            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Item status codes: 1 for any status not handled below, 4 paused, 3 failed.
            // Successful rows are skipped, and directory files get 2.
            int itemStatus = 1;
            if (status == DownloadManager.STATUS_PAUSED) {
                itemStatus = 4;
            } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // Finished downloads are listed from the download directory below
                cursor.close();
                continue;
            } else if (status == DownloadManager.STATUS_FAILED) {
                itemStatus = 3;
            }
            item.status = itemStatus;

            long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The total is raised to at least 102400 bytes, which keeps the division from using
            // zero or a negative unknown size. For example, total -1 becomes 102400, and 51200
            // bytes done gives 50. The shown size uses this raised total.
            if (total < 102400) {
                total = 102400;
            }
            int progress = (int) (downloaded * 100L / total);
            // Progress never shows below 10. For example, 0 bytes done gives 0, which is raised to
            // 10.
            if (progress < 10) {
                progress = 10;
            }

            String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            cursor.close();
            VideoInfo info = DownloadManagerHelper.downloadInfos.get(id);
            // A name stored for this id in downloadInfos replaces the title the system reports.
            if (info != null) {
                title = info.name;
            }
            item.title = title;
            item.id = id;
            // An empty path marks an entry that has no finished file yet.
            item.path = "";
            item.progress = progress;
            item.size = downloads.formatSize(total);
            Log.d("Downloader", title + " m.progress = " + item.progress);
            downloading.add(item);
        }

        List<FileItem> files = new ArrayList<>(downloading);
        List<FileItem> dirs = new ArrayList<>();
        File[] found = Environment.getExternalStoragePublicDirectory(DownloadManagerHelper.downloadDir)
                .listFiles(DownloadedFileFilter.INSTANCE);
        // listFiles returns null when the directory is missing or cannot be read. The list then
        // holds only running downloads.
        if (found != null) {
            Arrays.sort(found, FileComparator.INSTANCE);
            for (File file : found) {
                FileItem item = new FileItem();
                item.title = file.getName();
                // For finished files the id is the File's hashCode, not a DownloadManager id.
                item.id = file.hashCode();
                item.path = file.getAbsolutePath();
                item.progress = 100;
                item.status = 2;
                item.size = downloads.formatSize(file.length());
                dirs.add(item);
            }
        }

        // Running downloads come first, followed by finished files in FileComparator order.
        files.addAll(dirs);

        activity.findViewById(R.id.no_files).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);

        // The empty-state button gets its listener only when nothing is listed.
        if (files.isEmpty()) {
            Button dnld_btn = activity.findViewById(R.id.dnld_btn);
            dnld_btn.setOnClickListener(new FileListClickListener(activity, 1));
        }

        ListView listView = activity.findViewById(R.id.list_downloads);
        // A new adapter is built on every pass, but only while the activity is not stopped and the
        // views and helper exist.
        if (!activity.stopped && activity.downloads != null && listView != null) {
            FileListAdapter adapter = new FileListAdapter(
                    activity,
                    files,
                    new ActivityCallback(activity, 18)
            );
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final String getScreenName() {
        return "FileListActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_list);

        // Must be set before any refresh, because refreshList reads its downloadManager.
        this.downloads = new DownloadManagerHelper(this);

        this.storagePermission = new StoragePermissionHelper(this, DownloadManagerHelper.downloadDir);

        this.findViewById(R.id.go_back)
                .setOnClickListener(
                        new FileListClickListener(this, 0)
                );
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        this.storagePermission.ensurePermission(
                new FileListRunner(this, 0)
        );
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runner code 1 is run directly when access is already granted. Otherwise only the
        // permission request is made.
        FileListRunner refresh = new FileListRunner(this, 1);
        if (this.storagePermission.hasPermission()) {
            refresh.run();
        } else {
            this.storagePermission.requestPermission();
        }
    }

}
