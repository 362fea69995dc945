package app.ui;

import com.lormerix.videoplayer.FilesActivity;

public final class FilesRunner implements Runnable {
  public final FilesActivity activity;
  public final int kind;

  public FilesRunner(FilesActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // kind 0 shows step 2; any other kind shows step 3.
    switch (this.kind) {
      case 0:
        activity.showStep2();
        return;
    }
    activity.showStep3();
  }
}
