/*
 * Gson model of one video news item, read only through getters; content is the address that
 * playback is given.
 */
package com.tornerex.video.bean;

/**
 * 视频新闻，来自 index 和 news 接口
 */
public class VideoNews {
    private String title;
    // 视频地址
    private String content;
    // 时长文字，例如 03:25
    private String times;
    // 封面图地址
    private String thumb;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTimes() {
        return times;
    }

    public String getThumb() {
        return thumb;
    }
}
