package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's state listener (the library is not served by any registry).
 */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
