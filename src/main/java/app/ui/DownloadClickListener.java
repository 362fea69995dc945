package app.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import com.lormerix.videoplayer.DownloadActivity;
import com.lormerix.videoplayer.WebDownloadActivity;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {

  public final DownloadActivity activity;
  public final Button button;
  public final int kind;

  public DownloadClickListener(DownloadActivity activity, Button button, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.button = button;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 checks the typed URL and opens the download screen; any other kind goes back.
    switch (this.kind) {
      case 0:
      DownloadActivity activity = this.activity;
      Button button = this.button;
      int flags = DownloadActivity.DEFAULT_FLAGS;
      activity.reportButtonPress(button);
      DownloadActivity activity2 = activity;
      String valueOf = activity2.mEdit.getText().toString();
      TextView textView;
      String str;
      // The checks run in order: empty, invalid, unsupported extension. Only the first failure's
      // message is shown in adviceView.
      if (valueOf.isEmpty()) {
        textView = activity2.adviceView;
        str = "Url cannot be empty!";
      } else if (!URLUtil.isValidUrl(valueOf)) {
        textView = activity2.adviceView;
        str = "Invalid url!";
      } else if (valueOf.endsWith(".mp4") || valueOf.endsWith(".avi")) {
        Intent intent = new Intent(activity2, WebDownloadActivity.class);
        // Same flags as launchActivity: clear top, no animation.
        intent.setFlags(67174400);
        intent.putExtra("video_url", valueOf);
        // File is used only to take the last path segment for the extension lookup.
        File file = new File(valueOf);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        if (mimeTypeFromExtension == null || mimeTypeFromExtension.isEmpty()) {
          // If the MIME type is unknown, a wildcard is used so guessFileName still gets a value.
          mimeTypeFromExtension = "*/*";
        }
        intent.putExtra("video_name", URLUtil.guessFileName(valueOf, null, mimeTypeFromExtension));
        activity2.startActivity(intent);
        return;
      } else {
        textView = activity2.adviceView;
        str = "Only .mp4 and .avi support!";
      }
      textView.setText(str);
      return;
    }
    DownloadActivity activity = this.activity;
    Button button = this.button;
    int flags = DownloadActivity.DEFAULT_FLAGS;
    activity.reportButtonPress(button);
    DownloadActivity activity2 = activity;
    activity2.reportBackPress();
  }
}
