package app.ui;

import android.view.View;
import android.widget.Button;

import com.ms.MyService;
import com.lormerix.videoplayer.FilesActivity;

import java.util.Objects;

public final class FilesClickListener implements View.OnClickListener {
  public final FilesActivity activity;
  public final int kind;

  public FilesClickListener(FilesActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Both branches do the same thing: record the click, hand off to MyService, then close this
    // screen.
    switch (this.kind) {
      case 0:
        Objects.requireNonNull(activity);
        // The clicked view must be a Button, or the cast throws ClassCastException.
        activity.reportButtonPress((Button) view);
        MyService.handleIntent(activity);
        activity.finish();
        return;
    }
    Objects.requireNonNull(activity);
    activity.reportButtonPress((Button) view);
    MyService.handleIntent(activity);
    activity.finish();
  }
}
