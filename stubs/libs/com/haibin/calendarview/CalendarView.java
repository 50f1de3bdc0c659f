/* Stand-in for CalendarView 3.7.1 (com.haibin.calendarview): a month grid where the user taps a start and an end day; swiping sideways changes the month. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Weeks start on Sunday. A tap starts a range; the next tap on the same or a later day ends it
 * (an earlier day starts a new range). Days marked through setSchemeDate show their mark text in
 * their colour.
 */
public class CalendarView extends LinearLayout {
    private static final int SELECTED = 0xFF2196F3;
    private static final int IN_RANGE = 0x332196F3;

    private final int curYear, curMonth, curDay;
    private int shownYear, shownMonth;
    private Calendar rangeStart, rangeEnd;
    private Map<String, Calendar> schemes = new HashMap<>();
    private final TextView[] cells = new TextView[42];
    private final GestureDetector swipe;

    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /**
     * onCalendarSelectOutOfRange and onSelectOutOfRange are never called here, because this stub
     * has no minimum or maximum date and no range-length limits. The library calls them when a
     * tapped day falls outside the set date range, or when it would make a range shorter or longer
     * than the allowed size.
     */
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;

        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout header = row();
        for (int i = 1; i <= 7; i++) {
            header.addView(cell(weekdays[i]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                TextView day = cell("");
                day.setOnClickListener(v -> {
                    if (v.getTag() != null) onDayClick((Calendar) v.getTag());
                });
                week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells[r * 7 + c] = day;
            }
        }
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)
                        || Math.abs(e2.getX() - e1.getX()) < getWidth() / 6f) {
                    return false;
                }
                changeMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        fill();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipe.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate != null ? new HashMap<>(schemeDate) : new HashMap<String, Calendar>();
        fill();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.rangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    private void changeMonth(int delta) {
        int index = shownYear * 12 + shownMonth - 1 + delta;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        fill();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    /**
     * Every tap here takes part in range selection. The library selects ranges only when its
     * select_mode attribute is range_mode, and otherwise reports single days through its select
     * listener.
     */
    private void onDayClick(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        boolean isEnd = rangeStart != null && rangeEnd == null && key(day) >= key(rangeStart);
        if (isEnd) {
            rangeEnd = day;
        } else {
            rangeStart = day;
            rangeEnd = null;
        }
        fill();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(day, isEnd);
        }
    }

    private static int key(Calendar c) {
        return c.getYear() * 10000 + c.getMonth() * 100 + c.getDay();
    }

    /** Redraws the shown month: day numbers, marks, today and the selected range. */
    private void fill() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView view = cells[i];
            int d = i - offset + 1;
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setTextColor(Color.DKGRAY);
            view.setTypeface(null, Typeface.NORMAL);
            if (d < 1 || d > days) {
                view.setTag(null);
                view.setText("");
                continue;
            }
            Calendar day = new Calendar();
            day.setYear(shownYear);
            day.setMonth(shownMonth);
            day.setDay(d);
            view.setTag(day);
            // Marks are drawn as a second line of text in the mark colour. In the library, a
            // MonthView subclass named in the layout does all day drawing, marks included.
            Calendar mark = schemes.get(day.toString());
            String text = String.valueOf(d);
            if (mark != null && mark.getScheme() != null) {
                text += "\n" + mark.getScheme();
                view.setTextColor(mark.getSchemeColor());
            }
            view.setText(text);
            if (shownYear == curYear && shownMonth == curMonth && d == curDay) {
                view.setTypeface(null, Typeface.BOLD);
            }
            int k = key(day);
            boolean isStart = rangeStart != null && k == key(rangeStart);
            boolean isEnd = rangeEnd != null && k == key(rangeEnd);
            if (isStart || isEnd) {
                view.setBackgroundColor(SELECTED);
                view.setTextColor(Color.WHITE);
            } else if (rangeStart != null && rangeEnd != null && k > key(rangeStart) && k < key(rangeEnd)) {
                view.setBackgroundColor(IN_RANGE);
            }
        }
    }
}
