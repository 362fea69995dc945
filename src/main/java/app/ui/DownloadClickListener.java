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
      activity.reportButtonPress(button);
      String url = activity.mEdit.getText().toString();
      TextView textView;
      String advice;
      // The checks run in order: empty, invalid, unsupported extension. Only the first failure's
      // message is shown in adviceView.
      if (url.isEmpty()) {
        textView = activity.adviceView;
        advice = "Url cannot be empty!";
      } else if (!URLUtil.isValidUrl(url)) {
        textView = activity.adviceView;
        advice = "Invalid url!";
      } else if (url.endsWith(".mp4") || url.endsWith(".avi")) {
        Intent intent = new Intent(activity, WebDownloadActivity.class);
        // Same flags as launchActivity: clear top, no animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("video_url", url);
        // File is used only to take the last path segment for the extension lookup.
        File file = new File(url);
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        if (mimeTypeFromExtension == null || mimeTypeFromExtension.isEmpty()) {
          // If the MIME type is unknown, a wildcard is used so guessFileName still gets a value.
          mimeTypeFromExtension = "*/*";
        }
        intent.putExtra("video_name", URLUtil.guessFileName(url, null, mimeTypeFromExtension));
        activity.startActivity(intent);
        return;
      } else {
        textView = activity.adviceView;
        advice = "Only .mp4 and .avi support!";
      }
      textView.setText(advice);
      return;
    }
    activity.reportButtonPress(button);
    activity.reportBackPress();
  }
}
