/*
 * Loads five separate home-page data sets from the shared DataRepository and tracks when a refresh
 * has fully finished. refreshData re-emits refreshTrigger. Each of the five switchMaps then sets
 * its own loading flag and gets a new LiveData from the repository. Each matching map clears that
 * flag, calls refreshLoadingStatus and unwraps the response data. refreshing goes true in
 * refreshData and back to false only when the last of the five responses arrives. The lambdas run
 * only while the matching public LiveData has an active observer, and setValue must be called on
 * the main thread.
 */
package com.tornerex.video.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.tornerex.video.bean.News;
import com.tornerex.video.bean.VideoNews;
import com.tornerex.video.network.api.ApiResponse;
import com.tornerex.video.repository.DataRepository;

import java.util.Collections;
import java.util.List;

public class HomePageViewModel extends ViewModel {


    //刷新数据触发变量
    private final MutableLiveData<Object> refreshTrigger = new MutableLiveData<>();
    //刷新数据
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    /**
     * Every ViewModel here gets the repository through getInstance, so they all share one
     * DataRepository.
     */
    private final DataRepository repo = DataRepository.getInstance();

    /**
     * Each of the five flags goes true when its request is started in a switchMap and false when
     * its response passes through the matching map. refreshLoadingStatus reads all five together.
     */
    private boolean liveLoading ;
    private boolean bannerNewsLoading ;
    private boolean listNewsLoading ;
    private boolean videoNewsLoading1 ;
    private boolean videoNewsLoading2 ;


    /**
     * 获取首页直播信息 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<VideoNews>> _liveVideoNews = Transformations.switchMap(refreshTrigger,o -> {
        liveLoading = true;
        return repo.getLiveVideo();
    });
    /**
     * Unlike the other four outputs, this one passes the payload through unchanged, so a null
     * payload reaches observers as null.
     */
    public LiveData<VideoNews> liveVideoNews = Transformations.map(_liveVideoNews,apiResponse -> {
        liveLoading = false;
        refreshLoadingStatus();
        return apiResponse.getData();
    });

    /**
     * 获取首页焦点新闻信息 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<List<News>>> _bannerHotNews = Transformations.switchMap(refreshTrigger,o -> {
        bannerNewsLoading = true;
        return repo.getIndexHotNews(1);
    });
    public LiveData<List<News>> bannerHotNews = Transformations.map(_bannerHotNews,apiResponse -> {
        bannerNewsLoading = false;
        refreshLoadingStatus();
        // A null payload becomes an empty list, so observers of this stream get an empty list
        // instead of null.
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();
    });

    /**
     * 获取首页新闻列表 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<List<News>>> _listHotNews = Transformations.switchMap(refreshTrigger,o -> {
        listNewsLoading = true;
        return repo.getIndexHotNews(2);
    });
    public LiveData<List<News>> listHotNews = Transformations.map(_listHotNews,apiResponse -> {
        listNewsLoading = false;
        refreshLoadingStatus();
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();
    });

    /**
     * 获取首页 聚焦视频 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<List<VideoNews>>> _videoNews1 = Transformations.switchMap(refreshTrigger,o -> {
        videoNewsLoading1 = true;
        return repo.getIndexVideoNews1(2,1,28);
    });
    public LiveData<List<VideoNews>> videoNews1 = Transformations.map(_videoNews1,apiResponse -> {
        videoNewsLoading1 = false;
        refreshLoadingStatus();
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();
    });

    /**
     * 获取首页短视频信息 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<List<VideoNews>>> _videoNews2 = Transformations.switchMap(refreshTrigger,o -> {
        videoNewsLoading2 = true;
        return repo.getIndexVideoNews2(2,1,38);
    });
    public LiveData<List<VideoNews>> videoNews2 = Transformations.map(_videoNews2,apiResponse -> {
        videoNewsLoading2 = false;
        refreshLoadingStatus();
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();
    });


    public void refreshData(){
        // This is set before the trigger fires. If a response arrived synchronously during
        // dispatch and cleared refreshing, setting it afterwards would leave it stuck at true.
        refreshing.setValue(true);
        //通过修改 refreshTrigger 中的值来触发视图变更 （类似退化版liveData Transformation）
        refreshTrigger.setValue(refreshTrigger.getValue());
    }

    private void refreshLoadingStatus(){
        // Example: after four responses, videoNewsLoading2 is still true, so this returns early
        // and refreshing stays true. The fifth response clears that flag, and refreshing becomes
        // false.
        if (liveLoading || bannerNewsLoading || listNewsLoading || videoNewsLoading1 || videoNewsLoading2 ){
            return;
        }
        refreshing.setValue(false);
    }
}
