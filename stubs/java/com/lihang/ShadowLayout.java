package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for ShadowLayout (com.lihang; the library is not served by any registry): a layout that
 * draws a shadow in the given colour around its child, inside its own padding.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShadowColor = 0x33000000;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The shadow radius is taken from the left padding, at least 1; unlike the library,
            // this stub reads no shadow or corner attributes.
            float radius = Math.max(getPaddingLeft(), 1);
            mPaint.setColor(mShadowColor);
            mPaint.setShadowLayer(radius, 0, 0, mShadowColor);
            canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), mPaint);
        }
        super.dispatchDraw(canvas);
    }
}
