/*
 * A HorizontalGridView subclass with no behaviour of its own. Its three constructors pass straight
 * to the parent, so it can be created in code or inflated from XML with attributes and a style.
 */
package com.tornerex.video.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/**
 * 首页顶部的标题栏
 */
public class TabHorizontalGridView extends HorizontalGridView {

    public TabHorizontalGridView(Context context) {
        super(context);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
