/*
 * Fetches one news detail by id. refreshData(id) stores the id in refreshTrigger, the switchMap
 * passes it to the repository's getHotDetail, and the map unwraps the response so hotDetail emits
 * its News data.
 */
package com.tornerex.video.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.tornerex.video.bean.News;
import com.tornerex.video.network.api.ApiResponse;
import com.tornerex.video.repository.DataRepository;

public class HotDetailViewModel extends ViewModel {


    //刷新数据触发变量
    private final MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    private final DataRepository repo = DataRepository.getInstance();

    /**
     * 获取热门详情 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<News>> _hotDetail = Transformations.switchMap(refreshTrigger,o -> repo.getHotDetail(o));
    public LiveData<News> hotDetail = Transformations.map(_hotDetail,ApiResponse::getData);

    /**
     * Calling this again with the same id still requests the detail again, because setValue
     * dispatches on every call even when the value is unchanged.
     */
    public void refreshData(int id){
        //通过修改 refreshTrigger 中的值来触发视图变更 （类似退化版liveData Transformation）
        refreshTrigger.setValue(id);
    }
}
