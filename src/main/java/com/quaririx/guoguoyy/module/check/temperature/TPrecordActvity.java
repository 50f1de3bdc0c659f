/*
 * Shows temperature records for a date range as a list and as a line chart, with a record-day
 * count and a normal-state figure. The range starts as the current week, which initData asks
 * TPrecPresenter for; a TimeEvent posted on EventBus later replaces the range and updates both
 * date labels. Each result reaches getDataSuccess, which refills the adapter's list and hands the
 * bean to setData. setChartAttr styles the chart once in initView, and setData rebuilds its
 * points, axis labels and zoom on every load.
 */
package com.quaririx.guoguoyy.module.check.temperature;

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
import com.quaririx.guoguoyy.module.check.temperature.adpter.TPrecAdpter;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPrecBean;
import com.quaririx.guoguoyy.module.check.temperature.presenter.TPrecPresenter;
import com.quaririx.guoguoyy.module.check.temperature.view.ITPrecView;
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

public class TPrecordActvity extends XBaseActivity<TPrecPresenter> implements ITPrecView {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.date2)
    TextView date2;
    /**
     * Adapter's backing list; it is refilled in place so the adapter keeps the same reference.
     */
    private List<TPrecBean.TemperatureListBean> list = new ArrayList<>();
    private TPrecAdpter adpter;
    /**
     * Chart points, one per record; cleared and refilled on each load and reused by an existing
     * data set.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    /**
     * Horizontal zoom factor: the record count divided by seven.
     */
    private float ratio = 0;
    private String startTime;
    private String endTime;


    @Override
    protected TPrecPresenter createPresenter() {
        return new TPrecPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_tp_record;
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; TimeEvent posts reach getEvent1 only in
        // between.
        EventBus.getDefault().register(this);

        setBack(null);
        setBarIsLight(false);
        setTitle("体温");
        // The layout manager turns off vertical scrolling, so the list does not scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy.setLayoutManager(linearLayoutManager);
        adpter = new TPrecAdpter(R.layout.item_tp_rec_list, list);
        recy.setAdapter(adpter);
        // Both labels show the current week's first and last day, with the first five characters
        // dropped and dashes turned into dots.
        date.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        date2.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));


        setChartAttr();


    }

    /**
     * Runs on the main thread because it updates views; it replaces the date range and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(TimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        // This text means no range was chosen, so the query runs from a fixed earliest date to
        // today and both labels show the text.
        if (startTime.equals("所有日期")) {
            date.setText("所有日期");
            date2.setText("所有日期");
            presenter.getData("2020-06-01", TimeUtils.LongToString4(System.currentTimeMillis()));

        } else {
            presenter.getData(startTime, endTime);
            // A one-day range shows a single date instead of a start-end pair.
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
        // First load, for the current week; later loads come from getEvent1.
        presenter.getData(TimeUtils.getFirstDayOfWeek(), TimeUtils.getLastDayOfWeek());

    }

    @Override
    public void getDataSuccess(TPrecBean bean) {
        day.setText(bean.getRecordDay() + "");
        rate.setText(bean.getNormalState() + "");
        list.clear();
        // Records are copied into the adapter list before setData reverses the bean's list, so the
        // list keeps the server order while the chart uses the reversed one.
        list.addAll(bean.getTemperatureList());
        adpter.notifyDataSetChanged();
        setData(bean);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);

    }


    @OnClick({R.id.date, R.id.gocount})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.date:
                ISkipActivityUtil.startIntent(this, CalenderActvity.class);
                break;
            case R.id.gocount:
                ISkipActivityUtil.startIntent(this, TPcountActvity.class);
                break;
        }
    }


    /**
     * Chart styling applied once: no legend or description, drag on but gesture zoom off, x labels
     * on top with one step per record, and both y axes hidden.
     */
    private void setChartAttr() {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(0xffdaf2f5);

        chart.setDrawGridBackground(false);

        chart.setHighlightPerDragEnabled(false);

        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);


        // if disabled,scaling can be done on x- and y-axis separately
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(true);
        chart.setBackgroundColor(Color.parseColor("#FF84C0C8"));

        chart.setDescription(null);

        // get the legend
        Legend l = chart.getLegend();

        l.setEnabled(false);


        chart.setExtraBottomOffset(20);
        chart.setExtraRightOffset(30);
        chart.setExtraLeftOffset(10);

        // Despite its name this variable holds the left axis, and yAxisLeft holds the right one;
        // both are disabled.
        YAxis yAxisRight = chart.getAxisLeft();
        yAxisRight.setEnabled(false);

        YAxis yAxisLeft = chart.getAxisRight();
        yAxisLeft.setEnabled(false);

        XAxis xAxis1 = chart.getXAxis();
        xAxis1.setTextSize(10f);
        xAxis1.setAxisLineColor(Color.parseColor("#7CB7BF"));
        xAxis1.setTextColor(Color.parseColor("#DAF2F5"));
        xAxis1.setDrawGridLines(false);
        xAxis1.setDrawAxisLine(true);
        xAxis1.setPosition(XAxis.XAxisPosition.TOP);
        xAxis1.setAxisLineWidth(1f);
        xAxis1.setGranularity(1f);
        xAxis1.setYOffset(12);


        // The left axis is hidden, but its limits still set the drawn range of 32 to 43, with six
        // evenly forced labels, a step of 2.2.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
        leftAxis.setAxisLineColor(Color.parseColor("#FFFFFFFF"));
        leftAxis.setAxisMaximum(43f);
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(32f);
        leftAxis.setDrawGridLines(false);


    }

    private void setData(TPrecBean bean) {
        // Zoom multiplies onto the current scale, so this call drops the scale back to its minimum
        // and the zoom by ratio below does not stack on the previous load's.
        chart.zoom(0, 0, 0, 0);

        values1.clear();
        List<TPrecBean.TemperatureListBean> listBeans = bean.getTemperatureList();
        final int listSize = listBeans.size();
        // With more than seven points the chart is zoomed and scrolled, so it gets no left offset;
        // seven or fewer get a 60 px left margin.
        if (listSize > 7) {
            chart.setViewPortOffsets(0, ScreenUtil.dp2px(this, 25), ScreenUtil.dp2px(this, 20), 0);

        } else {
            chart.setViewPortOffsets(60, ScreenUtil.dp2px(this, 25), ScreenUtil.dp2px(this, 20), 0);

        }
        // Reverses the bean's list in place; the points and the axis labels both read this order,
        // so chart index i is item i here.
        Collections.reverse(listBeans);
        for (int i = 0; i < listSize; i++) {
            float temperature = listBeans.get(i).getValue();
            values1.add(new Entry(i, temperature));
        }

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // Maps an x value to characters 5 to 9 of a record's time. The index wraps by
                // listSize and is clamped at 0, so with 5 records x = 6 gives record 1. An empty
                // list gives empty labels.
                if (listSize > 0) {
                    int index = ((int) value) % listSize;
                    if (index < 0) {
                        index = 0;
                    }
                    return listBeans.get(index).getRecordTime().substring(5, 10);
                }

                return "";
            }
        });


        // On later loads the existing data set keeps its styling and only its values are swapped.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            // About seven records fit per screen: 14 records give a zoom of 2, and the view then
            // moves so the last point is visible.
            ratio = (listSize) / 7f;

            chart.zoom(ratio, 0, 0, 0);
            chart.moveViewToX(listSize - 1);

        } else {

            // create a dataset and give it a type
            ratio = (listSize) / 7f;

            chart.zoom(ratio, 0, 0, 0);
            chart.moveViewToX(listSize - 1);

            // First load: builds the single data set on the left axis, drawn as a curve with
            // circles, with each value labelled to one decimal.
            LineDataSet set1 = new LineDataSet(values1, "");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#CFEFF9"));

            set1.setFillAlpha(200);
            set1.setFillColor(Color.parseColor("#FFCFEFF9"));


            set1.setDrawFilled(false);
            set1.setDrawHorizontalHighlightIndicator(false);

            set1.setHighLightColor(Color.parseColor("#40A3D9E1"));
            set1.setHighlightLineWidth(40);

            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(2);
            set1.setCircleColor(Color.parseColor("#FFFFFFFF"));
            set1.setLineWidth(1.5f);
            set1.setCircleHoleColor(Color.parseColor("#ff84c0c8"));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // For example 36.54 becomes "36.5", formatted in the default locale.
                    return String.format("%.1f", value);
                }
            });

            LineData data = new LineData(set1);

            chart.setData(data);

        }

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
