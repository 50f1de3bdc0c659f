/*
 * Shows a blood-pressure record screen with summary figures, a list of readings and a two-line
 * chart of diastolic (getDsp) and systolic (getSp) values. initView styles the list and chart, and
 * initData asks the presenter for the current week. The presenter answers through getDataSuccess
 * or onFail. getDataSuccess refills the list shared with the adapter and hands the same bean to
 * setData, which rebuilds the chart entries. A new date range arrives as a TimeEvent over EventBus
 * and triggers another presenter request; the registration made in initView is undone in
 * onDestroy.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.BP;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.TimeEvent;
import com.quaririx.guoguoyy.module.check.bloodPressure.adpter.BPrecAdpter;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPrecBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.presenter.BPrecPresenter;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBPrecView;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IBPrecView for its presenter, so every load ends in either getDataSuccess or onFail
 * on this activity.
 */
public class BPrecActvity extends XBaseActivity<BPrecPresenter> implements IBPrecView {

    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.recy)
    RecyclerView recy;
    private BPrecAdpter adpter;
    /**
     * Handed to the adapter once in initView; later loads clear and refill this same object so the
     * adapter keeps pointing at live data.
     */
    private List<BPrecBean.BloodPressureListBean> list = new ArrayList<>();
    /**
     * Diastolic chart entries, one per reading, with x being the reading's position in the
     * reversed list; cleared and refilled by setData on every load.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    /**
     * Systolic chart entries built the same way as values1, so both lines share the same x
     * positions.
     */
    private ArrayList<Entry> values2 = new ArrayList<>();
    /**
     * Only the first-build branch of setData adds to this list, and it is the list wrapped in the
     * chart's LineData.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.st)
    TextView st;

    /**
     * Range from the most recent TimeEvent; the start may instead hold the "所有日期" marker.
     */
    private String startTime;
    private String endTime;
    /**
     * Horizontal zoom factor, listSize / 7, so that about seven readings fill the width; for
     * example, 14 readings give 2 and 3 readings give about 0.43.
     */
    private float ratio = 0f;


    @Override
    protected BPrecPresenter createPresenter() {
        return new BPrecPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bp_record;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(false);
        setTitle("血压");
        // Vertical scrolling is turned off, so the RecyclerView never scrolls its rows itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adpter = new BPrecAdpter(R.layout.item_bp_rec_list, list);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(adpter);
        // Each yyyy-MM-dd bound loses its first five characters (the year and the dash), and its
        // remaining dash becomes a dot, giving "MM.DD-MM.DD" for the week.
        date.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".")
                + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        date2.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".")
                + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        setChartAttr();
    }

    /**
     * Delivered on the main thread because it writes to views and starts a presenter request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(TimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        // "所有日期" is a marker for no date limit: the labels show it, and the query runs from a
        // fixed start date to the current time formatted by LongToString4.
        if (startTime.equals("所有日期")) {
            date.setText("所有日期");
            date2.setText("所有日期");
            presenter.getData("2020-06-01", TimeUtils.LongToString4(System.currentTimeMillis()));
        } else {
            presenter.getData(startTime, endTime);
            // A one-day range shows a single "MM.DD" label instead of a start-end pair.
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
        // The first load uses the same week bounds that initView printed into the labels.
        presenter.getData(TimeUtils.getFirstDayOfWeek(), TimeUtils.getLastDayOfWeek());
    }

    @Override
    public void getDataSuccess(BPrecBean bloodSugarRecordBean) {
        day.setText(bloodSugarRecordBean.getRecordDay() + "");
        rate.setText(bloodSugarRecordBean.getDetectionNum() + "");
        st.setText(bloodSugarRecordBean.getNormalState() + "");
        // addAll copies the bean's items into list before setData reverses the bean's own list, so
        // the rows keep the bean's order while the chart uses the reversed order.
        list.clear();
        list.addAll(bloodSugarRecordBean.getBloodPressureList());
        adpter.notifyDataSetChanged();
        setData(bloodSugarRecordBean);

    }

    @Override
    public void onFail(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * gocount opens the counting screen, and tapping the date label opens the calendar.
     */
    @OnClick({R.id.gocount, R.id.date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gocount:
                ISkipActivityUtil.startIntent(this, BPcountActvity.class);
                break;
            case R.id.date:
                ISkipActivityUtil.startIntent(this, CalenderActvity.class);
                break;
        }
    }

    /**
     * One-time chart styling: no legend, no description, hidden Y axes, and X labels drawn at the
     * top on a fixed background colour.
     */
    private void setChartAttr() {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(0xFFDAF2F5);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        // enable touch gestures
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);

        // Touch scaling is off, but setData still zooms the chart in code to fit about seven
        // points.
        chart.setScaleEnabled(false);

        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(true);
        // set an alternative background color
        chart.setBackgroundColor(Color.parseColor("#FF84C0C8"));
        chart.setDescription(null);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.setExtraBottomOffset(20f);
        chart.setExtraRightOffset(30f);
        chart.setExtraLeftOffset(10f);

        YAxis leftAxis1 = chart.getAxisLeft();
        leftAxis1.setEnabled(false);
        YAxis leftAxis2 = chart.getAxisRight();
        leftAxis2.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.parseColor("#7CB7BF"));
        xAxis.setTextColor(0xFFDAF2F5);
        xAxis.setDrawGridLines(false);//网格线
        xAxis.setDrawAxisLine(true);//坐标轴线
        xAxis.setPosition(XAxis.XAxisPosition.TOP);    //X轴显示位置
        //x轴线宽
        xAxis.setAxisLineWidth(1f);
        //x轴label间隔
        xAxis.setGranularity(1f);
        // Moves the top X labels away from the plot edge.
        xAxis.setYOffset(12f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(0xFFD5D5D5);
        leftAxis.setAxisLineColor(0xFFFFFFFF);

        // Pins the left axis range to 0–200, with 6 evenly forced labels.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
    }

    private void setData(BPrecBean bloodSugarRecordBean) {
        chart.zoom(0, 0, 0, 0);
        values1.clear();
        values2.clear();
        final List<BPrecBean.BloodPressureListBean> listBeans = bloodSugarRecordBean.getBloodPressureList();
        final int listSize = listBeans.size();
        // With more than seven readings the chart is zoomed and scrolled, so no left padding is
        // given; with seven or fewer, a 60 px left offset is applied.
        if (listSize > 7) {
            chart.setViewPortOffsets(0, ScreenUtil.dp2px(BPrecActvity.this, 25), ScreenUtil.dp2px(BPrecActvity.this, 20), 0);
        } else {
            chart.setViewPortOffsets(60, ScreenUtil.dp2px(BPrecActvity.this, 25), ScreenUtil.dp2px(BPrecActvity.this, 20), 0);
        }
        // Reverses the bean's list in place; the label formatter below captures this same reversed
        // list, so each label matches the entry at that x position.
        Collections.reverse(listBeans);
        for (int i = 0; i < listSize; i++) {
            float mp1 = listBeans.get(i).getDsp();
            values1.add(new Entry(i, mp1));
        }
        for (int i = 0; i < listSize; i++) {
            float mp2 = listBeans.get(i).getSp();
            values2.add(new Entry(i, mp2));
        }


        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (listSize > 0) {
                    // The axis value is wrapped into range and negatives are clamped to 0. With 5
                    // readings, value 7 gives index 2 and value -1 gives -1 % 5 = -1, which
                    // becomes 0. substring(5, 10) keeps characters 5–9 of the record time.
                    int i = (int) value % listSize;
                    if (i < 0) {
                        i = 0;
                    }

                    return listBeans.get(i).getRecordTime().substring(5, 10);
                } else {
                    return "";
                }

            }
        });


        // create a dataset and give it a type
        if (chart.getData() != null &&
                ((LineData) chart.getData()).getDataSetCount() > 1) {

            // This branch runs only when the chart already holds two or more sets, which happens
            // from the second load on. It swaps in the new entries and keeps the existing styling.
            LineDataSet set1 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            set1.setValues(values1);
            set1.notifyDataSetChanged();
            LineDataSet set2 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(1);
            set2.setValues(values2);
            set2.notifyDataSetChanged();

            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            // After the new data is in, the chart zooms to the reading count and scrolls so the
            // last index, listSize - 1, is in view.
            ratio = ((float) listSize) / 7;
            chart.zoom(ratio, 0, 0, 0);

            chart.moveViewToX(listSize - 1);


        } else {
            // In this first-build branch, the zoom and scroll are issued before chart.setData is
            // called.
            ratio = ((float) listSize) / 7;
            chart.zoom(ratio, 0, 0, 0);

            chart.moveViewToX(listSize - 1);
            // The diastolic line, built from the getDsp values.
            LineDataSet set1 = new LineDataSet(values1, "舒张压");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#CFEFF9"));

            set1.setFillAlpha(200);
            set1.setFillColor(Color.parseColor("#FFCFEFF9"));
            // set color of filled area
            //是否填充颜色，当为true的时候就需要setFillColor（int color）
            set1.setDrawFilled(false);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setHighLightColor(Color.parseColor("#40A3D9E1"));
            set1.setHighlightLineWidth(40f);

            //是否显示坐标点上的数值
            set1.setDrawValues(true);
            //坐标点上数值字体大小
            set1.setValueTextSize(9f);
            set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(2f);
            //折线上的点颜色，不设置的话，就采用与折线一样的颜色
            set1.setCircleColor(Color.WHITE);
            //折线宽度
            set1.setLineWidth(1.5f);
            //折线上点的空心圆内小圆颜色 点空心圆中心色
            set1.setCircleHoleColor(Color.parseColor("#FF84C0C8"));
            dataSets.add(set1);


            // The systolic line, built from the getSp values, and styled like set1 apart from its
            // line colour.
            LineDataSet set2 = new LineDataSet(values2, "收缩压");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.parseColor("#FEF5E2"));

            set2.setFillAlpha(200);
            set2.setFillColor(Color.parseColor("#FFCFEFF9"));
            // set color of filled area
            //是否填充颜色，当为true的时候就需要setFillColor（int color）
            set2.setDrawFilled(false);
            set2.setDrawHorizontalHighlightIndicator(false);

            set2.setHighLightColor(Color.parseColor("#40A3D9E1"));
            set2.setHighlightLineWidth(40f);

            //是否显示坐标点上的数值
            set2.setDrawValues(true);
            //坐标点上数值字体大小
            set2.setValueTextSize(9f);
            set2.setValueTextColor(Color.parseColor("#FFD5D5D5"));

            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setCircleRadius(4f);
            set2.setDrawCircleHole(true);
            set2.setCircleHoleRadius(2f);
            //折线上的点颜色，不设置的话，就采用与折线一样的颜色
            set2.setCircleColor(Color.WHITE);
            //折线宽度
            set2.setLineWidth(1.5f);
            //折线上点的空心圆内小圆颜色 点空心圆中心色
            set2.setCircleHoleColor(Color.parseColor("#FF84C0C8"));
            dataSets.add(set2);

            // Point labels are truncated to whole numbers, so 128.7 is shown as "128".
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + (int) value;
                }

            });

            set2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + (int) value;
                }

            });

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }


    }

    /**
     * Matches the register call in initView, so the activity stops receiving TimeEvents once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
