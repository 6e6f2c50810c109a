/*
 * Plays one video whose URL comes from the "content" extra and whose title comes from "title".
 * onCreate sets up the player without caching and starts it by clicking its start button. Remote
 * select and Enter are routed to that same button. The activity pauses and resumes the video with
 * its own lifecycle, and on destroy it releases every video held by GSYVideoManager.
 */
package com.tornerex.video.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tornerex.video.databinding.ActivityPalyerBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayerActivity extends AppCompatActivity {

    private StandardGSYVideoPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPalyerBinding binding = ActivityPalyerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 获取视频地址
        String url = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        mPlayer = binding.videoPlayer;
        // The player's own back button is hidden, leaving exit to the activity's Back key.
        mPlayer.getBackButton().setVisibility(View.GONE);
        // 设置是否需要缓存以及视频标题.
        mPlayer.setUp(url, false, title);
        // 控制自动播放
        mPlayer.getStartButton().performClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the remote's centre and Enter keys to the start button, so the remote acts like
        // tapping it. The event is consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
            mPlayer.getStartButton().performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against the player not being set if onCreate did not complete.
        if (mPlayer != null) {
            mPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            // Releases every video GSYVideoManager holds, not only this player's video.
            GSYVideoManager.releaseAllVideos();
        }
    }
}
