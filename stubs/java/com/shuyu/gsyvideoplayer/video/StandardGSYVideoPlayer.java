package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served by any
 * registry; a player is a renderer, not rebuilt here). It shows the player's controls and keeps
 * its play state: the start button plays a player that was set up and pauses a playing one. It
 * decodes no media.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final String FULLSCREEN_TAG = "gsy_full_screen_player";
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;

    protected ViewGroup mTopContainer;
    private TextView mStartButton;
    private View mBackButton;
    private View mFullscreenButton;
    private TextView mTitleTextView;
    private GSYStateUiListener mStateUiListener;
    private String mUrl;
    private String mTitle;
    private int mCurrentState = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.video_layout_standard, this);
        mTopContainer = findViewById(R.id.layout_top);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mStartButton = findViewById(R.id.start);
        // The start button only flips the recorded state and its text, and no video plays, unlike
        // the library, which starts or pauses real playback.
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == STATE_PLAYING) {
                setState(STATE_PAUSE);
            } else if (mUrl != null) {
                GSYVideoManager.register(this);
                setState(STATE_PLAYING);
            }
        });
    }

    /**
     * No media is loaded here and cacheWithPlay is ignored, unlike the library, which prepares the
     * URL for playback and can cache it while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setState(STATE_NORMAL);
        return true;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mStateUiListener = listener;
    }

    public void onVideoPause() {
        if (mCurrentState == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    /**
     * Shows a copy of this player, in its state, over the whole activity until
     * GSYVideoManager.backFromWindowFull takes it off.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, unlike the library, which hides the action bar
        // and status bar as these flags ask.
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setTag(FULLSCREEN_TAG);
        full.setUp(mUrl, false, mTitle);
        if (mCurrentState == STATE_PLAYING) {
            GSYVideoManager.register(full);
        }
        full.setState(mCurrentState);
        ViewGroup content = GSYVideoManager.activityOf(context).findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return full;
    }

    public void release() {
        setState(STATE_NORMAL);
    }

    private void setState(int state) {
        mCurrentState = state;
        mStartButton.setText(state == STATE_PLAYING ? R.string.video_pause : R.string.video_play);
        if (mStateUiListener != null) {
            mStateUiListener.onStateChanged(state);
        }
    }
}
