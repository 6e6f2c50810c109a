/*
 * Category model, filled by Gson with the snake_case JSON names mapped to fields, or built
 * directly through the constructor. parentId is stored but has no getter.
 */
package com.tornerex.video.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 视频新闻分类，来自 cate 接口
 */
public class VideoNewsCategory {
    private int id;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("parent_id")
    private int parentId;

    public VideoNewsCategory(int id, String categoryName, int parentId) {
        this.id = id;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
