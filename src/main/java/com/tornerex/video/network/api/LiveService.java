/*
 * Declares the HTTP GET endpoints that DataRepository forwards to, as Retrofit paths relative to
 * the base URL. Each int parameter becomes a query pair; for example, getHotDetail(5) requests
 * hotshow?id=5. Every method returns LiveData wrapping ApiResponse, so the Retrofit instance that
 * builds this proxy must carry a call adapter that produces LiveData.
 */
package com.tornerex.video.network.api;

import androidx.lifecycle.LiveData;

import com.tornerex.video.bean.News;
import com.tornerex.video.bean.VideoNews;
import com.tornerex.video.bean.VideoNewsCategory;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveService{

    @GET("cate")
    LiveData<ApiResponse<List<VideoNewsCategory>>> getVideoNewsCategory();

    @GET("index")
    LiveData<ApiResponse<VideoNews>> getLiveVideo();

    /**
     * istop is sent as a plain integer query value, with no checking of its range.
     */
    @GET("hot")
    LiveData<ApiResponse<List<News>>> getIndexHotNews(@Query("istop") int istop);

    @GET("hotshow")
    LiveData<ApiResponse<News>> getHotDetail(@Query("id") int id);

    /**
     * getIndexVideoNews1, getIndexVideoNews2 and searchVideoNews send the same request for equal
     * arguments: path news with pageSize, page and cate in that order, e.g.
     * news?pageSize=10&page=1&cate=2.
     */
    @GET("news")
    LiveData<ApiResponse<List<VideoNews>>> getIndexVideoNews1(@Query("pageSize") int pageSize,
                                                              @Query("page") int page,
                                                              @Query("cate") int cate);

    @GET("news")
    LiveData<ApiResponse<List<VideoNews>>> getIndexVideoNews2(@Query("pageSize") int pageSize,
                                                              @Query("page") int page,
                                                              @Query("cate") int cate);

    @GET("hotlist")
    LiveData<ApiResponse<List<News>>> searchHotNews(@Query("pageSize") int pageSize,
                                                    @Query("page") int page);

    @GET("news")
    LiveData<ApiResponse<List<VideoNews>>> searchVideoNews(@Query("pageSize") int pageSize,
                                                           @Query("page") int page,
                                                           @Query("cate") int cate);

}
