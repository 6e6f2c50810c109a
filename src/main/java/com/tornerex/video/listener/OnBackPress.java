package com.tornerex.video.listener;

/**
 * @ClassName OnBackPress.java
 * @Description 返回监听
 */
public interface OnBackPress {
    /**
     * The boolean result reports how the back press was handled.
     */
    boolean onBackPress();
}
