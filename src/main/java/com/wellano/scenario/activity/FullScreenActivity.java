/*
 * Plays a video full screen from the url extra, with the title extra shown in a top bar; the back
 * button finishes the activity and onDestroy stops playback.
 */
package com.wellano.scenario.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellano.scenario.R;
import com.wellano.scenario.utils.StatusBarUtil;

/**
 * 视频小样：全屏播放详情页传来的 url，顶部显示标题。
 */
public class FullScreenActivity extends AppCompatActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(url));
        // start can be called right after setVideoURI because VideoView remembers the request and
        // begins playing once the stream is prepared.
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping before super.onDestroy releases the media player so sound does not continue
        // after the screen closes.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
