/*
 * Lets the user enter a link to download, but builds the screen only once storage permission for
 * the download directory is granted. onCreate creates the permission helper. Each onResume either
 * builds the layout or asks for permission. The permission result hands layout setup to the helper
 * as the action to run. Any touch-down while the text field has focus clears that focus and hides
 * the keyboard.
 */
package com.lormerix.videoplayer;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.DownloadClickListener;

import download.DownloadManagerHelper;
import download.StoragePermissionHelper;

public class DownloadActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public StoragePermissionHelper storagePermission;

    public EditText mEdit;
    public TextView adviceView;

    /**
     * Static and handed the activity. It runs again on every resume that already has permission,
     * so the content view, the advice view and the edit field are replaced each time. The
     * listeners read the stored fields.
     */
    public static void setupLayout(DownloadActivity d) {
        d.setContentView(R.layout.activity_download);

        Button download = d.findViewById(R.id.download);
        Button go_back = d.findViewById(R.id.go_back);

        d.adviceView = d.findViewById(R.id.advice);
        d.adviceView.setText(R.string.please_insert_the_link);

        d.mEdit = d.findViewById(R.id.edit_url);

        // Both buttons use the same listener class, and the trailing number tells them apart: 0
        // for download, 1 for going back.
        download.setOnClickListener(new DownloadClickListener(d, download, 0));
        go_back.setOnClickListener(new DownloadClickListener(d, go_back, 1));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Clear the focus once the user touches anywhere on the screen
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Get the currently focused view
            View v = getCurrentFocus();
            // If focus is on an EditText
            if (v instanceof EditText) {
                // Focus is cleared before the keyboard is hidden, so the field does not keep a
                // caret once the keyboard is gone.
                v.clearFocus();
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The event is still passed on, so the touched view gets its tap after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final String getScreenName() {
        return "DownloadActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is created here because onResume, which runs right after, reads it at once.
        this.storagePermission = new StoragePermissionHelper(this, DownloadManagerHelper.downloadDir);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Whatever the dialog returned, the helper is asked again. Layout setup is the action it
        // runs once access is there.
        this.storagePermission.ensurePermission(() -> setupLayout(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This also runs when the permission dialog closes. If access is still missing, permission
        // is requested again.
        if (this.storagePermission.hasPermission()) {
            setupLayout(this);
        } else {
            this.storagePermission.requestPermission();
        }
    }
}
