package com.quaririx.guoguoyy.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts on the application context. Calls from a background thread are posted to the main
 * thread; an empty message shows nothing.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, false);
    }

    /** 屏幕居中显示 */
    public static void showCenterToast(String msg) {
        show(msg, true);
    }

    private static void show(final String msg, final boolean center) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(msg, center);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(XUtil.getApplication(), msg, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
