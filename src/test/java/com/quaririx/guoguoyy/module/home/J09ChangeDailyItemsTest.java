package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J09: 换一换 replaces the daily reading list with the next set of the stand-in's articles, each with its picture. */
@RunWith(RobolectricTestRunner.class)
public class J09ChangeDailyItemsTest {
    @Test
    public void eachTapBringsTheNextSet() {
        HomeActvity home = HomeSteps.home("13800000521", true);
        RecyclerView list = home.findViewById(R.id.recy_day);
        TestServer.click(home, R.id.huan);
        HomeSteps.waitFor(() -> home.findViewById(R.id.huan).isEnabled());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("孕期每天喝多少水合适", HomeSteps.text(HomeSteps.row(home, R.id.recy_day, 0), R.id.title));
        // daily_501.jpg, served by the stand-in: a failed load leaves the row's picture empty
        HomeSteps.waitFor(() -> ((ImageView) HomeSteps.row(home, R.id.recy_day, 0).findViewById(R.id.img)).getDrawable() != null);

        TestServer.click(home, R.id.huan);
        HomeSteps.waitFor(() -> home.findViewById(R.id.huan).isEnabled());
        assertEquals("待产包清单", HomeSteps.text(HomeSteps.row(home, R.id.recy_day, 0), R.id.title));
    }
}
