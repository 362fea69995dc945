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
        WebDownloadActivity activity = this.activity;
        WebDownloadActivity activity2 = activity;
        int i = WebDownloadActivity.DEFAULT_FLAGS;
        activity2.reportBackPress();
        return;
      }
      default: {
        WebDownloadActivity activity = this.activity;
        WebDownloadActivity webDownloadActivity = activity;
        int i = WebDownloadActivity.DEFAULT_FLAGS;
        WebDownloadActivity webDownloadActivity2 = webDownloadActivity;
        Objects.requireNonNull(webDownloadActivity2);
        try {
          // The file list opens and this screen finishes only if download does not throw.
          webDownloadActivity2.downloadHelper.download(webDownloadActivity2.videoInfo);
          webDownloadActivity2.launchActivity(FileListActivity.class);
          webDownloadActivity2.finish();
        } catch (Exception e) {
          // Any exception, not only a permission failure, shows this dialog and reports its
          // message under "msg".
          new AlertDialog.Builder(webDownloadActivity2).setTitle("DOWNLOAD").setMessage("To download a file, your system need permission to write the downloaded file to the catalog. Press cancel to return to the main menu.").setPositiveButton("OK", EmptyDialogClickListener.instance).setCancelable(true).create().show();
          EventReporter.reportEvent(webDownloadActivity2.buildEventName("downloadError"), "msg", e.getMessage());
        }
        return;
      }
    }
  }
}
