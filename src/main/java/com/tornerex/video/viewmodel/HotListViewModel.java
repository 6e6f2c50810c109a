/*
 * Pages through a hot-news list with separate refresh and load-more streams that share one page
 * counter. refreshData resets page to 1 and fires refreshTrigger, and that switchMap requests the
 * current page. loadMore fires loadMoreTrigger, and that switchMap increments page before
 * requesting. Each map clears its own loading flag, sets hasMore from the response total and
 * returns the list, or an empty list for null data.
 */
package com.tornerex.video.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.tornerex.video.bean.News;
import com.tornerex.video.network.api.ApiResponse;
import com.tornerex.video.repository.DataRepository;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HotListViewModel extends ViewModel {

    public static final int PAGE_SIZE = 20;
    //刷新数据触发变量
    private final MutableLiveData<Object> refreshTrigger = new MutableLiveData<>();
    //加载更多触发变量
    private final MutableLiveData<Object> loadMoreTrigger = new MutableLiveData<>();
    //刷新数据
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public final MutableLiveData<Boolean> moreLoading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();

    /**
     * Starts at 1. Refresh sets it back to 1, and load-more advances it before requesting.
     */
    public final AtomicInteger page = new AtomicInteger(1);

    private final DataRepository repo = DataRepository.getInstance();


    /**
     * 获取热门新闻列表 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<List<News>>> _hotList = Transformations.switchMap(refreshTrigger,o -> repo.searchHotNews(PAGE_SIZE,page.get()));
    public LiveData<List<News>> hotList = Transformations.map(_hotList,apiResponse -> {
        refreshing.setValue(false);
        // Example: with a total of 3 and page 1, hasMore is true. After two load-mores page is 3,
        // and hasMore becomes false.
        hasMore.setValue(apiResponse.getTotal() > page.get());
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();

    });

    /**
     * incrementAndGet runs inside the switchMap, so each load-more emission moves page forward by
     * one before the request, for example from 1 to 2.
     */
    private LiveData<ApiResponse<List<News>>> _moreHotList = Transformations.switchMap(loadMoreTrigger,o -> repo.searchHotNews(PAGE_SIZE,page.incrementAndGet()));
    public LiveData<List<News>> moreHotList = Transformations.map(_moreHotList,apiResponse -> {
        moreLoading.setValue(false);
        hasMore.setValue(apiResponse.getTotal() > page.get());
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();

    });


    public void refreshData(){
        refreshing.setValue(true);
        // The reset must come before the trigger fires, because the switchMap reads page.get()
        // while it dispatches.
        page.set(1);
        //通过修改 refreshTrigger 中的值来触发视图变更 （类似退化版liveData Transformation）
        refreshTrigger.setValue(refreshTrigger.getValue());
    }
    public void loadMore(){
        // A null hasMore means no response has arrived yet, so the first load-more is allowed.
        // After that, a false hasMore blocks further requests.
        if (hasMore.getValue() == null || hasMore.getValue()){
            moreLoading.setValue(true);
            loadMoreTrigger.setValue(loadMoreTrigger.getValue());
        }
    }
}
