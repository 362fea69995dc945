package app.ui;

import android.view.View;

import com.lormerix.videoplayer.DownloadActivity;
import com.lormerix.videoplayer.FileListActivity;

public final class FileListClickListener implements View.OnClickListener {
  public final FileListActivity activity;
  public final int kind;

  public FileListClickListener(FileListActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 goes back; every other value opens the download screen.
    switch (this.kind) {
      case 0: {
        this.activity.reportBackPress();
        return;
      }
      default: {
        this.activity.launchActivity(DownloadActivity.class);
        return;
      }
    }
  }
}
