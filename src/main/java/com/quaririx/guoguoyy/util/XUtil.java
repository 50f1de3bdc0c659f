package com.quaririx.guoguoyy.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

/**
 * Holds the application and the activity on top, so static helpers (ISpUtil, ToastUtil,
 * closeSoftKeyboard) work without a Context argument. init(Application) must run first, in the
 * application's onCreate, because ISpUtil reads getApplication() when its class loads.
 */
public class XUtil {

    private static Application sApplication;
    // The last resumed activity, cleared when it pauses, so a finished screen is never held.
    private static WeakReference<Activity> sTopActivity;

    /** 中国大陆手机号: 11 digits starting with 1 and a second digit of 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static void init(Application application) {
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity != null && sTopActivity.get() == activity) {
                    sTopActivity = null;
                }
            }
        });
    }

    public static Application getApplication() {
        if (sApplication == null) {
            throw new IllegalStateException("XUtil.init(Application) has not been called");
        }
        return sApplication;
    }

    /**
     * 关闭软键盘: hides the keyboard of the activity on top, whichever of its views holds it.
     * Does nothing when no activity is tracked.
     */
    public static void closeSoftKeyboard() {
        Activity activity = sTopActivity == null ? null : sTopActivity.get();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 手机号中间四位打码, e.g. "13812345678" gives "138****5678". Anything shorter than 11
     * characters is returned as it is.
     */
    public static String dosubtext(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 是否是手机号 */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
