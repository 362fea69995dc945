package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormerix.videoplayer.FilesActivity;

public final class FilesProgressClickListener implements View.OnClickListener {
  /**
   * Fields are typed Object and cast on click; they must be a FilesActivity, a ProgressBar and a
   * TextView.
   */
  public final Object owner;
  public final Object progress;
  public final Object label;
  public final int kind;

  public FilesProgressClickListener(Object owner, Object progress, Object label, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.progress = progress;
    this.label = label;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 proceeds to the back-to-video layout; other kinds proceed to the check-video layout.
    switch (this.kind) {
      case 0:
        FilesActivity activity = (FilesActivity) this.owner;
        activity.showAdThenProceed((ProgressBar) this.progress, (TextView) this.label, activity.backToVideoLayout);
        return;
    }
    FilesActivity activity = (FilesActivity) this.owner;
    activity.showAdThenProceed((ProgressBar) this.progress, (TextView) this.label, activity.checkVideoLayout);
  }
}
