package app.ui;

import com.lormerix.videoplayer.FileListActivity;

public final class FileListRunner implements Runnable {
  public final FileListActivity activity;
  public final int kind;

  public FileListRunner(FileListActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Every kind refreshes the list; kind has no other effect here.
    switch (this.kind) {
      default:
        FileListActivity.refreshList(this.activity);
        return;
    }
  }
}
