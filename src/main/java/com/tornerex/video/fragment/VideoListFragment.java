/*
 * Lists the videos of one category from VideoListViewModel in a four-column grid, loading further
 * pages as the selection moves down. The category id travels in the fragment arguments, is read in
 * onCreate, and is passed to every refreshData and loadMore call. The first onCreateView inflates
 * the root, sets up the grid and its selection listener, registers the observers and requests the
 * first page. A refresh replaces the shown data and each further page is appended. hasMore and
 * moreLoading are mirrored into fields that gate the next request.
 */
package com.tornerex.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerex.video.R;
import com.tornerex.video.activity.MainActivity;
import com.tornerex.video.adapter.VideoListAdapter;
import com.tornerex.video.bean.VideoNews;
import com.tornerex.video.utils.FontDisplayUtil;
import com.tornerex.video.viewmodel.VideoListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class VideoListFragment extends Fragment {
    private static final String TAG = "NewsListFragment";
    private MainActivity mMainActivity;
    private View mRootView;
    //列表显示
    private VerticalGridView mGridView;
    private VideoListAdapter videoListAdapter;
    private final List<VideoNews> mDataList = new ArrayList<>();

    private VideoListViewModel videoListVM;

    /**
     * Category passed to every refresh and loadMore request, so each instance lists a single
     * category. It is kept in the arguments, so a fragment that the system re-creates keeps it.
     */
    private int cateId;

    // 是否需要加载数据
    private boolean firstIn = true;
    // 是否可以加载更多
    private boolean hasMore = true, loadMore = false;


    /**
     * Needed when the system re-creates the fragment, in which case the saved arguments supply
     * cateId; an instance built here without arguments fails in onCreate, because requireArguments
     * throws when none are set.
     */
    public VideoListFragment() {
    }

    /**
     * Setting the arguments in the constructor puts them in place before onCreate reads them.
     */
    public VideoListFragment(int cateId) {
        Bundle arguments = new Bundle();
        arguments.putInt("cateId", cateId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 if the bundle has no cateId key.
        cateId = requireArguments().getInt("cateId");
        // Each instance gets its own view model, so fragments for different categories keep
        // separate list and paging state.
        videoListVM = new ViewModelProvider(this).get(VideoListViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept across view recreation, so initView and initData run once, with
        // observers bound to the fragment, which outlives its views.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_news_list, container, false);
            initView();
            if (firstIn) { //第一次进入列表 加载数据
                firstIn = false;
                initData();
            }
        }
        return mRootView;
    }

    private void initView() {
        mGridView = mRootView.findViewById(R.id.article_news_container);
        mGridView.setNumColumns(4); //4列
        mGridView.setGravity(Gravity.CENTER_VERTICAL);
        mGridView.setVerticalSpacing(FontDisplayUtil.dip2px(mMainActivity, 18));
        mGridView.setHorizontalSpacing(FontDisplayUtil.dip2px(mMainActivity, 16));
        videoListAdapter = new VideoListAdapter(getContext(), mDataList);
        mGridView.setAdapter(videoListAdapter);
        // 监听滑动 进行列表分页数据加载
        mGridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // Trace: 20 items give 20 % 4 = 0, so a full row is added: (20+4)/4 = 6 rows, half
                // of which is 3, and a selection at position 12 or later asks for the next page.
                // 13 items give (13+3)/4/2 = 2, a threshold of 8.
                int halfRowCount = (mDataList.size() + (4 - mDataList.size() % 4)) / 4 / 2;
                // Requests are held back while moreLoading is true and stop once hasMore turns
                // false. The fields start as hasMore true and loadMore false, so a qualifying
                // selection can request a page before either value has arrived.
                if (hasMore && !loadMore && position >= halfRowCount * 4) { // 选中位置过半时加载下一页
                    videoListVM.loadMore(cateId);
                }
            }
        });
    }

    private void initData() {
        videoListVM.videoNewsList.observe(this, new Observer<List<VideoNews>>() {
            @Override
            public void onChanged(List<VideoNews> newsList) {
                // A refresh replaces the list, while moreVideoNewsList below appends the next page.
                mDataList.clear();
                mDataList.addAll(newsList);
                videoListAdapter.notifyDataSetChanged();
            }
        });
        videoListVM.moreVideoNewsList.observe(this, new Observer<List<VideoNews>>() {
            @Override
            public void onChanged(List<VideoNews> newsList) {
                mDataList.addAll(newsList);
                videoListAdapter.notifyDataSetChanged();
            }
        });
        videoListVM.hasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean is unboxed here, so a null value would throw.
                hasMore = aBoolean;
            }
        });
        videoListVM.moreLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                loadMore = aBoolean;
            }
        });
        videoListVM.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
        // 刷新数据请求
        videoListVM.refreshData(cateId);
    }
}
