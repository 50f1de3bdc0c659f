/*
 * Shows blood sugar records for a date range as a horizontally scrollable grouped bar chart plus a
 * list. initData loads the current week through BSrecPresenter. A TimeEvent arriving over EventBus
 * reloads the chosen range and relabels both date views; tapping the date view opens
 * CalenderActvity. getDataSuccess fills the summary text, refills the list and passes the before
 * and after pairs to setData, which draws one two-bar group per record. Registration with EventBus
 * in initView is undone in onDestroy.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.TimeEvent;
import com.quaririx.guoguoyy.module.check.bloodSugar.adpter.BSrecAdpter;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSrecBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.presenter.BSrecPresenter;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.IBSrecView;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.MyMarkView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BSrecordActvity extends XBaseActivity<BSrecPresenter> implements IBSrecView {
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.st)
    TextView st;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * The adapter is given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<BSrecBean.BloodSugarListBean> list = new ArrayList<>();
    private BSrecAdpter adpter;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.date2)
    TextView date2;
    private String startTime;
    private String endTime;

    @Override
    protected int getLayout() {
        return R.layout.actvity_bs_record;
    }

    @Override
    protected BSrecPresenter createPresenter() {
        return new BSrecPresenter(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(false);
        setTitle("血糖");
        // Vertical scrolling is switched off, so the RecyclerView never scrolls its own content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy.setLayoutManager(linearLayoutManager);
        adpter = new BSrecAdpter(R.layout.item_bs_rec_list, list);
        recy.setAdapter(adpter);
        // Both labels show the same week; substring(5) drops the first five characters and dashes
        // become dots, so yyyy-MM-dd input reads as MM.dd-MM.dd.
        date.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        date2.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        setChartAttr();
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(TimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        // The all-dates marker is tested first because it is only four characters long, and the
        // substring(5) calls in the other branch would throw on it. For it, data is requested from
        // a fixed start up to the current time as formatted by TimeUtils.
        if (startTime.equals("所有日期")) {
            date.setText("所有日期");
            date2.setText("所有日期");
            presenter.getData("2020-06-01", TimeUtils.LongToString4(System.currentTimeMillis()));
        } else {
            presenter.getData(startTime, endTime);
            if (startTime.equals(endTime)) {
                date.setText(startTime.substring(5).replace("-", "."));
                date2.setText(startTime.substring(5).replace("-", "."));
            } else {
                date.setText(startTime.substring(5).replace("-", ".") + "-" + endTime.substring(5).replace("-", "."));
                date2.setText(startTime.substring(5).replace("-", ".") + "-" + endTime.substring(5).replace("-", "."));
            }
        }
    }

    @Override
    protected void initData() {
        presenter.getData(TimeUtils.getFirstDayOfWeek(), TimeUtils.getLastDayOfWeek());
    }

    @Override
    public void getDataSuccess(BSrecBean bean) {
        day.setText(bean.getRecordDay() + "");
        rate.setText(bean.getDetectionNum() + "");
        st.setText(bean.getNormalState() + "");
        list.clear();
        list.addAll(bean.getBloodSugarList());
        adpter.notifyDataSetChanged();
        List<BSrecBean.BloodSugarSxListBean> ll = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BSrecBean.BloodSugarSxListBean bean1 = new BSrecBean.BloodSugarSxListBean();
            bean1.setAfterValue(8f);
            bean1.setBeforeValue(4f);
            bean1.setRecordTime("2020-06-18 10:10:10");
            ll.add(bean1);
        }
        // The chart is drawn from the bean's paired list, which setData pads when it holds fewer
        // than seven entries.
        setData(bean.getBloodSugarSxList());
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * gocount opens the statistics screen and the date view opens the calendar screen.
     */
    @OnClick({R.id.gocount, R.id.date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gocount:
                ISkipActivityUtil.startIntent(this, BScountActvity.class);
                break;
            case R.id.date:
                ISkipActivityUtil.startIntent(this, CalenderActvity.class);
                break;
        }
    }

    /**
     * Horizontal zoom factor, set in setData to the record count divided by seven so about seven
     * groups fit the visible width.
     */
    private float ratio = 0f;

    private void setChartAttr() {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(0xFFDAF2F5);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setBackgroundColor(Color.parseColor("#FF84C0C8"));
        // No padding on the sides or bottom, and a 25 dp band at the top.
        chart.setViewPortOffsets(0, ScreenUtil.dp2px(this, 25), 0, 0);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        //禁止双击缩放
        chart.setDoubleTapToZoomEnabled(false);
        MyMarkView mv = new MyMarkView(this, R.layout.chart_markview);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setYOffset(12);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.parseColor("#7CB7BF"));
        xAxis.setTextColor(Color.parseColor("#DAF2F5"));
        xAxis.setDrawGridLines(false);
        //设置X轴上的记号代表一天
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        // This integer formatter is replaced in setData by one that maps each axis value to a
        // record's date.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        //设置Y轴上的数字标签为大数的标签
        leftAxis.setValueFormatter(new LargeValueFormatter());
        //将左Y轴上的表格线给隐藏了
        leftAxis.setDrawGridLines(false);
        // The axis is hidden just below, but its fixed range of 0 to 11 still sets the bar scale,
        // so heights are measured against 11 rather than the data maximum.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMaximum(11f);
        leftAxis.setAxisMinimum(0f);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Padded copy of the current data; the label formatter reads it on every redraw, so it must
     * stay in step with the bar entries.
     */
    private List<BSrecBean.BloodSugarSxListBean> newList;

    private void setData(List<BSrecBean.BloodSugarSxListBean> beans) {
        float groupSpace;
        float barWidth;
        float barSpace;
        chart.zoom(0f, 0f, 0f, 0f);


        newList = new ArrayList<>();
        // Fewer than seven records are padded with empty beans up to eight, e.g. three records
        // plus five blanks. Seven or more are kept as they are, so exactly seven stays seven.
        if (beans.size() < 7) {
            newList.addAll(beans);
            for (int i = newList.size(); i < 8; i++) {
                BSrecBean.BloodSugarSxListBean bloodSugarSxListBean = new BSrecBean.BloodSugarSxListBean();
                newList.add(bloodSugarSxListBean);
            }
        } else {
            newList.addAll(beans);
        }


        // With two bars per group, 2 × (0.3 + 0) + 0.4 = 1.0, so each group spans one x unit and
        // all groups fit the axis maximum of newList.size().
        barWidth = 0.3f;
        barSpace = 0f;
        groupSpace = 0.4f;

        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        // Index i is record i in both sets, so the before and after bars of one record fall in the
        // same group.
        for (int i = 0; i < newList.size(); i++) {
            values1.add(new BarEntry(i, newList.get(i).getBeforeValue()));
            values2.add(new BarEntry(i, newList.get(i).getAfterValue()));
        }

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                String Dates = null;
                if (newList.size() > 0) {
                    // The axis value is taken modulo the list size and a negative result falls
                    // back to 0; e.g. value 9.5 with 8 records gives index 1.
                    int a = (int) value % newList.size();
                    if (a < 0) {
                        a = 0;
                    }
                    Dates = newList.get(a).getRecordTime();
                    // substring(5, 10) keeps the five characters after the first five, the MM-dd
                    // of a yyyy-MM-dd time; strings of five characters or fewer give an empty
                    // label.
                    if (Dates.length() > 5) {
                        Dates = Dates.substring(5, 10);
                    } else {
                        Dates = "";
                    }
                } else {
                    Dates = "";
                }
                return Dates;
            }
        });


        // When the chart already holds both sets, only their values are swapped, so the gradients
        // set in the other branch are kept; otherwise the sets are built and styled once.
        if (chart.getData() != null &&
                ((BarData) chart.getData()).getDataSetCount() > 1) {
            BarDataSet set1 = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(1);
            set1.setValues(values1);
            set1.notifyDataSetChanged();
            set2.setValues(values2);
            set2.notifyDataSetChanged();
            ((BarData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            // For example, 8 padded records give 8/7 ≈ 1.14, 14 records give 2; the view is then
            // moved to x = size − 1, the start of the last group.
            ratio = newList.size() / 7f;
            chart.zoom(ratio, 0f, 0f, 0f);
            chart.moveViewToX(newList.size() - 1);
            chart.setFitBars(true);
            chart.invalidate();
        } else {
            ratio = newList.size() / 7f;
            chart.zoom(ratio, 0f, 0f, 0f);
            chart.moveViewToX(newList.size() - 1);
            BarDataSet set1 = new BarDataSet(values1, "餐前");
            set1.setGradientColor(Color.rgb(160, 213, 222), Color.rgb(204, 243, 255));
            BarDataSet set2 = new BarDataSet(values2, "餐后");
            set2.setGradientColor(Color.rgb(198, 217, 213), Color.rgb(254, 245, 230));
            set1.setDrawValues(false);
            set2.setDrawValues(false);
            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new LargeValueFormatter());
            chart.setData(data);
        }

        // Bar width, axis range and grouping are applied after both branches, once getBarData
        // holds the data set above.
        chart.getBarData().setBarWidth(barWidth);
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setAxisMaximum(newList.size());
        chart.groupBars(0f, groupSpace, barSpace);
        chart.invalidate();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView so the destroyed activity stops receiving
        // TimeEvents.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
