/*
 * Drives the eat tool end to end under Robolectric. A VIP home opens tool 0, and the eat home
 * lists three categories. Tapping the second category opens its foods, and tapping the first food
 * opens its detail. Each screen comes from next, which returns the activity the previous screen
 * started, so the steps must run in this order. Two helpers read rendered rows: strip collects a
 * food row's verdict texts, and icon reports which verdict drawable a detail row shows. The
 * can-I-do test reuses icon.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.next;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.rows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.shows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J63: can I eat X: category, its foods with each group's verdict, one food's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // a phone's density: the entry's 500-px picture leaves room for its list
public class J63CanIEatTest {

    /** The texts of a list row's verdict strip (group names and month badges). */
    static List<String> strip(RecyclerView rv, int row) {
        // Screens.row needs the row already laid out by the RecyclerView; the strip is that row's
        // R.id.lin container.
        ViewGroup lin = Screens.row(rv, row).findViewById(R.id.lin);
        List<String> t = new ArrayList<>();
        for (int i = 0; i < lin.getChildCount(); i++) {
            // Only TextView children are collected, in layout order, so the result is the
            // on-screen order, for example 孕妇, 产妇, 12月+, 宝宝.
            if (lin.getChildAt(i) instanceof TextView) {
                t.add(((TextView) lin.getChildAt(i)).getText().toString());
            }
        }
        return t;
    }

    /** The verdict icon of a detail row (the resource it was drawn from). */
    static int icon(RecyclerView rv, int row) {
        View img = Screens.row(rv, row).findViewById(R.id.img);
        // A row whose icon is not VISIBLE yields 0, so 0 means no icon is shown. Otherwise the
        // drawable shadow gives the resource the background came from, which can be compared with
        // R.mipmap ids.
        return img.getVisibility() == View.VISIBLE ? shadowOf(img.getBackground()).getCreatedFromResId() : 0;
    }

    @Test
    public void categoryFoodsAndVerdicts() {
        Activity home = Screens.vipHome("13800001463");
        // Tool index 0 opens the eat home in its eating mode, which the 能不能吃 title check confirms.
        Screens.tool(home, 0);
        Activity eat = next(home, EatHomeActivity.class);
        assertTrue(shows(eat, "能不能吃"));
        assertEquals(Arrays.asList("水果", "海鲜", "饮品"), rows(eat.findViewById(R.id.recycle), 3, R.id.title));

        // Index 1 is the second category, 海鲜.
        tap(eat.findViewById(R.id.recycle), 1);
        Activity list = next(eat, DoListActivity.class);
        RecyclerView foods = list.findViewById(R.id.recycle);
        assertEquals(Arrays.asList("螃蟹", "虾"), rows(foods, 2, R.id.title));
        // The first food's strip has four texts, but its detail below lists three groups, because
        // 12月+ is a month badge and not a group.
        assertEquals(Arrays.asList("孕妇", "产妇", "12月+", "宝宝"), strip(foods, 0));

        tap(foods, 0);
        Activity detail = next(list, DoDetailActivity.class);
        RecyclerView groups = detail.findViewById(R.id.recy);
        assertEquals(Arrays.asList("孕妇", "产妇", "宝宝"), rows(groups, 3, R.id.title));
        assertEquals("螃蟹性寒，孕期吃可能引起不适，不建议吃。",
                ((TextView) Screens.row(groups, 0).findViewById(R.id.content)).getText().toString());
        // Per group, the first row draws eat_no and the second draws eat_less. The third row's
        // icon is hidden (0), and it shows its month text in R.id.yue instead.
        assertEquals(R.mipmap.eat_no, icon(groups, 0));
        assertEquals(R.mipmap.eat_less, icon(groups, 1));
        assertEquals(0, icon(groups, 2));
        assertEquals("12个月能吃", ((TextView) Screens.row(groups, 2).findViewById(R.id.yue)).getText().toString());
    }
}
