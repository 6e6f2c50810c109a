/*
 * Builds a TV home screen from HomePageViewModel: a headline banner, a news list, a four-column
 * video grid and an embedded GSY video player. For each new view, onCreateView inflates the
 * binding and then runs three steps in order. initView hands the field lists to their adapters,
 * loadData observes the view model's LiveData against the view lifecycle and asks it to refresh,
 * and addListeners wires focus and click handling. Observers refill the field lists in place and
 * notify the adapters, or rebuild the banner. Player pause and resume follow both the fragment's
 * pause/resume and setUserVisibleHint, and onDestroy releases all GSY videos.
 */
package com.tornerex.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornerex.video.R;
import com.tornerex.video.activity.MainActivity;
import com.tornerex.video.activity.NewsDetailActivity;
import com.tornerex.video.adapter.NewsBannerAdapter;
import com.tornerex.video.adapter.TopNewsListAdapter;
import com.tornerex.video.adapter.VideoListAdapter;
import com.tornerex.video.bean.News;
import com.tornerex.video.bean.VideoNews;
import com.tornerex.video.databinding.FragmentHome1Binding;
import com.tornerex.video.utils.FontDisplayUtil;
import com.tornerex.video.viewmodel.HomePageViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视图内容
 */
public class HomeFragment extends Fragment {
    private static final String TAG = "HomeFragment";
    // 首页数据
    private final List<News> bannerNewsData = new ArrayList<>();
    /**
     * These lists are final and are changed only in place: the news and video adapters are handed
     * these same instances in initView, and the observers clear or refill them and then notify the
     * adapter.
     */
    private final List<News> listNewsData = new ArrayList<>();
    private final List<VideoNews> videoNewsData = new ArrayList<>();
    //数据请求VM
    private HomePageViewModel homePageVm;
    //操作视图viewBinding
    private FragmentHome1Binding binding;

    /**
     * Set by casting the host in onAttach, so hosting this fragment in anything but MainActivity
     * throws ClassCastException; it supplies the context for spacing, the detail-screen intent and
     * the fullscreen flag.
     */
    private MainActivity mainActivity;

    private TextView mTvPlayerFullWindow;
    private TopNewsListAdapter mListNewsAdapter;
    private VideoListAdapter mVideoListAdapter;
    /**
     * Written only by setUserVisibleHint and read by onPause and onResume; it starts false, so
     * those two callbacks leave the player alone until a hint of true arrives.
     */
    private boolean isVisibleToUser = false;
    /**
     * Each is set once its video source has delivered. When both are set, the next delivery
     * clears the list and unsets the other, so the other source's next delivery is appended.
     */
    private boolean loadVideo1, loadVideo2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so the view model and its LiveData outlive
        // onDestroyView and are observed again when a new view is built.
        homePageVm = new ViewModelProvider(this).get(HomePageViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is null on the first call and again after onDestroyView, so the whole setup runs
        // once per view; initView must come before loadData because the observers use the adapters
        // it creates.
        if (binding == null) {
            binding = FragmentHome1Binding.inflate(getLayoutInflater(), container, false);
            initView();
            loadData();
            addListeners();
        }
        return binding.getRoot();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 头条轮播视图
        binding.banner.setLifecycleRegistry(getLifecycle()).setAdapter(new NewsBannerAdapter(getContext()));
        // 新闻列表
        VerticalGridView articleNewsContainer = binding.articleNewsContainer;
        mListNewsAdapter = new TopNewsListAdapter(getContext(), listNewsData);
        articleNewsContainer.setAdapter(mListNewsAdapter);
        articleNewsContainer.setVerticalSpacing(FontDisplayUtil.dip2px(mainActivity, 13));
        // 视频列表
        VerticalGridView newsContainer = binding.newsContainer;
        // Videos are laid out four to a row, with horizontal spacing between the columns.
        newsContainer.setNumColumns(4);
        mVideoListAdapter = new VideoListAdapter(getContext(), videoNewsData);
        newsContainer.setAdapter(mVideoListAdapter);
        newsContainer.setHorizontalSpacing(FontDisplayUtil.dip2px(mainActivity, 18));
        // 视频全屏字样
        mTvPlayerFullWindow = binding.tvPlayerFullWindow;
    }

    /**
     * 请求数据
     */
    private void loadData() {
        // Observers use the view lifecycle, so they stop before onDestroyView nulls binding.
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // 视频播放数据
        homePageVm.liveVideoNews.observe(lifecycleOwner, news -> {
            // A missing item or one with no content is ignored. Otherwise the player is set up
            // and started at once by clicking its start button.
            if (news != null && news.getContent() != null) {
                binding.videoPlayer.setUp(news.getContent(), false, news.getTitle());
                binding.videoPlayer.getStartButton().performClick();
            }
        });
        // 第一个banner 进行展示 头条的数据请求
        homePageVm.bannerHotNews.observe(lifecycleOwner, new Observer<List<News>>() {
            @Override
            public void onChanged(List<News> list) {
                // Every emission replaces the banner data and rebuilds the banner with create; the
                // click handler reads this same list by the banner's current index. The emitted
                // list must not be null, or addAll throws.
                bannerNewsData.clear();
                bannerNewsData.addAll(list);
                binding.banner.create(bannerNewsData);
            }
        });
        // 下面列表热点新闻请求
        homePageVm.listHotNews.observe(lifecycleOwner, list -> {
            // The whole news list is replaced on each emission, in the same instance
            // TopNewsListAdapter was given, and the adapter then redraws everything.
            listNewsData.clear();
            listNewsData.addAll(list);
            mListNewsAdapter.notifyDataSetChanged();
        });
        // 两组视频数据都加载过后，再次收到数据时先清空列表
        homePageVm.videoNews1.observe(lifecycleOwner, list -> {
            // The first batch from each source is appended. After both have arrived, the next
            // emission from either source starts the list again and the other's is appended.
            if (loadVideo1 && loadVideo2) {
                // Trace: source 1 sends A (flag 1 set), then source 2 sends B (both set, list
                // A+B). Source 1 then sends C, so the list is cleared, flag 2 is unset and C is
                // added. Source 2 then sends D, which is appended, giving C+D with both flags set
                // again.
                videoNewsData.clear();
                loadVideo2 = false;
            }
            videoNewsData.addAll(list);
            loadVideo1 = true;
            mVideoListAdapter.notifyDataSetChanged();
        });
        homePageVm.videoNews2.observe(lifecycleOwner, list -> {
            if (loadVideo1 && loadVideo2) {
                videoNewsData.clear();
                loadVideo1 = false;
            }
            videoNewsData.addAll(list);
            loadVideo2 = true;
            mVideoListAdapter.notifyDataSetChanged();
        });
        // 刷新数据请求
        homePageVm.refreshData();
    }

    private void addListeners() {
        // Focus landing on the banner's shadow is passed on to the banner, which is first made
        // focusable and clickable so that its requestFocus can take effect; losing focus here does
        // nothing.
        binding.bannerShadow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // 在此处添加焦点效果
                    binding.banner.setFocusable(true);
                    binding.banner.setFocusableInTouchMode(true);
                    binding.banner.setClickable(true);
                    // 让轮播图请求获得焦点
                    binding.banner.requestFocus();
                }
            }
        });

        // On focus, the player card gets the selected shadow colour and the dp_3 stroke. If the
        // player is in state 2 it also shows the full-window hint and hides the start button; in
        // any other state it shows the start button.
        binding.videoPlayer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.videoShadow.setShadowColor(getResources().getColor(R.color.item_shadow_selected));
                    binding.videoCardContainer.setSelected(true);
                    binding.videoCardContainer.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_3));
                    // 2: 播放中
                    if (binding.videoPlayer.getCurrentState() == 2) {
                        mTvPlayerFullWindow.setVisibility(View.VISIBLE);
                        binding.videoPlayer.getStartButton().setVisibility(View.INVISIBLE);
                    } else {
                        binding.videoPlayer.getStartButton().setVisibility(View.VISIBLE);
                    }
                } else {
                    // Losing focus restores the unselected colour and the dp_1 stroke and hides
                    // the hint, but leaves the start button's visibility as it was.
                    binding.videoShadow.setShadowColor(getResources().getColor(R.color.item_shadow_unselected));
                    binding.videoCardContainer.setSelected(false);
                    binding.videoCardContainer.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));

                    if (mTvPlayerFullWindow.getVisibility() == View.VISIBLE) {
                        mTvPlayerFullWindow.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // A click in state 2, the value the focus listener treats as playing, opens the player
        // fullscreen and reports it to MainActivity through setIsFullState; in any other state it
        // clicks the start button instead.
        binding.videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.videoPlayer.getCurrentState() == 2) {
                    binding.videoPlayer.startWindowFullscreen(getContext(), false, false);
                    mainActivity.setIsFullState(true);
                } else {
                    binding.videoPlayer.getStartButton().performClick();
                }
            }
        });
        // Keeps the hint in step with playback changes that happen without any change of focus: it
        // is shown when the new state is 2 and the player has focus, and hidden for every other
        // combination.
        binding.videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == 2 && binding.videoPlayer.hasFocus()) {
                    mTvPlayerFullWindow.setVisibility(View.VISIBLE);
                }else{
                    mTvPlayerFullWindow.setVisibility(View.INVISIBLE);
                }
            }
        });
        // 轮播图监听器
        binding.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //页面跳转到新闻详情页面
                Log.d(TAG, "mBannerView onClick: ");
                // Until the banner has items there is nothing to open.
                if (bannerNewsData.isEmpty()) {
                    return;
                }
                // The detail screen is started from mainActivity, with the id of the banner's
                // current item passed under the newsId extra.
                final Intent intent = new Intent(mainActivity, NewsDetailActivity.class);
                // getCurrentItem is used as an index into bannerNewsData.
                intent.putExtra("newsId", bannerNewsData.get(binding.banner.getCurrentItem()).getId());
                startActivity(intent);
            }
        });

        // 轮播图监听器
        binding.banner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus highlights the banner card and stops its loop; losing focus
                // removes the highlight and starts the loop again, so the loop is stopped exactly
                // while the banner holds focus.
                if (hasFocus) {
                    // 在此处添加焦点效果
                    binding.bannerShadow.setShadowColor(getResources().getColor(R.color.item_shadow_selected));
                    binding.bannerCardContainer.setSelected(true);
                    binding.bannerCardContainer.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_3));
                    binding.banner.stopLoop();
                } else {
                    // 在此处移除焦点效果
                    binding.bannerShadow.setShadowColor(getResources().getColor(R.color.item_shadow_unselected));
                    binding.bannerCardContainer.setSelected(false);
                    binding.bannerCardContainer.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
                    binding.banner.startLoop();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused with the fragment only when the last visibility hint was true, and
        // onResume mirrors this for resuming.
        if (isVisibleToUser) {
            binding.videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            binding.videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until onCreateView builds a new binding, it is null, which is why
        // setUserVisibleHint checks it before touching the player.
        if (binding != null) {
            binding = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release is tied to the fragment's destruction rather than to onDestroyView, and it is a
        // static call on GSYVideoManager, not a call on this fragment's player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists or after it is destroyed, hence the null
        // checks on binding.
        this.isVisibleToUser = isVisibleToUser;
        // True resumes and false pauses the player, the same calls that onResume and onPause make.
        if (isVisibleToUser) {
            if (binding != null) {
                binding.videoPlayer.onVideoResume();
            }
        } else {
            if (binding != null) {
                binding.videoPlayer.onVideoPause();
            }
        }
    }
}
