package com.quaririx.guoguoyy.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** dp 转 px, rounded to the nearest pixel. */
    public static int dp2px(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    /** 屏幕宽度 in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
