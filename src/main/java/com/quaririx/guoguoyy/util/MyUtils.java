package com.quaririx.guoguoyy.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Session and role checks over the keys that the login presenters and ISpUtil.saveUserMsg
 * store, plus small text and keyboard helpers.
 */
public class MyUtils {

    /** 有登录令牌: a login presenter stored "access_token" and no logout cleared it. */
    public static boolean isLogin() {
        return !ISpUtil.getString("access_token").isEmpty();
    }

    /**
     * Logged in with the user's profile saved: a token, and the "user_no" that saveUserMsg
     * writes once the user's data has come back. Screens that show or send the user's identity
     * test this.
     */
    public static boolean isLoginOrHaveExp() {
        return isLogin() && !ISpUtil.getString("user_no").isEmpty();
    }

    /** 去登录: opens the login screen. */
    public static void DoLoginAndExp(Activity activity) {
        ISkipActivityUtil.startIntent(activity, LoginHomeActvity.class);
    }

    /** 是否孕妈本人: the current family's mom is the user ("user_is_mom_self"). */
    public static boolean isMom() {
        return ISpUtil.getBoolean("user_is_mom_self");
    }

    /** 是否有家庭 ("user_is_user_fam") */
    public static boolean isHasFam() {
        return ISpUtil.getBoolean("user_is_user_fam");
    }

    /** 是否会员 ("user_vip_flag" 1) */
    public static boolean isVip() {
        return ISpUtil.getInt("user_vip_flag") == 1;
    }

    /**
     * Whether the user holds a family permission. "user_permList" has one digit per permission,
     * in the order of permissionType 1, 2, 3, 4 ('1' = granted; for type 4 the write flag), so
     * type n is the digit at n - 1. No family, or a shorter list, means no permission.
     */
    public static boolean isHasPremission(int permissionType) {
        if (!ISpUtil.getBoolean("user_is_has_permList")) {
            return false;
        }
        String permList = ISpUtil.getString("user_permList");
        int index = permissionType - 1;
        return index >= 0 && index < permList.length() && permList.charAt(index) == '1';
    }

    /**
     * The address to load a picture from: a full http(s) address is kept, a bare file name gets
     * the picture host in front. Null or empty gives "".
     */
    public static String forMartImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // uploaded pictures are served by the backend at files/pic/<name>
        return XBaseRetrofitConfig.getBaseUrl() + "files/pic/" + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * Explains that a permission was refused and offers the app's system settings page, where it
     * can be granted. what names the permissions, e.g. "相机和存储".
     */
    public static void showAskPermissionDialog(String what, final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要" + what + "权限才能使用此功能，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /** 是否含有表情: any character outside the Basic Multilingual Plane, or in the symbol blocks. */
    public static boolean hasEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF                                   // emoji planes
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)     // misc symbols, dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)     // technical (⌚ ⏰ …)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)     // arrows, stars
                || codePoint == 0xFE0F || codePoint == 0x200D;      // emoji variation, joiner
    }

    /** 隐藏软键盘 of the activity's focused view. */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 至多两位小数, without trailing zeros: 62.35 gives "62.35", 62.5 "62.5", 62.0 "62". */
    public static String getF(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** Drops one trailing suffix: ("A,B,", ",") gives "A,B"; a string without it is unchanged. */
    public static String delLastOne(String text, String suffix) {
        if (text == null || suffix == null || suffix.isEmpty() || !text.endsWith(suffix)) {
            return text;
        }
        return text.substring(0, text.length() - suffix.length());
    }
}
