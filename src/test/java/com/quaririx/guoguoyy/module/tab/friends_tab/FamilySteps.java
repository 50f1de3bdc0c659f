/*
 * Base class giving the family tests static steps that drive the screens and the server. Each
 * screen built through open is kept in OPEN and torn down after each test. The UI steps chain:
 * home logs in, me opens the me screen, momWithFamily names a family there, manage opens its
 * members, invite sends a WeChat invite and returns its url, and join accepts it for another
 * phone; family runs all of these in turn. call and api post straight to the server with a fresh
 * token for a phone, while families, family and self read the server's family view.
 */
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.ChooseInviteMemActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.SetLimitActvity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import devices.WeChatApp;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/** Base of the family tests: a tall phone (for the me screen's list), screens closed after each test, shared steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1800dp")
public abstract class FamilySteps {
    /**
     * Controllers of the screens built by open, in opening order. It is static, so it outlives a
     * test and relies on closeAll to empty it.
     */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    @After
    public void closeAll() {
        // Closed newest first, so each screen is torn down before the one that started it.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        // Emptied so the next test does not close these screens again.
        OPEN.clear();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) {
        // setup creates, starts and resumes the screen and makes it visible; the controller is
        // kept so closeAll can pause, stop and destroy it.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(TestServer.activityClass(i), i).setup();
        OPEN.add(c);
        // The cast is unchecked: if T does not match the class the intent names, a
        // ClassCastException comes at the caller's assignment.
        return (T) c.get();
    }

    static <T extends Activity> T open(Class<T> screen, String key, Object value) {
        Intent i = new Intent(MainApp.getInstance(), screen);
        // Only an Integer goes in as an int extra; any other value is cast to String, so a value
        // of another type throws ClassCastException.
        return open(value instanceof Integer ? i.putExtra(key, (Integer) value) : i.putExtra(key, (String) value));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = TestServer.nextStarted(from);
        // The test fails if the started screen is not of the expected class, before it is built.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(i);
    }

    /** A user with her basics set (VIP only if test code makes her so), logged in on home. */
    static Activity home(String phone, boolean vip) {
        // The server's user gets vipFlag 1 or 0 before the login starts.
        TestServer.mom(phone).vipFlag = vip ? 1 : 0;
        return TestServer.loginToHome(phone);
    }

    static MeActvity me(Activity home) {
        click(home, R.id.head); // goMe
        MeActvity me = next(home, MeActvity.class);
        // The me screen counts as ready once card2 is visible.
        until(() -> me.findViewById(R.id.card2).getVisibility() == View.VISIBLE);
        return me;
    }

    static void name(Activity a, int button, String name) {
        click(a, button);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.nickname)).setText(name);
        d.findViewById(R.id.sure).performClick();
        // The condition is always true, so this call adds nothing beyond what waitFor does before
        // it checks.
        TestServer.waitFor(() -> true);
    }

    /** A VIP mom's family, made on her me screen (left open). */
    static MeActvity momWithFamily(String phone, String name) {
        MeActvity me = me(home(phone, true));
        name(me, R.id.creat_family, name);
        // One row in the me list means the family now exists.
        until(() -> rows(me) == 1);
        return me;
    }

    static int rows(Activity a) {
        // The me screen keeps its list in recy; the other screens used here keep theirs in
        // recyclerView.
        RecyclerView rv = a.findViewById(a instanceof MeActvity ? R.id.recy : R.id.recyclerView);
        return rv.getAdapter().getItemCount();
    }

    static FamilyManageActivity manage(MeActvity me) {
        row(me.findViewById(R.id.recy), 0).performClick();
        FamilyManageActivity m = next(me, FamilyManageActivity.class);
        // More than one row means the members have loaded, since the add cell sits after them.
        until(() -> rows(m) > 1);
        return m;
    }

    /** The members' add cell, a call name picked, 微信邀请: the url WeChat got. */
    static String invite(FamilyManageActivity manage, int callName) {
        // The add cell is the last row, at count minus 1; with the mom alone the count is 2, so it
        // is row 1.
        row(manage.findViewById(R.id.recyclerView), rows(manage) - 1).findViewById(R.id.img_add).performClick();
        ChooseInviteMemActivity choose = next(manage, ChooseInviteMemActivity.class);
        RecyclerView names = choose.findViewById(R.id.recyclerView);
        // Waits until the call-name list has a row at the index asked for.
        until(() -> names.getAdapter().getItemCount() > callName);
        row(names, callName).findViewById(R.id.img_head).performClick();
        click(choose, R.id.button);
        Intent toWeChat = TestServer.nextStarted(choose);
        // The intent must target the WeChat package; WeChatApp.received then reads the request it
        // carries.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = WeChatApp.received(toWeChat);
        assertEquals("我邀请您加入我的家庭", req.message.title);
        // WXSceneSession is the WeChat SDK's chat scene, so the invite must go to a chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        return ((WXWebpageObject) req.message.mediaObject).webpageUrl;
    }

    /** The invitee accepts in WeChat (the page logs her in), then opens the app: her home. */
    static Activity join(String phone, String url) throws IOException {
        // The first of the issued tokens is handed to the invite page as her page login.
        String pageLogin = TestServer.connect().store.issueTokens(TestServer.mom(phone))[0];
        // The invite page must answer that she has joined before she opens the app.
        assertTrue(WeChatApp.open(url, pageLogin).contains("您已加入"));
        return home(phone, false);
    }

    /** A mom's family "暖暖的家" and a member who accepted her invite. */
    static Activity family(String momPhone, String memberPhone, int callName) throws IOException {
        // WeChatApp is installed before the invite step, which checks that its intent goes to the
        // WeChat package.
        WeChatApp.install(MainApp.getInstance());
        String url = invite(manage(momWithFamily(momPhone, "暖暖的家")), callName);
        return join(memberPhone, url);
    }

    /** Home, 我的, the family, its member (after the mom): her settings. */
    static SetLimitActvity limits(Activity home) {
        FamilyManageActivity m = manage(me(home));
        // Three rows are the mom, the member and the add cell, so row 1 is the member.
        until(() -> rows(m) == 3);
        row(m.findViewById(R.id.recyclerView), 1).performClick();
        SetLimitActvity s = next(m, SetLimitActvity.class);
        // The settings screen counts as loaded once its del button is visible.
        until(() -> s.findViewById(R.id.del).getVisibility() == View.VISIBLE);
        return s;
    }

    /** A screen's share icon (once R.id.share shows) and a share option. */
    static void share(Activity a, int icon, int option) {
        // Waits until the share view shows and no dialog is still up, so the dialog read after the
        // click is the one it opened.
        TestServer.waitFor(() -> a.findViewById(R.id.share).isShown()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        click(a, icon);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        TestServer.waitFor(() -> true);
    }

    static String sharedUrl(Activity from) {
        // The next started intent must be WeChat's; the url of the page it sent is returned.
        return ((WXWebpageObject) WeChatApp.received(TestServer.nextStarted(from)).message.mediaObject).webpageUrl;
    }

    /** The newest post of the user's family feed. */
    static JsonObject lastPost(String phone) {
        // Page 0 with page size 1 gives one group, and its first familyDynamicVoList entry is
        // taken as the newest post.
        return api(phone, "getFa_Dy?page=0&pageSize=1", "").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("familyDynamicVoList").get(0).getAsJsonObject();
    }

    /** A request an earlier session of the user made; its data. */
    static com.google.gson.JsonElement api(String phone, String method, String body) {
        JsonObject o = call(phone, method, body);
        // Any code but 000000 fails the test, with the whole reply as the failure message.
        assertEquals(o.toString(), "000000", o.get("code").getAsString());
        return o.get("data");
    }

    /** The same, its whole reply; the body is JSON or form fields. */
    static JsonObject call(String phone, String method, String body) {
        StubServer s = TestServer.connect();
        // Each call issues fresh tokens for the phone's user and sends the first as a Bearer
        // token.
        Request req = new Request.Builder().url(s.url() + "api/" + method)
                .header("Authorization", "Bearer " + s.store.issueTokens(TestServer.mom(phone))[0])
                .post(RequestBody.create(MediaType.get(body.startsWith("{") ? "application/json"
                        : "application/x-www-form-urlencoded"), body)).build();
        // The response is closed when the block ends, and an IO failure becomes an
        // IllegalStateException, so callers need not declare it.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return StubServer.GSON.fromJson(r.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getUserMsg's familyList of the user. */
    static JsonArray families(String phone) {
        return TestServer.connect().store.familyView.apply(TestServer.mom(phone));
    }

    static String family(String phone, String field) {
        // Reads the field from the user's first family; with no family, get(0) on the empty array
        // throws.
        return families(phone).get(0).getAsJsonObject().get(field).getAsString();
    }

    static JsonObject self(String phone) {
        // Scans the first family's itemList for the entry with self 1, the user's own member
        // entry.
        for (com.google.gson.JsonElement e : families(phone).get(0).getAsJsonObject().getAsJsonArray("itemList")) {
            if (e.getAsJsonObject().get("self").getAsInt() == 1) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no family");
    }

    static String text(Activity a, int id) {
        // Searches the whole window, starting from its decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        // Throws if the id is absent or names a view that is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void tapText(Activity a, String text) {
        // The first view, depth first, whose whole text equals the given string; the assert fails
        // the test when none does.
        View v = byText(a.getWindow().getDecorView(), text);
        assertTrue("no view reads " + text, v != null);
        v.performClick();
        TestServer.waitFor(() -> true);
    }

    private static View byText(View v, String text) {
        // contentEquals compares the full text with the CharSequence as it stands, so a partial
        // match does not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The loop runs only for ViewGroups, searching the children in order, and the first match
        // found is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
