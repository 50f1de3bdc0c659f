package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.temperature.TPinputActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;

import java.time.LocalDate;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** The rules home and the hub rest on: the VIP gate, the day arithmetic, the readings card, the menu, the filter. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Test
    public void vipGateStopsANonVipMomButNotAFamilyMember() {
        HomeActvity mom = HomeSteps.home("13800000621", false);
        TestServer.click(mom, R.id.go_check1);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing() && vip.findViewById(R.id.ok) != null);
        assertNull(TestServer.started(mom));

        StubServer s = TestServer.connect();
        User owner = s.store.userByPhone("13800000621");
        Function<User, JsonArray> families = s.store.familyView;
        s.store.familyView = u -> u.phoneNo.equals("13800000622") ? JsonParser.parseString("[{\"userNo\":\""
                + owner.userNo + "\",\"currentFlag\":1,\"familyName\":\"一家\",\"itemList\":[{\"self\":1,"
                + "\"userCallName\":\"爸爸\",\"permList\":[]}]}]").getAsJsonArray() : families.apply(u);
        try {
            HomeActvity member = HomeSteps.home("13800000622", false);
            assertEquals(View.GONE, member.findViewById(R.id.card2).getVisibility());
            TestServer.click(member, R.id.go_check1);
            assertEquals(ProjectActvity.class.getName(), TestServer.nextStarted(member).getComponent().getClassName());
        } finally {
            s.store.familyView = families;
        }
    }

    @Test
    public void secondDayOfPregnancyHasOnePageBeforeIt() throws Exception {
        User mom = TestServer.mom("13800000623");
        mom.pregnancyDate = TestServer.connect().store.today().minusDays(1).toString();
        ViewPager pager = HomeSteps.home("13800000623", false).findViewById(R.id.viewpage);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View today = J08HomeOverviewTest.current(pager);
        assertEquals("孕0周+1天", HomeSteps.text(today, R.id.week));
        assertEquals("280", HomeSteps.text(today, R.id.exp1) + HomeSteps.text(today, R.id.exp2) + HomeSteps.text(today, R.id.exp3));
        pager.setCurrentItem(0);
        assertEquals("孕0周+0天", HomeSteps.text(J08HomeOverviewTest.current(pager), R.id.week));
    }

    @Test
    public void readingsCardAsksForAFirstReadingOrForANewOne() {
        HomeActvity first = HomeSteps.home("13800000624", false);
        assertEquals("请完成孕期第一次检测数据", HomeSteps.text(first, R.id.check_msg));
        assertFalse(first.findViewById(R.id.recy_check).isShown());

        User mom = TestServer.mom("13800000625");
        LocalDate old = TestServer.connect().store.today().minusDays(10);
        HomeSteps.reading(mom, "wg", old + " 07:00:00", "weight", 54.8);
        HomeActvity stale = HomeSteps.home("13800000625", false);
        assertEquals("已经10天没有检测了，记得按时检测哦", HomeSteps.text(stale, R.id.check_msg));
    }

    @Test
    public void floatingMenuOpensItsItemsAndBluetoothMustBeOn() {
        HomeActvity home = HomeSteps.home("13800000626", true);
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        TestServer.click(home, R.id.action);
        View root = home.getWindow().getDecorView();
        assertNotNull(HomeSteps.shown(root, "档案管理"));
        click(root, "测胎心");
        assertEquals("请先打开蓝牙(通知栏或者设置中)", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.started(home));
        click(root, "测体温");
        assertEquals(TPinputActvity.class.getName(), TestServer.nextStarted(home).getComponent().getClassName());
        assertNull(HomeSteps.shown(root, "档案管理"));
    }

    @Test
    public void moreDataFilterRefusesAnEmptySelection() {
        User mom = TestServer.mom("13800000627");
        HomeSteps.reading(mom, "fhr", TestServer.connect().store.today() + " 09:00:00", "value", 140, "time", 60);
        Activity more = J44MoreDataTest.open("13800000627");
        RecyclerView list = more.findViewById(R.id.recy);
        HomeSteps.waitFor(() -> list.getAdapter().getItemCount() == 3);
        J44MoreDataTest.pick(more);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        HomeSteps.waitFor(() -> true);
        assertEquals("全部项目", HomeSteps.text(more, R.id.select2));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    private static void click(View root, String text) {
        ((View) HomeSteps.shown(root, text).getParent()).performClick();
        HomeSteps.waitFor(() -> true);
    }
}
