/*
 * Checks the eat home's search box. A key from the eat home opens SearchResultActivity. A new key
 * typed on that screen refills the same list in place. Opening a result leads to the food's
 * detail. Keys that are blank or contain an emoji open no screen and leave an existing result list
 * unchanged.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.next;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.rows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.search;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.shows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J65: search foods (or activities) from the eat home; empty or emoji keys are refused. */
@RunWith(RobolectricTestRunner.class)
public class J65SearchFoodsTest {

    @Test
    public void searchFoodsOnlyAndOpenOne() {
        Activity home = Screens.vipHome("13800001465");
        Screens.tool(home, 0);
        Activity eat = next(home, EatHomeActivity.class);
        // A category name as the key returns that category's foods, crab and shrimp, in the same
        // order as the category list.
        search(eat, "海鲜");
        Activity result = next(eat, SearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.recycleView);
        assertEquals(Arrays.asList("螃蟹", "虾"), rows(found, 2, R.id.title));

        // The second search runs on the result screen itself, so the same RecyclerView, found, is
        // reread instead of a new activity.
        search(result, "螃蟹");
        assertEquals(Arrays.asList("螃蟹"), rows(found, 1, R.id.title));
        tap(found, 0);
        Activity detail = next(result, DoDetailActivity.class);
        // The detail text arrives later, so until polls for it instead of asserting once.
        Screens.until(() -> shows(detail, "性寒，孕期不宜吃"));
    }

    @Test
    public void emptyOrEmojiKeyIsRefused() {
        Activity home = Screens.vipHome("13800001466");
        Screens.tool(home, 1);
        Activity act = next(home, EatHomeActivity.class);
        // A space-only key and a key ending in an emoji surrogate pair are both refused.
        // TestServer.started returning null shows that neither search started any activity.
        search(act, " ");
        search(act, "游泳\uD83C\uDFCA");
        assertNull(TestServer.started(act));

        search(act, "运动");
        Activity result = next(act, SearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.recycleView);
        assertEquals(Arrays.asList("游泳", "瑜伽"), rows(found, 2, R.id.title));
        // On the result screen, an emoji-only key and an empty key also change nothing: the 运动
        // results stay as they were.
        search(result, "\uD83C\uDFCA");
        search(result, "");
        assertEquals(Arrays.asList("游泳", "瑜伽"), rows(found, 2, R.id.title));
    }
}
