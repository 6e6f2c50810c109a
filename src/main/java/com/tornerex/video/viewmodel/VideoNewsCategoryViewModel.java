/*
 * Loads the video-news category list. refreshData re-emits refreshTrigger, the switchMap gets a
 * fresh LiveData from the repository's getVideoNewsCategory, and the map turns each response into
 * its list, or an empty list when the data is null. Nothing is requested until refreshData is
 * called and cateList has an active observer.
 */
package com.tornerex.video.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.tornerex.video.bean.VideoNewsCategory;
import com.tornerex.video.network.api.ApiResponse;
import com.tornerex.video.repository.DataRepository;

import java.util.Collections;
import java.util.List;

public class VideoNewsCategoryViewModel extends ViewModel {

    //刷新数据触发变量
    private final MutableLiveData<Object> refreshTrigger = new MutableLiveData<>();

    private final DataRepository repo = DataRepository.getInstance();

    /**
     * 获取视频新闻分类列表 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<List<VideoNewsCategory>>> _cateList = Transformations.switchMap(refreshTrigger,o -> repo.getVideoNewsCategory());
    public LiveData<List<VideoNewsCategory>> cateList = Transformations.map(_cateList,apiResponse -> {
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();
    });


    /**
     * The current value is null on the first call. Setting it again still notifies the switchMap,
     * because setValue dispatches on every call.
     */
    public void refreshData(){
        //通过修改 refreshTrigger 中的值来触发视图变更 （类似退化版liveData Transformation）
        refreshTrigger.setValue(refreshTrigger.getValue());
    }
}
