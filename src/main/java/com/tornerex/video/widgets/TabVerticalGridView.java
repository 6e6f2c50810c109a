/*
 * A VerticalGridView that sends focus to a linked HorizontalGridView when Up is pressed while its
 * first row is selected. setTabView makes the link; until then, and for every other key, the
 * grid's own handling applies.
 */
package com.tornerex.video.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

/**
 * 内容列表：选中第一行时按上键，焦点回到标题栏
 */
public class TabVerticalGridView extends VerticalGridView {

    /**
     * May stay null, in which case Up is left to the parent class.
     */
    private HorizontalGridView mTabView;

    public TabVerticalGridView(Context context) {
        super(context);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTabView(HorizontalGridView tabView) {
        mTabView = tabView;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down is intercepted; the matching key-up still goes to the parent class.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                && mTabView != null && getSelectedPosition() == 0) {
            mTabView.requestFocus();
            // Consuming the key keeps the grid from also moving its own selection or focus.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
