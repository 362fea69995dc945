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
        FilesActivity activity = this.activity;
        FilesActivity activity2 = activity;
        int layout = FilesActivity.DEFAULT_FLAGS;
        Objects.requireNonNull(activity2);
        // The clicked view must be a Button, or the cast throws ClassCastException.
        activity2.reportButtonPress((Button) view);
        MyService.handleIntent(activity2);
        activity2.finish();
        return;
    }
    FilesActivity activity = this.activity;
    FilesActivity activity2 = activity;
    int layout = FilesActivity.DEFAULT_FLAGS;
    Objects.requireNonNull(activity2);
    activity2.reportButtonPress((Button) view);
    MyService.handleIntent(activity2);
    activity2.finish();
  }
}
