/*
 * Builds SpannableStrings for comment lines, attaching TextClickSpans with empty onClick handlers
 * over the names. The span offsets are computed from the fixed format strings, so changing either
 * format means updating the offsets.
 */
package com.quaririx.guoguoyy.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.quaririx.guoguoyy.view.TextClickSpans;

public class StringUtils {
    public static SpannableString makeReplyCommentSpan(String username, String atSomeone, String id, String commentContent) {

        String richText;
        // The text is laid out as username, space, 回复, space, atSomeone, " : ", content, and the
        // span offsets below depend on exactly this layout.
        richText = String.format("%s 回复 %s : %s", username, atSomeone, commentContent);

        SpannableString builder = new SpannableString(richText);
        if (!TextUtils.isEmpty(username)) {
            int childStart = 0;
            int childEnd = childStart + username.length();
            builder.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, childStart, childEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(atSomeone)) {
            // The span starts at the space before atSomeone and ends after its last character.
            // Example: "Tom" and "Ann" give "Tom 回复 Ann : hi", with start 3 + 3 = 6 and end 6 + 3
            // + 1 = 10, covering " Ann". username must be non-null here because its length is
            // read.
            int childStart = username.length() + 3;
            int childEnd = childStart + atSomeone.length() + 1;
            builder.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, childStart, childEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableString commentSpan(String username, String commentContent) {
        String richText;
        // The leading space shifts the name one character right, so the span from 0 to length + 1
        // covers it: "Tom" gives " Tom : hi", and the span over indices 0 to 4 is " Tom".
        richText = String.format(" %s : %s", username, commentContent);
        SpannableString builder = new SpannableString(richText);
        if (!TextUtils.isEmpty(username)) {
            int childStart = 0;
            int childEnd = childStart + username.length() + 1;
            builder.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, childStart, childEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
