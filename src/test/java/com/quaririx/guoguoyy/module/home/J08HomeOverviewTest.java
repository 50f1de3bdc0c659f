package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J08: today's pregnancy overview on home: the day pager (mom and baby pages), countdown and back to today. */
@RunWith(RobolectricTestRunner.class)
public class J08HomeOverviewTest {
    @Test
    public void homeShowsTodaysPageAndSwitchesToTheBaby() throws Exception {
        String phone = "13800000501";
        User mom = TestServer.mom(phone);
        LocalDate today = TestServer.connect().store.today();
        mom.pregnancyDate = today.minusDays(45).toString();
        mom.expectedDate = today.plusDays(235).toString();
        HomeActvity home = HomeSteps.home(phone, false);
        ViewPager pager = home.findViewById(R.id.viewpage);

        assertEquals(3, pager.getCurrentItem());
        View page = current(pager);
        assertEquals("孕6周+3天", HomeSteps.text(page, R.id.week));
        assertEquals("236", HomeSteps.text(page, R.id.exp1) + HomeSteps.text(page, R.id.exp2) + HomeSteps.text(page, R.id.exp3));
        assertEquals("早孕反应明显，可能恶心、嗜睡、尿频。", HomeSteps.text(page, R.id.msg));

        home.findViewById(R.id.right_mark_trans).performClick();
        page = current(pager);
        assertEquals("身长:  约2.5厘米", HomeSteps.text(page, R.id.high));
        assertEquals("心脏开始跳动，手脚的芽体出现，五官轮廓初现。", HomeSteps.text(page, R.id.msg));
        assertTrue(HomeSteps.text(page, R.id.xing).endsWith("座宝宝"));
        pager.setCurrentItem(2);
        assertEquals("孕6周+2天", HomeSteps.text(current(pager), R.id.week));

        pager.setCurrentItem(5);
        assertTrue(home.findViewById(R.id.right_mark).isShown());
        assertEquals("孕6周+5天", HomeSteps.text(current(pager), R.id.week));
        home.findViewById(R.id.right_mark).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    /** The page on screen: the child the pager placed at its current position. */
    static View current(ViewPager pager) throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (position.getInt(pager.getChildAt(i).getLayoutParams()) == pager.getCurrentItem()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }
}
