/*
 * Confirmation screen for a download. The video URL and name come from intent extras read through
 * VideoInfo.getExtra. The title text says whether the file can be downloaded, and the next button
 * is hidden when the URL is empty. Cancel and next share WebDownloadClickListener with codes 0 and
 * 1.
 */
package com.lormerix.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.WebDownloadClickListener;

import download.DownloadManagerHelper;
import download.VideoInfo;

public class WebDownloadActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public DownloadManagerHelper downloadHelper;
    public VideoInfo videoInfo;
    public TextView titleView;
    public Button nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_download);

        // The helper is created here so the next listener can use it.
        this.downloadHelper = new DownloadManagerHelper(this);

        this.titleView = this.findViewById(R.id.title_tv);
        this.nextButton = this.findViewById(R.id.next);
        Button cancelButton = this.findViewById(R.id.cancel);

        Intent intent = this.getIntent();

        VideoInfo info = new VideoInfo();
        info.videoUrl = VideoInfo.getExtra(intent, "video_url");
        VideoInfo.getExtra(intent, "cover_url");
        info.name = VideoInfo.getExtra(intent, "video_name");
        this.videoInfo = info;

        cancelButton.setOnClickListener(new WebDownloadClickListener(this, 0));
        this.nextButton.setOnClickListener(new WebDownloadClickListener(this, 1));

        // getName() supplies the title shown in both messages.
        String title = this.videoInfo.getName();
        // An empty URL leaves only cancel usable, because an invisible button receives no clicks.
        if (this.videoInfo.videoUrl.isEmpty()) {
            this.titleView.setText("File " + title + " can't be downloaded");
            this.nextButton.setVisibility(View.INVISIBLE);
        } else {
            this.titleView.setText("File " + title + " is ready to download");
            this.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final String getScreenName() {
        return "WebDownloadActivity";
    }
}
