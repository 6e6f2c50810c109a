/*
 * Builds a TV-style home screen where a horizontal row of category titles drives a ViewPager of
 * fragments. onCreate sets up the title row and the pager first, then loadData fills both from the
 * same list: two fixed entries followed by whatever categories the view model emits. Choosing a
 * title in the grid turns the pager, and turning the pager moves the grid selection.
 * mCurrentPageIndex records the last position acted on, so selecting the same title again does
 * nothing. Key handling leaves video full screen on Back, otherwise needs a second Back within two
 * seconds to finish, and dispatchKeyEvent swallows D-pad and select presses while isFullState is
 * set.
 */
package com.tornerex.video.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornerex.video.R;
import com.tornerex.video.adapter.MyFragmentPagerAdapter;
import com.tornerex.video.base.BaseActivity;
import com.tornerex.video.bean.VideoNewsCategory;
import com.tornerex.video.databinding.ActivityMainBinding;
import com.tornerex.video.presenter.TitlePresenter;
import com.tornerex.video.utils.FontDisplayUtil;
import com.tornerex.video.viewmodel.VideoNewsCategoryViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    // 水平的title
    private HorizontalGridView mHorizontalGridView;
    // 用数据填充titlebar
    private ArrayObjectAdapter mArrayObjectAdapter;
    // 当前 page
    private int mCurrentPageIndex = -1;
    // viewPage控制 fragment的显示和隐藏
    private ViewPager mViewPager;
    /**
     * Pager adapter whose page list is replaced by the category observer in loadData, in the same
     * order as the title row.
     */
    private MyFragmentPagerAdapter mPagerAdapter;
    // 上一个选中的title
    private TextView mOldTitle;
    private VideoNewsCategoryViewModel cateVm;
    /**
     * Time in milliseconds of the last Back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast.
     */
    private long lastKeyBackDown = 0;


    /**
     * Returns the title row, which is null until initHeaderTabs has run inside onCreate.
     */
    public HorizontalGridView getHorizontalGridView() {
        return mHorizontalGridView;
    }

    /**
     * Changed from outside only through setIsFullState, and cleared in onKeyDown when Back leaves
     * full screen. dispatchKeyEvent reads it to block navigation keys.
     */
    private boolean isFullState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cateVm = new ViewModelProvider(this).get(VideoNewsCategoryViewModel.class);

        // Both views must be set up before loadData, because the observer writes straight into
        // mArrayObjectAdapter and mPagerAdapter.
        initHeaderTabs(binding);

        initViewPager(binding);

        loadData();
    }

    private void loadData() {
        // Two fixed categories that always come first, so the emitted categories start at position
        // 2.
        List<VideoNewsCategory> cateList = new ArrayList<>(2);
        cateList.add(new VideoNewsCategory(0, "主页", 0));
        cateList.add(new VideoNewsCategory(1, "热点", 0));
        // Without a view model no observer is added, so neither the title row nor the pager gets
        // even the two fixed entries.
        if (cateVm == null) return;
        // Each emission rebuilds the list from scratch: with 3 emitted categories the row shows 5
        // titles, at positions 0 to 4. Clearing first keeps repeated emissions from stacking up
        // duplicates.
        cateVm.cateList.observe(this, videoNewsCategories -> {
            List<VideoNewsCategory> totalCateList = new ArrayList<>(2);
            totalCateList.addAll(cateList);
            totalCateList.addAll(videoNewsCategories);
            mArrayObjectAdapter.clear();
            mArrayObjectAdapter.addAll(0, totalCateList);
            // The title row and the pager get the same list, so a grid position is also a page
            // index.
            mPagerAdapter.setData(totalCateList);
            mPagerAdapter.notifyDataSetChanged();
        });
        // Asked only after the observer is registered, so the refreshed list reaches the code
        // above.
        cateVm.refreshData();
    }

    public void initViewPager(ActivityMainBinding binding) {
        mViewPager = binding.mainViewPager;
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the grid selection, which fires the grid listener below with the
                // new position.
                mHorizontalGridView.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initHeaderTabs(ActivityMainBinding binding) {
        // titlebar
        mHorizontalGridView = binding.hgTitle;
        // titlebar之间的间隔
        mHorizontalGridView.setHorizontalSpacing(FontDisplayUtil.dip2px(this, 10));
        TitlePresenter titlePresenter = new TitlePresenter();
        mArrayObjectAdapter = new ArrayObjectAdapter(titlePresenter);
        // Wraps the presenter-based object adapter so the RecyclerView-based grid can display it.
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mArrayObjectAdapter);
        mHorizontalGridView.setAdapter(bridgeAdapter);
        // 为 BrowseFrameLayout 中的选中 item 提供高亮
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter,
                FocusHighlight.ZOOM_FACTOR_MEDIUM, false);
        // 当HorizontalGridView中其中一个显示在屏幕上时被调用。这可能表明最终选择
        mHorizontalGridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                // Recolours only on a real change: the previous title goes back to white and the
                // new one takes the selected colour. A null child or the current position skips
                // this.
                if (child != null && position != mCurrentPageIndex) {
                    // Relies on the item view made by TitlePresenter containing tv_main_title.
                    TextView textView = child.itemView.findViewById(R.id.tv_main_title);
                    if (mOldTitle != null) {
                        Log.e(TAG, "onChildViewHolderSelected: 222");
                        mOldTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                    }
                    textView.setTextColor(getResources().getColor(R.color.tab_title_selected));
                    mOldTitle = textView;
                }
                // 主页和热点的 点击事件
                if (mViewPager != null) {
                    // mCurrentPageIndex starts at -1, so the first selection (position 0) always
                    // sets the page.
                    if (position != mCurrentPageIndex) {
                        mCurrentPageIndex = position;
                        mViewPager.setCurrentItem(position);
                    }
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*
         * 监听全屏切换事件，触发后退键，退出全屏
         * */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In full screen, Back only leaves full screen and clears the key-blocking flag, then
            // consumes the event.
            if (GSYVideoManager.isFullState(this)) {
                GSYVideoManager.backFromWindowFull(this);
                isFullState = false;
                return true;
            } else {
                // Double-press exit: a press at 10000 ms shows the toast and stores 10000. A press
                // at 11500 ms (1500 ≤ 2000) finishes, while one at 13000 ms shows the toast again.
                if (System.currentTimeMillis() - lastKeyBackDown > 2000){
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                    lastKeyBackDown = System.currentTimeMillis();
                    return true;
                }else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 屏蔽掉全屏按键事件
     * */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of arrows, centre and Enter are swallowed. Back and all key-up events
        // still pass, so onKeyDown can leave full screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && isFullState
                    && (isDpadDirection(event.getKeyCode())
                    || isSelectionDown(event.getKeyCode()))) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Public so other code can tell the activity when video enters or leaves full screen.
     */
    public void setIsFullState(boolean isFullState) {
        this.isFullState = isFullState;
    }

    private boolean isDpadDirection(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    private boolean isSelectionDown(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
