/*
 * Walks the same three screens as the eat test, but through tool index 1, which opens the eat home
 * in its doing mode. It checks the activity categories, the second category's items, and the do_
 * verdict icons on the second item's detail. The shared icon helper returns the drawable resource
 * of a visible verdict icon, or 0 when the icon is hidden.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.next;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.rows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.shows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.tap;
import static com.quaririx.guoguoyy.module.yyUtils.canEat.J63CanIEatTest.icon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J64: can I do X: the same screens with the activity categories and the do_ verdict icons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // a phone's density: the entry's 500-px picture leaves room for its list
public class J64CanIDoTest {

    @Test
    public void categoryActivitiesAndVerdicts() {
        Activity home = Screens.vipHome("13800001464");
        // Tool 1 opens the same EatHomeActivity class as tool 0; only the title 能不能做 and the
        // categories show which mode it runs in.
        Screens.tool(home, 1);
        Activity act = next(home, EatHomeActivity.class);
        assertTrue(shows(act, "能不能做"));
        assertEquals(Arrays.asList("运动", "生活", "美容"), rows(act.findViewById(R.id.recycle), 3, R.id.title));

        tap(act.findViewById(R.id.recycle), 1);
        Activity list = next(act, DoListActivity.class);
        RecyclerView items = list.findViewById(R.id.recycle);
        assertEquals(Arrays.asList("泡温泉", "坐飞机"), rows(items, 2, R.id.title));

        // Index 1 opens the second item, 坐飞机, not the first.
        tap(items, 1);
        Activity detail = next(list, DoDetailActivity.class);
        RecyclerView groups = detail.findViewById(R.id.recy);
        assertEquals(Arrays.asList("孕妇", "产妇"), rows(groups, 2, R.id.title));
        // The doing mode draws do_ icons where the eating mode draws eat_ icons; here one group is
        // do_less and the other is do_ok.
        assertEquals(R.mipmap.do_less, icon(groups, 0));
        assertEquals(R.mipmap.do_ok, icon(groups, 1));
    }
}
