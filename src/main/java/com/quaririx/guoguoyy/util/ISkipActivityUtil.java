package com.quaririx.guoguoyy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转. The bundle's entries become the intent's extras, so the target reads them with
 * getIntent().getXxxExtra(key) or getIntent().getExtras().
 */
public class ISkipActivityUtil {

    public static void startIntent(Context context, Class<?> cls) {
        startIntent(context, cls, null);
    }

    public static void startIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Only an activity context can start an activity in the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startIntentForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
