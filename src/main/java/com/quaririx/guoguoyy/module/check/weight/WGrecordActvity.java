/*
 * Shows a weight record screen with a summary (record day count and weight), a non-scrolling list
 * of entries and a line chart built from the same entries. On start it asks the presenter for the
 * current week. A TimeEvent received over EventBus asks again with the new range and rewrites both
 * date labels. The presenter answers through getDataSuccess, which refills the adapter's list and
 * then calls setData to rebuild or update the chart. EventBus registration in initView is undone
 * in onDestroy.
 */
package com.quaririx.guoguoyy.module.check.weight;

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
import com.quaririx.guoguoyy.module.check.weight.adpter.WGrecAdpter;
import com.quaririx.guoguoyy.module.check.weight.bean.WGrecBean;
import com.quaririx.guoguoyy.module.check.weight.presenter.WGrecPresenter;
import com.quaririx.guoguoyy.module.check.weight.view.IWGrecView;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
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
 * 体重=>体重记录
 */
public class WGrecordActvity extends XBaseActivity<WGrecPresenter> implements IWGrecView {

    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.recy)
    RecyclerView recy;
    private WGrecAdpter adpter;
    /**
     * Owned by the adapter from initView on; it is cleared and refilled in place, never replaced,
     * so the adapter keeps pointing at the live data.
     */
    private List<WGrecBean.WeightFatListBean> list = new ArrayList<>();
    private String startTime, endTime;
    @BindView(R.id.chart1)
    LineChart chart;
    /**
     * Chart entries reused across calls; setData clears and refills them, and an existing data set
     * takes them through setValues.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.date2)
    TextView date2;
    /**
     * Horizontal zoom factor, listSize / 7, so about seven points fit on screen; for example 14
     * entries gives 2, a chart two screens wide.
     */
    private float ratio=0;

    @Override
    protected WGrecPresenter createPresenter() {
        return new WGrecPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_wg_record;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it, events would keep reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(false);
        setTitle("体重");
        setProDigCanCancel(false);
        //禁止滑动事件
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy.setLayoutManager(linearLayoutManager);
        adpter = new WGrecAdpter(R.layout.item_wg_rec_list, list);
        recy.setAdapter(adpter);
        // substring(5) drops the leading year part of a yyyy-MM-dd string (the format the code
        // itself passes to getData), so a week of 06-01 to 06-07 reads "06.01-06.07".
        date.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" +
                TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        date2.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" +
                TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
        setChartAttr();
    }

    @Override
    protected void initData() {
        presenter.getData(TimeUtils.getFirstDayOfWeek(), TimeUtils.getLastDayOfWeek());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(TimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        // "所有日期" is a marker meaning no range: the query runs from a fixed start up to today's
        // date.
        if (startTime.equals("所有日期")) {
            date.setText("所有日期");
            date2.setText("所有日期");
            presenter.getData("2020-06-01", TimeUtils.LongToString4(System.currentTimeMillis()));
        } else {
            presenter.getData(startTime, endTime);
            // A one-day range shows a single date instead of "a-a".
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
    public void getDataSuccess(WGrecBean bean) {
        // Concatenating with "" hands setText a String, so the value is shown as text rather than
        // taken as a resource id.
        day.setText("" + bean.getRecordDay());
        rate.setText(MyUtils.getF(bean.getWeight().doubleValue()));
        // The entries are copied into list before setData reverses the bean's own list, so the
        // recycler keeps the server order.
        list.clear();
        list.addAll(bean.getWeightFatList());
        adpter.notifyDataSetChanged();
        // set data
        setData(bean);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * The date label opens the calendar screen, whose range choice returns here as a TimeEvent;
     * gocount opens the count screen.
     */
    @OnClick({R.id.date, R.id.gocount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date:
                ISkipActivityUtil.startIntent(this, CalenderActvity.class);
                break;

            case R.id.gocount:
                ISkipActivityUtil.startIntent(this, WGcountActvity.class);
                break;
        }
    }

    /**
     * One-time chart styling. Both y axes are hidden, but the left axis still fixes the vertical
     * scale at 40 to 100, because the data set depends on it.
     */
    private void setChartAttr() {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(0xffDAF6F5);
        //绘制背景色
        chart.setDrawGridBackground(false);
        //是否可以   双击是否可以缩放
        chart.setDoubleTapToZoomEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        // The same colour as the circle holes in setData, so the holes blend into the background.
        chart.setBackgroundColor(Color.parseColor("#FF84C0C8"));
        // no description text
        chart.setDescription(null);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(true);
        //是否可以触摸
        chart.setTouchEnabled(true);
        //是否可以缩放
        chart.setScaleEnabled(false);
        chart.setExtraBottomOffset(20);
        chart.setExtraRightOffset(30);

        chart.setExtraLeftOffset(10);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        //x轴排版属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.parseColor("#7CB7BF"));
        xAxis.setTextColor(Color.parseColor("#DAF2F5"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setAxisLineWidth(1);
        // Granularity 1 keeps labels on whole x values, which match the entry indices.
        xAxis.setGranularity(1);
        xAxis.setYOffset(12);

        //左侧y轴排版属性
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
        leftAxis.setAxisLineColor(0xffFFFFFF);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(6,true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(40f);
        leftAxis.setDrawGridLines(false);

    }

    /**
     * 设置数据
     */
    private void setData(WGrecBean bean) {
        // Zooming by zero is clamped back to the unzoomed minimum scale, so the later zoom(ratio)
        // starts from 1 and does not compound the previous load's zoom.
        chart.zoom(0f,0f,0f,0f);
        values1.clear();
        final List<WGrecBean.WeightFatListBean> listBeans = bean.getWeightFatList();
        // Reverses the bean's list in place, so chart index 0 is the last item of the received
        // list.
        Collections.reverse(listBeans);
        final int listSize = listBeans.size();
        // With more than seven points the chart is zoomed and panned, so no left inset is kept;
        // otherwise 60 px (raw pixels, unlike the dp-based top and right) pads the left edge.
        if (listSize > 7) {
            chart.setViewPortOffsets(0, ScreenUtil.dp2px(this, 25), ScreenUtil.dp2px(this, 20), 0);
        } else {
            chart.setViewPortOffsets(60, ScreenUtil.dp2px(this, 25), ScreenUtil.dp2px(this, 20), 0);
        }

        // x is the list index, not a time; the axis formatter maps it back to a record.
        for (int i = 0; i < listSize; i++) {
            float tmpVal = listBeans.get(i).getWeight();
            values1.add(new Entry(i, tmpVal));
        }
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (listSize > 0) {
                    // Modulo and the clamp keep any axis value inside the list: value 9 with 7
                    // entries gives index 2, and -1 gives -1, which becomes 0.
                    int index = (int) value % listSize;
                    if (index < 0) {
                        index = 0;
                    }
                    WGrecBean.WeightFatListBean bean = listBeans.get(index);
                    // Characters 5 to 10 hold the MM-dd part of the record time, so recordTime
                    // must be at least ten characters long.
                    return bean.getRecordTime().substring(5, 10);
                } else {
                    return "";
                }
            }
        });
        // On later loads the first data set is kept with its styling; only its values change, and
        // the set, the data and the chart are each notified to recompute.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            // With seven or fewer entries the ratio is at most 1 and no zoom happens; moving to
            // listSize - 1 shows the newest point at the right.
            ratio = listSize/7f;
            chart.zoom(ratio,0f,0f,0f);
            //显示在页面最后面
            chart.moveViewToX(listSize - 1);
        } else {
            ratio = listSize/7f;
            chart.zoom(ratio,0f,0f,0f);
            chart.moveViewToX(listSize - 1);
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");

            // Ties the line to the left axis and its 40 to 100 bounds.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            //折线颜色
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
            //圆滑
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //圆点半径
            set1.setCircleRadius(4);
            set1.setDrawCircleHole(true);
            //圆点内里半径
            set1.setCircleHoleRadius(2);
            //圆点颜色
            set1.setCircleColor(-1);
            //折线线宽
            set1.setLineWidth(1.5f);
            set1.setCircleHoleColor(Color.parseColor("#FF84C0C8"));
            // Point labels show two decimals in the default locale, for example 65.5 as "65.50".
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format("%.2f",value);
                }
            });
            LineData data = new LineData(set1);
            chart.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
