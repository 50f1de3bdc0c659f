/*
 * Static helpers over one private SharedPreferences file named "config", opened once when the
 * class loads. Getters return fixed defaults for absent keys (empty string, 0, false, or true for
 * getBooleanDefIsTrue), and setters commit with apply. saveUserMsg builds on these helpers: it
 * copies a user's profile into fixed keys and derives the current family's number and name, the
 * user's call name and a permission string. It also records whether families exist and whether
 * user_no equals mom_user_no, then starts the TUIKit IM login.
 */
package com.quaririx.guoguoyy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class ISpUtil {
    private static final String FILE_NAME = "config"; //默认文件名
    /**
     * Initialised in the static initializer, so XUtil.getApplication() must already return the
     * application before any method of this class is first used.
     */
    private static SharedPreferences sp = XUtil.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    /**
     * 将String型保存到sp中
     *
     * @param key   键
     * @param value 值
     */
    public static void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background. A get
        // straight after a set therefore sees the new value, even though the write may not have
        // reached disk yet.
        sp.edit().putString(key, value).apply();
    }

    /**
     * 根据键值从sp中获取String型数据
     *
     * @param key 键
     * @return 返回sp中存储的String数据
     */
    public static String getString(String key) {
        // Missing keys give "" rather than null, which lets callers such as saveUserMsg call
        // isEmpty on the result directly.
        return sp.getString(key, "");
    }

    /**
     * 将int型保存到sp中
     *
     * @param key   键
     * @param value 值
     */
    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 根据键值从sp中获取int型数据
     *
     * @param key 键
     * @return 返回sp中存储的int数据
     */
    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    /**
     * 将boolean型保存到sp中
     *
     * @param key   键
     * @param value 值
     */
    public static void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 根据键值从sp中获取布尔型数据
     *
     * @param key 键
     * @return 获取保存的boolean数据，默认false
     */
    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * 根据键值从sp中获取布尔型数据
     *
     * @param key 键
     * @return 获取保存的boolean数据，默认true
     */
    public static boolean getBooleanDefIsTrue(String key) {
        return sp.getBoolean(key, true);
    }

    /**
     * 将float型保存到sp中
     *
     * @param key   键
     * @param value 值
     */
    public static void setFloat(String key, Float value) {
        // The boxed Float is unboxed for putFloat, so passing null throws NullPointerException.
        sp.edit().putFloat(key, value).apply();
    }

    /**
     * 根据键值从sp中获取float数据
     *
     * @param key 键
     * @return 获取保存的float数据
     */
    public static Float getFloat(String key) {
        return sp.getFloat(key, 0);
    }

    /**
     * 将long型保存到sp中
     *
     * @param key   键
     * @param value 值
     */
    public static void setLong(String key, Long value) {
        // As with setFloat, a null Long throws NullPointerException on unboxing; getLong returns 0
        // for an absent key.
        sp.edit().putLong(key, value).apply();
    }

    /**
     * 根据键值从sp中获取long类型的数据
     *
     * @param key 键
     * @return 获取保存的long类型数据
     */
    public static Long getLong(String key) {
        return sp.getLong(key, 0);
    }

    /**
     * 根据键值删除在SP中保存的数据
     *
     * @param key 键
     */
    public static void removeByKey(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * 删除保存在SP中全部的数据
     * 注意：谨慎操作此方法
     */
    public static void removeAll() {
        // Clears every key in "config", including the access_token read by the presenters and all
        // fields written by saveUserMsg.
        sp.edit().clear().apply();
    }

    // 保存用户信息
    public static void saveUserMsg(UserMsgBean bean) {
        // Profile fields are stored first so that user_no is already available for the comparison
        // at the end of this method.
        setString("user_no", bean.getUserNo());
        setString("tim_user_id", bean.getTimUserId());
        setString("tim_user_sig", bean.getTimUserSig());
        setInt("user_id", bean.getUserId());
        setString("user_vip_id", String.valueOf(bean.getVipSn()));
        setInt("user_age", bean.getAge());
        setString("user_birthday", bean.getBirthday());
        setString("user_gender", bean.getGender());
        setString("user_photo_url", bean.getPhotoUrl());
        setString("user_nick_name", bean.getNickName());
        setString("user_phone_easy", bean.getPhoneNo());
        setString("user_weight", bean.getWeight());
        setString("user_hight", bean.getHeight());
        setString("user_yutime", bean.getExpectedDate());
        setInt("user_vip_level", bean.getVipLevel());
        setInt("user_vip_flag", bean.getVipFlag());
        setInt("user_family_flag", bean.getFamilyFlag());
        setString("user_vip_time", bean.getVipEndDate());

        // getFamilyList must not be null, because the for-each loop dereferences it; an empty list
        // skips straight to the flag checks below.
        for (UserMsgBean.FamilyListBean familyListBean : bean.getFamilyList()) {

            // This flag is written as true for each family but never set to false in this method,
            // so after a save with no families the previously stored value remains.
            setBoolean("user_is_user_fam", true);
            // Only families with currentFlag 1 are read; if several have it, the last one's values
            // overwrite the earlier ones.
            if (familyListBean.getCurrentFlag() == 1) {
                setString("mom_user_no", familyListBean.getUserNo());
                setString("curr_fa_name", familyListBean.getFamilyName());

                for (UserMsgBean.FamilyListBean.ItemListBean listBean : familyListBean.getItemList()) {
                    // The item with self == 1 supplies the call name and the permission string for
                    // this user.
                    if (listBean.getSelf() == 1) {
                        setString("user_call_name", listBean.getUserCallName());

                        StringBuffer buffer = new StringBuffer();
                        // Appends one value per permission, in list order: writeFlag for
                        // permissionType 4 and status for all others. Example: types 1, 4 and 2
                        // with status 1, writeFlag 0 and status 1 give "101".
                        for (UserMsgBean.FamilyListBean.ItemListBean.PermListBean permBean : listBean.getPermList()) {
                            if (permBean.getPermissionType() == 4) {
                                buffer.append("" + permBean.getWriteFlag());
                            } else {
                                buffer.append("" + permBean.getStatus());
                            }
                        }
                        setString("user_permList", buffer.toString());

                    }
                }
            }
        }

        // True whenever any family exists, even if none is current or the user has no self entry,
        // in which case user_permList is not rewritten by this call.
        if (bean.getFamilyList().size() == 0) {
            setBoolean("user_is_has_permList", false);
        } else {
            setBoolean("user_is_has_permList", true);
        }

        // Falls back to the user's own number, id and call name when no current family supplied
        // mom_user_no. Because the stored value is read, a mom_user_no left by an earlier call
        // also counts and prevents the fallback.
        if (getString("mom_user_no").isEmpty()) {
            setString("mom_user_no", bean.getUserNo());
            // mom_user_id is written only in this fallback branch.
            setInt("mom_user_id", bean.getUserId());
            setString("user_call_name", bean.getCallName());
        }

        // True when the fallback ran in this call or the current family's userNo equals the user's
        // own number.
        if (getString("user_no").equals(getString("mom_user_no"))) {
            setBoolean("user_is_mom_self", true);
        } else {
            setBoolean("user_is_mom_self", false);
        }
        // The IM login runs last, after every preference write; its result is only printed and is
        // not stored.
        loginForIM(bean);

    }

    private static void loginForIM(UserMsgBean bean) {
        // Uses the IM user id and signature from the bean. The outcome arrives through the
        // callback, where both branches only print a fixed message and onError ignores its module,
        // code and desc.
        TUIKit.login(bean.getTimUserId(), bean.getTimUserSig(),
                new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        System.out.println("IM注册成功" + "+zzzzzzzzzz");
                    }

                    @Override
                    public void onError(String module, final int code, final String desc) {
                        System.out.println("IM注册失败" + "+zzzzzzzzzz");
                    }
                });
    }
}
