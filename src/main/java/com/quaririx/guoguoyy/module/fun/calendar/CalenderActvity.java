/*
 * Lets the user pick a date range on a CalendarView, posts it as a TimeEvent on the default
 * EventBus and then closes. Today is marked in initData. Each range pick rebuilds the marks held
 * in the shared map field: picking a start resets them to today plus the start, and picking an end
 * adds the end. Chosen dates are written to the start and end labels with dots and a zero-padded
 * month and day. The sure button reads those labels back and turns the dots into dashes; the
 * all_time button posts one fixed text as both ends.
 */
package com.quaririx.guoguoyy.module.fun.calendar;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.events.TimeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CalenderActvity extends XBaseActivity implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.select_month)
    TextView selectMonth;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    /**
     * Scheme marks keyed by the string form of their Calendar and handed to setSchemeDate; a new
     * map replaces this one each time a range start is picked.
     */
    Map<String, Calendar> map = new HashMap<>();

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        // requestWindowFeature must be called before the content view is set, so this relies on
        // getLayout being called before that point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_choose_time;
    }

    @Override
    protected void initView() {
        setBarIsLight(true);
        setBack(null);
    }

    @Override
    public void setOrientation() {
    }

    @Override
    protected void initData() {
        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        // Marks today. Key and value come from two identical calls, so the key is the string form
        // of a Calendar equal to the value.
        map.put(getSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), 0xFFFFCC63, "今天").toString(),
                getSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), 0xFFFFCC63, "今天"));

        calendarView.setSchemeDate(map);
        // At start-up the shown month belongs to the current year, so only the month is shown.
        selectMonth.setText(calendarView.getCurMonth() + "月");
    }
    /**
     * Builds a Calendar for one date, with the given color and text as its main scheme. It also
     * always adds an empty Scheme and the same three fixed schemes to the calendar's scheme list,
     * whatever the arguments are.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF81D8CF, "结束");
        calendar.addScheme(0xFF81D8CF, "开始");
        calendar.addScheme(0xFFFFCC63, "今天");
        return calendar;
    }
    /**
     * Returning false intercepts no date, so every date stays selectable.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    /**
     * Called once for each end of a range: isEnd is false for the start and true for the end. It
     * updates the month label the same way onMonthChange does, then updates the marks and the date
     * labels.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (calendar.getYear() == calendarView.getCurYear()) {
            selectMonth.setText(calendar.getMonth() + "月");
        } else {
            selectMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        }
        // A new start drops the earlier marks by replacing the map, so only today remains. An end
        // pick adds to the map that already holds today and the start.
        if (!isEnd) {
            map = new HashMap<>();
            map.put(getSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), 0xFFFFCC63, "今天").toString(),
                    getSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), 0xFFFFCC63, "今天"));
        }
        map.put(getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 0xFF81D8CF, isEnd ? "结束" : "开始").toString(),
                getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 0xFF81D8CF, isEnd ? "结束" : "开始"));
        calendarView.setSchemeDate(map);
        // Example: month 3 and day 5 are written as y.03.05. After a start pick the end label
        // shows the prompt text again until an end is picked.
        if (isEnd) {
            endTime.setText(calendar.getYear()+ "." + forMartT(calendar.getMonth())+ "." + forMartT(calendar.getDay()));
        }else {
            startTime.setText(calendar.getYear() + "." + forMartT(calendar.getMonth()) + "." + forMartT(calendar.getDay()));
            endTime.setText("请选择结束时间");
        }
    }
    /**
     * Pads to two digits by checking the length of the decimal string: 7 gives 07, while 12 is
     * returned unchanged.
     */
    private String forMartT(int integer) {
        if ((integer + "").length() == 1) {
            return "0" + integer + "";
        } else {
            return integer + "";
        }
    }

    /**
     * Shows only the month for the current year and year plus month otherwise; for example, month
     * 4 of another year shows as y年4月.
     */
    @Override
    public void onMonthChange(int year, int month) {
        if (year == calendarView.getCurYear()) {
            selectMonth.setText(month + "月");
        } else {
            selectMonth.setText(year + "年" + month + "月");
        }
    }

    @OnClick({R.id.all_time, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_time:
                // The same text is posted as start and end. MoreDataActvity compares the start
                // with this text to clear its date filter.
                String str = "所有日期";
                EventBus.getDefault().post(new TimeEvent(str, str));
                finish();
                break;
            case R.id.sure:
                String string1 = startTime.getText().toString();
                String string2 = endTime.getText().toString();
                // The labels use dots and the event carries dashes, so y.03.05 becomes y-03-05.
                String string3 = string1.replace(".", "-");
                String string4 = string2.replace(".", "-");
                // Containing "20" is the test for a picked date. If the end label has no date, the
                // start is sent as both ends, which gives a single day. If the start label has no
                // date, nothing is posted and the screen stays open.
                if (string3.contains("20")) {
                    if (string4.contains("20")) {
                        EventBus.getDefault().post(new TimeEvent(string3, string4));
                        finish();
                    }else {
                        EventBus.getDefault().post(new TimeEvent(string3,string3));
                        finish();
                    }
                }
                break;
        }
    }
    /**
     * ButterKnife.bind runs after super.onCreate, and the ids it looks up must already exist in
     * the window's views by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
