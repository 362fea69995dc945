package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lormerix.videoplayer.FileListActivity;
import com.lormerix.videoplayer.WebDownloadActivity;

import java.util.Objects;

import app.ads.EventReporter;

public final class WebDownloadClickListener implements View.OnClickListener {
  public final WebDownloadActivity activity;
  public final int kind;

  public WebDownloadClickListener(WebDownloadActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 goes back; other kinds start the download.
    switch (this.kind) {
      case 0: {
        activity.reportBackPress();
        return;
      }
      default: {
        Objects.requireNonNull(activity);
        try {
          // The file list opens and this screen finishes only if download does not throw.
          activity.downloadHelper.download(activity.videoInfo);
          activity.launchActivity(FileListActivity.class);
          activity.finish();
        } catch (Exception e) {
          // Any exception, not only a permission failure, shows this dialog and reports its
          // message under "msg".
          new AlertDialog.Builder(activity).setTitle("DOWNLOAD").setMessage("To download a file, your system need permission to write the downloaded file to the catalog. Press cancel to return to the main menu.").setPositiveButton("OK", EmptyDialogClickListener.instance).setCancelable(true).create().show();
          EventReporter.reportEvent(activity.buildEventName("downloadError"), "msg", e.getMessage());
        }
        return;
      }
    }
  }
}
