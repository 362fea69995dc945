package com.lormerix.videoplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.VideoView;

import app.ui.BaseActivity;
import app.ui.PlayerClickListener;
import app.ui.PlayerMediaController;

public class PlayerActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public VideoView videoView;
    public Uri videoUri;
    // The position restored with the instance state, for the resume that reloads the URI.
    public int restoredPosition;

    @Override
    public final String getScreenName() {
        return "PlayerActivity";
    }

    public final void startPlayback() {
        this.videoView.start();
        this.videoView.performClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);

        videoView = findViewById(R.id.video_view);

        Button btnBack = this.findViewById(R.id.back_to_download);
        Button btnDetails = this.findViewById(R.id.details);

        btnBack.setOnClickListener(new PlayerClickListener(this, 0));

        registerForContextMenu(btnDetails);
        btnDetails.setOnClickListener(new PlayerClickListener(this, 1));

        Intent i = getIntent();

        // The "file_path" extra must be present; Uri.parse throws on null.
        String videoPath = i.getStringExtra("file_path");
        videoUri = Uri.parse(videoPath);
        videoView.setVideoURI(videoUri);

        videoView.seekTo(1);

        videoView.requestFocus();
        videoView.setMediaController(new PlayerMediaController(this, this));

        // Plays on open, without waiting for a user tap.
        videoView.performClick();
        this.startPlayback();
    }

    // Save the playback position with the instance state
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Current position in milliseconds, stored under "pos".
        savedInstanceState.putInt("pos", videoView.getCurrentPosition());
        super.onSaveInstanceState(savedInstanceState);
    }

    // When the Activity is reloaded, restore the playback location
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt gives 0 when "pos" is absent, so playback starts from the beginning.
        restoredPosition = savedInstanceState.getInt("pos");
        videoView.seekTo(restoredPosition);
        videoView.start();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        // Every resume reloads the URI and starts playback again, including the first resume right
        // after onCreate. Reloading drops the seek, so a restored position is sought again, once.
        videoView.setVideoURI(videoUri);
        videoView.seekTo(restoredPosition);
        restoredPosition = 0;
        startPlayback();
        super.onResume();
    }
}
