package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BannerViewPager (com.zhpan.bannerview; the library is not served by any registry):
 * a banner on androidx ViewPager2 that shows one page an item and, while looping, turns to the
 * next page on a timer, back to the first after the last. The banner itself takes focus, not its
 * pages.
 */
public class BannerViewPager<T> extends FrameLayout {

    private static final long INTERVAL = 3000;
    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T> mAdapter;
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = getData().size();
            if (count > 1) {
                // The next page is found with a modulo over the real item count, unlike the
                // library, which pages through an enlarged item count to loop endlessly.
                mViewPager.setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The banner resumes with the lifecycle and stops looping when it pauses.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        return this;
    }

    /**
     * This only hands the data to the adapter and starts no loop, unlike the library's create,
     * which also begins auto play when it is on.
     */
    public void create(List<T> data) {
        mAdapter.setData(data);
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.getData();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public void startLoop() {
        stopLoop();
        postDelayed(mLoop, INTERVAL);
    }

    public void stopLoop() {
        removeCallbacks(mLoop);
    }

    public void onResume() {
        startLoop();
    }
}
