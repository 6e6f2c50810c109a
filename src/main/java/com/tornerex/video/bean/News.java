/*
 * Gson model of one hot news item, filled from the answer's JSON (created_at into createdAt) and
 * read only through getters.
 */
package com.tornerex.video.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 热点新闻，来自 hot、hotlist 和 hotshow 接口
 */
public class News {
    private int id;
    private String title;
    // 摘要
    private String answer;
    @SerializedName("created_at")
    private String createdAt;
    // 封面图地址
    private String thumb;
    // HTML 正文，hotshow 接口才有
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }
}
