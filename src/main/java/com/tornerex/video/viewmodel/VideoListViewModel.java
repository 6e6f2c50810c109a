/*
 * Pages through a video list for one category id, with refresh and load-more streams that share
 * one page counter. The category id travels as the trigger value. refreshData(cid) resets page to
 * 1 and emits cid. loadMore(cid) emits cid to a switchMap that increments page before requesting.
 * Both maps set hasMore by comparing the response total with page, clear their loading flag and
 * return the list, or an empty list when the data is null.
 */
package com.tornerex.video.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.tornerex.video.bean.VideoNews;
import com.tornerex.video.network.api.ApiResponse;
import com.tornerex.video.repository.DataRepository;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoListViewModel extends ViewModel {

    public static final int PAGE_SIZE = 20;
    //刷新数据触发变量
    private final MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();
    //加载更多触发变量
    private final MutableLiveData<Integer> loadMoreTrigger = new MutableLiveData<>();
    //刷新数据
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public final MutableLiveData<Boolean> moreLoading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();

    /**
     * Shared by refresh and load-more. Load-more advances it before requesting; refresh sets it
     * back to 1.
     */
    public final AtomicInteger page = new AtomicInteger(1);

    private final DataRepository repo = DataRepository.getInstance();


    /**
     * 获取分类视频列表 数据，触发条件为 refreshTrigger 变化
     */
    private LiveData<ApiResponse<List<VideoNews>>> _videoNewsList = Transformations.switchMap(refreshTrigger,integer -> repo.searchVideoNews(PAGE_SIZE,page.get(),integer));
    public LiveData<List<VideoNews>> videoNewsList = Transformations.map(_videoNewsList,apiResponse -> {
        // Example: with a total of 5 and page 1, hasMore is true. It turns false once load-mores
        // have advanced page to 5.
        hasMore.setValue(apiResponse.getTotal() > page.get());
        refreshing.setValue(false);
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();

    });

    /**
     * cid comes from the load-more trigger, not from the last refresh, so page keeps counting even
     * if the caller passes a different category here.
     */
    private LiveData<ApiResponse<List<VideoNews>>> _moreVideoNewsList = Transformations.switchMap(loadMoreTrigger,integer -> repo.searchVideoNews(PAGE_SIZE,page.incrementAndGet(),integer));
    public LiveData<List<VideoNews>> moreVideoNewsList = Transformations.map(_moreVideoNewsList,apiResponse -> {
        hasMore.setValue(apiResponse.getTotal() > page.get());
        moreLoading.setValue(false);
        return apiResponse.getData() != null ? apiResponse.getData() : Collections.emptyList();

    });


    public void refreshData(int cid){
        refreshing.setValue(true);
        // The reset must come before cid is emitted, because the switchMap reads page.get() during
        // that dispatch.
        page.set(1);
        //通过修改 refreshTrigger 中的值来触发视图变更 （类似退化版liveData Transformation）
        refreshTrigger.setValue(cid);
    }

    public void loadMore(int cid){
        // A null hasMore means nothing has loaded yet, so loading is allowed. Once a response sets
        // it to false, calls are ignored until a refresh changes it.
        if (hasMore.getValue() == null || hasMore.getValue()){
            moreLoading.setValue(true);
            loadMoreTrigger.setValue(cid);
        }
    }
}
