/*
 * A text view that changes its text color when focus changes: opaque green when focused and opaque
 * red when not. The superclass handles the focus change first.
 */
package com.tornerex.video.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView{
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused){
            // Colors are ARGB ints, and the leading ff makes them fully opaque.
            setTextColor(0xff00ff00);
        }else{
            setTextColor(0xffff0000);
        }
    }
}
