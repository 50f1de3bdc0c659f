package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.row;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.WeChatApp;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.ChooseInviteMemActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.SetLimitActvity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/** Steps the family tests share: a mom's family made on the me screen, an invite sent and accepted, screens opened. */
final class FamilySteps {
    /** A tall phone, so that the lists below the me screen's cards get rows. */
    static final String SCREEN = "w411dp-h1800dp";
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private FamilySteps() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(TestServer.activityClass(i), i).setup();
        OPEN.add(c);
        return (T) c.get();
    }

    /** The screen the given one started next, checked to be of the class given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = TestServer.nextStarted(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(i);
    }

    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** A user with her basics set (VIP if asked, which only test code may grant), logged in on home. */
    static Activity home(String phone, boolean vip) {
        TestServer.mom(phone).vipFlag = vip ? 1 : 0;
        return TestServer.loginToHome(phone);
    }

    /** Home's 我的 link. */
    static MeActvity me(Activity home) {
        tapText(home, "我的");
        MeActvity me = next(home, MeActvity.class);
        until(() -> me.findViewById(R.id.card2).getVisibility() == View.VISIBLE);
        return me;
    }

    /** Types a name into the create-family dialog of the me screen and confirms it. */
    static void createFamily(MeActvity me, String name) {
        click(me, R.id.creat_family);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.nickname)).setText(name);
        d.findViewById(R.id.sure).performClick();
        TestServer.waitFor(() -> true);
    }

    /** A VIP mom's family, made on her me screen (left open, showing the family). */
    static MeActvity momWithFamily(String phone, String name) {
        MeActvity me = me(home(phone, true));
        createFamily(me, name);
        until(() -> rows(me) == 1);
        return me;
    }

    static int rows(Activity a) {
        RecyclerView rv = a.findViewById(a instanceof MeActvity ? R.id.recy : R.id.recyclerView);
        return rv.getAdapter().getItemCount();
    }

    /** The me screen's first family row opened: the family's members. */
    static FamilyManageActivity manage(MeActvity me) {
        row(me.findViewById(R.id.recy), 0).performClick();
        FamilyManageActivity m = next(me, FamilyManageActivity.class);
        until(() -> rows(m) > 1);
        return m;
    }

    /** On the member grid, the add cell, the call name at the given place picked and 微信邀请: the url WeChat got. */
    static String invite(FamilyManageActivity manage, int callName) {
        row(manage.findViewById(R.id.recyclerView), rows(manage) - 1).findViewById(R.id.img_add).performClick();
        ChooseInviteMemActivity choose = next(manage, ChooseInviteMemActivity.class);
        RecyclerView names = choose.findViewById(R.id.recyclerView);
        until(() -> names.getAdapter().getItemCount() > callName);
        row(names, callName).findViewById(R.id.img_head).performClick();
        click(choose, R.id.button);
        Intent toWeChat = TestServer.nextStarted(choose);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = WeChatApp.received(toWeChat);
        assertEquals("我邀请您加入我的家庭", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        return ((WXWebpageObject) req.message.mediaObject).webpageUrl;
    }

    /** The invitee opens the invite in WeChat and accepts it (the page logs her in), then opens the app: her home. */
    static Activity join(String phone, String url) throws Exception {
        String pageLogin = TestServer.connect().store.issueTokens(TestServer.mom(phone))[0];
        assertTrue(WeChatApp.open(url, pageLogin).contains("您已加入"));
        return home(phone, false);
    }

    /** A mom's family (made and managed on her screens) and a member who accepted her invite with a call name. */
    static Activity family(String momPhone, String memberPhone, int callName) throws Exception {
        WeChatApp.install(MainApp.getInstance());
        String url = invite(manage(momWithFamily(momPhone, "暖暖的家")), callName);
        closeAll();
        return join(memberPhone, url);
    }

    /** What an earlier session of the user left: one request to the stand-in as she made it; returns its data. */
    static JsonElement api(String phone, String method, String json) {
        JsonObject o = call(phone, method, json);
        assertEquals(o.toString(), "000000", o.get("code").getAsString());
        return o.get("data");
    }

    /** The same request, its whole reply ({code, mesg, data}). */
    static JsonObject call(String phone, String method, String json) {
        StubServer s = TestServer.connect();
        Request.Builder req = new Request.Builder().url(s.url() + "api/" + method)
                .header("Authorization", "Bearer " + s.store.issueTokens(TestServer.mom(phone))[0]);
        req.post(RequestBody.create(MediaType.get(json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded"), json));
        try (Response r = new OkHttpClient().newCall(req.build()).execute()) {
            return StubServer.GSON.fromJson(r.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Home, 我的, the family, and its member at the given place of the grid: the member's settings. */
    static SetLimitActvity limits(Activity home) {
        FamilyManageActivity m = manage(me(home));
        until(() -> rows(m) == 3);
        row(m.findViewById(R.id.recyclerView), 1).performClick();
        SetLimitActvity s = next(m, SetLimitActvity.class);
        until(() -> s.findViewById(R.id.del).getVisibility() == View.VISIBLE);
        return s;
    }

    /** The user's own entry in a family of getUserMsg's list. */
    static JsonObject self(JsonObject family) {
        for (JsonElement e : family.getAsJsonArray("itemList")) {
            if (e.getAsJsonObject().get("self").getAsInt() == 1) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("not in " + family);
    }

    /** A member's permissions as the app stores them: status of 1 to 3, then 4's writeFlag. */
    static String perms(JsonObject item) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : item.getAsJsonArray("permList")) {
            JsonObject p = e.getAsJsonObject();
            b.append(p.get(p.get("permissionType").getAsInt() == 4 ? "writeFlag" : "status").getAsInt());
        }
        return b.toString();
    }

    /** A screen's share icon (shown once its item has loaded) tapped and an option of its share dialog picked. */
    static void share(Activity a, int option) {
        share(a, R.id.share, option);
    }

    /** The same, for a screen whose share icon is its own (icon). */
    static void share(Activity a, int icon, int option) {
        TestServer.waitFor(() -> a.findViewById(R.id.share).isShown()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        click(a, icon);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        TestServer.waitFor(() -> true);
    }

    /** The newest post of the feed of the user's family, as the stand-in lists it to her. */
    static JsonObject lastPost(String phone) {
        return api(phone, "getFa_Dy?page=0&pageSize=1", "").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("familyDynamicVoList").get(0).getAsJsonObject();
    }

    /** The page the app handed WeChat last, from the intent that opened WeChat. */
    static String sharedUrl(Activity from) {
        return ((WXWebpageObject) WeChatApp.received(TestServer.nextStarted(from)).message.mediaObject).webpageUrl;
    }

    /** The families the stand-in lists for a user (getUserMsg's familyList). */
    static JsonArray families(String phone) {
        return TestServer.connect().store.familyView.apply(TestServer.mom(phone));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tapText(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        assertTrue("no view reads " + text, v != null);
        v.performClick();
        TestServer.waitFor(() -> true);
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
