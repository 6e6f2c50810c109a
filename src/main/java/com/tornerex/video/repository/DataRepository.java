/*
 * Process-wide singleton through which app code reaches each endpoint. getInstance builds it
 * lazily, and the constructor creates the service proxy once. Each public method returns the
 * proxy's LiveData for one endpoint, passing its arguments through unchanged.
 */
package com.tornerex.video.repository;

import androidx.lifecycle.LiveData;

import com.tornerex.video.bean.News;
import com.tornerex.video.bean.VideoNews;
import com.tornerex.video.bean.VideoNewsCategory;
import com.tornerex.video.network.RetrofitManager;
import com.tornerex.video.network.api.ApiResponse;
import com.tornerex.video.network.api.LiveService;

import java.util.List;

/**
 * @ClassName DataRepository.java
 * @Description 数据仓库
 */
public class DataRepository {

    /**
     * Assigned once, under the class lock, in getInstance.
     */
    private static DataRepository sInstance;
    /**
     * The base ends in a slash so that relative paths such as cate are added after its last
     * segment; without the slash, that segment would be replaced.
     */
    private static final String BASE_URL = "http://api.example/frontend/web/site/";
    private final LiveService apiService;

    /**
     * Service proxy is built once; the methods below only forward to it, with no caching. The
     * system property api.base.url, where set, replaces BASE_URL.
     */
    private DataRepository() {
        apiService = RetrofitManager.get(System.getProperty("api.base.url", BASE_URL)).create(LiveService.class);
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops a second
     * construction, and a second proxy, when two threads pass the outer check together.
     */
    public static DataRepository getInstance() {
        if (sInstance == null) {
            synchronized (DataRepository.class) {
                if (sInstance == null) {
                    sInstance = new DataRepository();
                }
            }
        }
        return sInstance;
    }

    public LiveData<ApiResponse<List<VideoNewsCategory>>> getVideoNewsCategory() {
        return apiService.getVideoNewsCategory();
    }

    public LiveData<ApiResponse<VideoNews>> getLiveVideo() {
        return apiService.getLiveVideo();
    }

    public LiveData<ApiResponse<List<News>>> getIndexHotNews(int istop) {
        return apiService.getIndexHotNews(istop);
    }

    public LiveData<ApiResponse<News>> getHotDetail(int id) {
        return apiService.getHotDetail(id);
    }

    /**
     * Sends the same request as getIndexVideoNews2 and searchVideoNews for equal arguments.
     */
    public LiveData<ApiResponse<List<VideoNews>>> getIndexVideoNews1(int pageSize, int page, int cate) {
        return apiService.getIndexVideoNews1(pageSize, page, cate);
    }

    public LiveData<ApiResponse<List<VideoNews>>> getIndexVideoNews2(int pageSize, int page, int cate) {
        return apiService.getIndexVideoNews2(pageSize, page, cate);
    }

    public LiveData<ApiResponse<List<News>>> searchHotNews(int pageSize, int page) {
        return apiService.searchHotNews(pageSize, page);
    }

    public LiveData<ApiResponse<List<VideoNews>>> searchVideoNews(int pageSize, int page, int cate) {
        return apiService.searchVideoNews(pageSize, page, cate);
    }

}
