/*
 * Extends BannerViewPager so the d-pad left and right keys page through the banner. It also keeps
 * auto-looping from restarting on resume while the banner holds focus.
 */
package com.tornerex.video.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.zhpan.bannerview.BannerViewPager;

/**
 * 重写 BannerViewPager
 * 作用：实现按键操作 ViewPager 可滑动功能
 */
public class MyBannerViewPager<T> extends BannerViewPager<T> {

    private static final String TAG = "MyBannerView";

    public MyBannerViewPager(Context context) {
        super(context);
    }

    public MyBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBannerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //实现按键操作
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here. Key-up events, other keys and moves at either end
        // fall through to super.dispatchKeyEvent.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Example: with 4 items, right moves 0 to 1, 2 and then 3. At index 3 the
                    // event is not consumed and goes to super.
                    if (getCurrentItem() < getData().size() - 1) {
                        setCurrentItem(getCurrentItem() + 1, true);
                        return true;  //表示在这里拦截
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // At index 0, left is not consumed and passes on to super.
                    if (getCurrentItem() > 0) {
                        setCurrentItem(getCurrentItem() - 1, true);
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The loop restarts only when the view is unfocused, so a focused banner is not scrolled
     * automatically. super.onResume is not called.
     */
    @Override
    public void onResume() {
        if (!hasFocus()) {
            startLoop();
        }
    }

}
