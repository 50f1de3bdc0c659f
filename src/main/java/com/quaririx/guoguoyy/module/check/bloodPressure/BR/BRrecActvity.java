/*
 * Shows heart-rate records for a date range as max/avg/min figures, a list and a scrollable line
 * chart. It starts with the current week. A TimeEvent received over EventBus replaces the range
 * and fetches again. The subscription opens in initView and closes in onDestroy. Each successful
 * fetch refills the shared list for the adapter and rebuilds the chart entries in setData. The
 * first load creates the chart's dataset, and later loads reuse it.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.BR;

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
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.TimeEvent;
import com.quaririx.guoguoyy.module.check.bloodPressure.adpter.BRrecAdpter;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRrecBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.presenter.BRrecPresenter;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBRrecView;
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

public class BRrecActvity extends XBaseActivity<BRrecPresenter>implements IBRrecView {

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.st)
    TextView st;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.date2)
    TextView date2;
    /**
     * The same instance is handed to the adapter. getDataSuccess clears and refills it in place
     * and then notifies the adapter.
     */
    private List<BRrecBean.BloodPressureListBean> list = new ArrayList<>();
    private BRrecAdpter adpter;
    private String startTime;
    private String endTime;
    /**
     * Reused across loads. After the first load the existing dataset is pointed at this list again
     * rather than a new one being built.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    /**
     * The number of entries divided by 7, used as the horizontal zoom so that about seven points
     * fit on screen.
     */
    private float ratio = 0.0f;


    @Override
    protected BRrecPresenter createPresenter() {
        return new BRrecPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_br_record;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(false);
        setTitle("心率");
        // Turns off the list's own vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy.setLayoutManager(linearLayoutManager);
        adpter = new BRrecAdpter(R.layout.item_br_rec_list, list);
        recy.setAdapter(adpter);
        // substring(5) drops a "yyyy-" prefix and "-" becomes ".", so a "yyyy-MM-dd" pair turns
        // into "MM.dd-MM.dd". date2 repeats the same text.
        date.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-"
                + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        date2.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-"
                + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        setChartAttr();

    }

    @Override
    protected void initData() {
        // The first load covers the current week, matching the labels set in initView.
        presenter.getData(TimeUtils.getFirstDayOfWeek(), TimeUtils.getLastDayOfWeek());
    }

    @Override
    public void getDataSuccess(BRrecBean bean) {
        // The day, rate and st views receive the max, the average and the min respectively.
        day.setText(bean.getMax() + "");
        rate.setText(bean.getAvg() + "");
        st.setText(bean.getMin() + "");
        list.clear();
        list.addAll(bean.getBloodPressureList());
        adpter.notifyDataSetChanged();
        setData(bean);
    }

    /**
     * Delivered on the main thread, so the text views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(TimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        // This sentinel start value means every record. It is fetched from a fixed start date up
        // to today, formatted by TimeUtils.LongToString4, and endTime is ignored.
        if (startTime.equals("所有日期")){
            date.setText("所有日期");
            date2.setText("所有日期");
            presenter.getData("2020-06-01", TimeUtils.LongToString4(System.currentTimeMillis()));
        }else {
            presenter.getData(startTime,endTime);
            // A single-day range shows one "MM.dd" label instead of a span.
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
    public void onFail(String error) {
        ToastUtil.showToast(error);

    }

    @OnClick({R.id.gocount, R.id.date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gocount:
                ISkipActivityUtil.startIntent(this, BRcountActvity.class);
                break;
            case R.id.date:
                ISkipActivityUtil.startIntent(this, CalenderActvity.class);
                break;
        }
    }

    /**
     * Dragging is on but user scaling is off, so setData alone controls the zoom and the user can
     * only pan.
     */
    private void setChartAttr() {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(Color.parseColor("#FFDAF2F5"));
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        // enable touch gestures
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        // set an alternative background color
        chart.setBackgroundColor(Color.parseColor("#FF84C0C8"));


        chart.setDescription(null);


        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setExtraBottomOffset(20f);
        chart.setExtraRightOffset(30f);
        chart.setExtraLeftOffset(10f);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        YAxis leftAxis1 = chart.getAxisRight();
        leftAxis1.setEnabled(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.parseColor("#7CB7BF"));
        xAxis.setTextColor(Color.parseColor("#DAF2F5"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);//X坐标轴
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setAxisLineWidth(1f);
        // One label per whole x step, matching entries placed at x = 0, 1, 2 and so on.
        xAxis.setGranularity(1f);
        xAxis.setYOffset(12f);

        // This is the same left-axis object that is disabled above, so it stays hidden. Its fixed
        // range still sets the vertical scale, because the dataset depends on the left axis. Six
        // forced labels over 40 to 100 fall at 40, 52, 64, 76, 88 and 100.
        YAxis leftAxis2 = chart.getAxisLeft();
        leftAxis2.setTextSize(13f);
        leftAxis2.setTextColor(Color.parseColor("#FFD5D5D5"));
        leftAxis2.setAxisLineColor(Color.WHITE);
        leftAxis2.setAxisMaximum(100f);
        leftAxis2.setLabelCount(6, true);
        leftAxis2.setDrawZeroLine(false);
        leftAxis2.setAxisMinimum(40f);
        leftAxis2.setDrawGridLines(false);

    }

    private void setData(
            BRrecBean bean) {
        // Scale factors of 0 are raised to the minimum scale of 1, which undoes the previous
        // load's zoom so the zoom by ratio below starts fresh instead of multiplying onto it.
        chart.zoom(0, 0, 0, 0);
        values1.clear();
        List<BRrecBean.BloodPressureListBean> listBeans = bean.getBloodPressureList();
        int listSize = listBeans.size();
        // With more than seven points the chart scrolls, so the left padding is dropped. Shorter
        // series keep 60 px of raw padding on the left.
        if (listSize > 7) {
            chart.setViewPortOffsets(0f, ScreenUtil.dp2px(this,25), ScreenUtil.dp2px(this,20), 0f);
        } else {
            chart.setViewPortOffsets(60f, ScreenUtil.dp2px(this,25), ScreenUtil.dp2px(this,20), 0f);
        }
        // Reverses the bean's list in place. The adapter's list was copied before this, so the
        // chart runs in the opposite order to the list.
        Collections.reverse(listBeans);
        for (int i = 0; i < listSize; i++) {
            float b = listBeans.get(i).getHeartRate();
            // The x value is the position after reversal and the y value is the heart rate.
            values1.add(new Entry(i, b));

        }
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (listSize > 0) {
                    // Maps an axis value to a record by wrapping it with modulo and raising
                    // negatives to 0. With 5 records, value 7 gives index 2. substring(5, 10)
                    // takes the "MM-dd" part of a record time that starts "yyyy-MM-dd".
                    int select = ((int) value % listSize);
                    select = select < 0 ? 0 : select;
                    return listBeans.get(select).getRecordTime().substring(5, 10);
                } else {
                    return "";
                }
            }
        });
        // After the first load, the existing dataset gets the new values, and both the data and
        // the chart are told to recompute their bounds.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            // For example, 14 records give ratio 2, showing about seven at a time. Three records
            // give about 0.43, which the minimum scale of 1 overrides. moveViewToX then moves the
            // view toward the last entry, within the chart's pan limits.
            ratio = listSize / 7f;
            chart.zoom(ratio, 0, 0, 0);
            chart.moveViewToX(listSize - 1);


        } else {
            ratio = listSize / 7f;
            chart.zoom(ratio, 0, 0, 0);
            chart.moveViewToX(listSize - 1);
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#CFEFF9"));
            set1.setFillAlpha(200);
            set1.setFillColor(Color.parseColor("#FFCFEFF9"));
            set1.setDrawFilled(false);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setHighLightColor(Color.parseColor("#40A3D9E1"));
            // A 40-wide translucent vertical highlight marks a tapped point as a band rather than
            // a thin line.
            set1.setHighlightLineWidth(40f);
            set1.setDrawValues(true);//数值
            set1.setValueTextSize(9f);
            set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(2f);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1.5f);
            set1.setCircleHoleColor(Color.parseColor("#FF84C0C8"));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Values are cut to whole numbers, so 72.8 is shown as "72".
                    return ((int) value) + "";
                }
            });
            LineData data = new LineData(set1);
            //设置数据
            chart.setData(data);
        }


    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView, so no further TimeEvents reach this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
