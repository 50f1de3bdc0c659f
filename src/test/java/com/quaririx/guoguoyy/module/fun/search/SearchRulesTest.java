package com.quaririx.guoguoyy.module.fun.search;

import static com.quaririx.guoguoyy.module.fun.search.J14SearchTest.tags;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.rows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.search;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search page's rules: the fallback to the first hot word, and the history of at most 10 words. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    private static void loggedIn(String phone) {
        TestServer.mom(phone);
        TestServer.nextStarted(TestServer.login(phone));
    }

    private static Activity openSearch() {
        Activity s = Robolectric.buildActivity(SearchActvity.class).setup().get();
        TestServer.waitFor(() -> tags(s, R.id.flow2).size() == 4);
        return s;
    }

    @Test
    public void blankOrEmojiKeySearchesTheFirstHotWord() {
        loggedIn("13800001402");
        for (String key : new String[]{"  ", " \uD83D\uDE00 "}) {
            Activity s = openSearch();
            assertEquals("叶酸", ((EditText) s.findViewById(R.id.search_text)).getHint().toString());
            search(s, key);
            assertEquals(Arrays.asList("孕期为什么要补充叶酸"), rows(s.findViewById(R.id.recycle_seach), 1, R.id.title));
            assertEquals("叶酸", ((EditText) s.findViewById(R.id.search_text)).getText().toString());
        }
    }

    @Test
    public void historyKeepsTheTenNewestWordsWithoutRepeats() {
        loggedIn("13800001403");
        Activity s = openSearch();
        for (int i = 1; i <= 12; i++) {
            search(s, "词" + i);
        }
        search(s, "词5");
        List<String> history = tags(s, R.id.flow1);
        assertEquals(10, history.size());
        assertEquals(Arrays.asList("词5", "词12", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3"), history);
    }
}
