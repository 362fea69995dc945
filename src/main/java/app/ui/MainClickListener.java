package app.ui;

import android.view.View;

import com.ms.MyService;
import com.lormerix.videoplayer.DownloadActivity;
import com.lormerix.videoplayer.MainActivity;

public final class MainClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int kind;

  public MainClickListener(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 hands off to MyService when a referrer exists, or else opens downloads. Other kinds
    // hand off only with a referrer but always finish.
    switch (this.kind) {
      case 0:
        activity.reportButtonPress(view);
        if (MyService.hasReferrer()) {
          MyService.handleIntent(activity);
          activity.finish();
        } else {
          activity.launchActivity(DownloadActivity.class);
        }
        return;
    }
    activity.reportButtonPress(view);
    if (MyService.hasReferrer()) {
      MyService.handleIntent(activity);
    }
    activity.finish();
  }
}
