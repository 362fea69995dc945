/*
 * Start screen whose start and close buttons share MainClickListener, told apart by 0 and 1. The
 * system UI is hidden once the layout is set.
 */
package com.lormerix.videoplayer;

import android.os.Bundle;

import app.ui.BaseActivity;
import app.ui.MainClickListener;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.start).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new MainClickListener(this, 1));

        hideSystemUi();
    }

    @Override
    public final String getScreenName() {
        return "MainActivity";
    }
}
