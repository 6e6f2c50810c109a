/*
 * A StandardGSYVideoPlayer in which every constructor hides the back button, the title and the
 * full-screen button once the superclass has built the view.
 */
package com.tornerex.video.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.tornerex.video.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SuperRedVideoPlayer extends StandardGSYVideoPlayer {


    public SuperRedVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        hideFullScreenButton();
    }

    public SuperRedVideoPlayer(Context context) {
        super(context);
        hideFullScreenButton();
    }

    public SuperRedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideFullScreenButton();
    }

    /**
     * 隐藏返回按钮、标题和全屏按钮
     */
    private void hideFullScreenButton() {
        // This runs after super(...), so mTopContainer and the full-screen button already exist.
        // GONE also removes the hidden views from the layout.
        mTopContainer.findViewById(R.id.back).setVisibility(GONE);
        mTopContainer.findViewById(R.id.title).setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
    }
}
