package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Stand-in for Tencent TUIKit's entry class (com.tencent.qcloud.tim.uikit.TUIKit). There is no IM server here: the
 * stand-in keeps the signed-in user locally. login() accepts any non-empty user id and signature, logout() clears
 * the user; both answer on the main thread, like the real kit.
 */
public class TUIKit {
    private static final String MODULE = "TUIKit";
    /** The IM SDK's "invalid parameters" code. */
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context sAppContext;
    private static int sSdkAppId;
    private static String sLoginUser;

    public static void init(Context context, int sdkAppId) {
        sAppContext = context.getApplicationContext();
        sSdkAppId = sdkAppId;
    }

    public static void login(final String userId, final String userSig, final IUIKitCallBack callback) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                callback.onError(MODULE, ERR_INVALID_PARAMETERS, "userId or userSig is empty");
                return;
            }
            sLoginUser = userId;
            callback.onSuccess(null);
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        MAIN.post(() -> {
            sLoginUser = null;
            callback.onSuccess(null);
        });
    }
}
