/*
 * Runnable built with a button's spinner, label and container that restores the button and then
 * continues the flow. run hides the spinner, shows the label again and re-enables the container,
 * then runs a FilesRunner of kind 1 for the activity on the same thread.
 */
package tasks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.FilesRunner;

import com.lormerix.videoplayer.FilesActivity;

/**
 * Ends a step 2 button's spinner (kind 1): puts the button back as it was and goes on to step 3,
 * as the interstitial's onDone does.
 */
public final class ProgressRunnable implements Runnable {
    public final FilesActivity activity;
    public final ProgressBar progress;
    public final TextView title;
    public final RelativeLayout layout;
    public final int kind;

    public ProgressRunnable(FilesActivity activity, ProgressBar progress, TextView title, RelativeLayout layout, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.title = title;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // INVISIBLE rather than GONE keeps the spinner's layout space reserved.
        this.progress.setVisibility(View.INVISIBLE);
        this.title.setVisibility(View.VISIBLE);
        // The container is enabled again before the next step starts.
        this.layout.setEnabled(true);
        new FilesRunner(this.activity, 1).run();
    }
}
