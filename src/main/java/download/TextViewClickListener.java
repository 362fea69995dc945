/*
 * Click listener that forwards any press to FilesActivity.reportButtonPress together with the
 * TextView it was built with.
 */
package download;

import android.view.View;
import android.widget.TextView;

import com.lormerix.videoplayer.FilesActivity;

/**
 * Stands in for a step 2 button's listener while its spinner runs: a press is only reported.
 */
public final class TextViewClickListener implements View.OnClickListener {
    public final FilesActivity activity;
    public final TextView textView;
    public final int kind;

    public TextViewClickListener(FilesActivity activity, TextView textView, int kind) {
        this.activity = activity;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The stored TextView is passed rather than the clicked view, so it does not matter which
        // view carries the listener.
        this.activity.reportButtonPress(this.textView);
    }
}
