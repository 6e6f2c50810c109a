/*
 * Converts dp to whole pixels with the screen density.
 */
package com.tornerex.video.utils;

import android.content.Context;

public class FontDisplayUtil {

    /**
     * dp 转为整数像素，按屏幕密度四舍五入
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
