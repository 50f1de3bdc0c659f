/*
 * Shows blood-pressure statistics. initView styles the pie chart once, and initData asks
 * BPountPresenter for the figures; the presenter answers through the IBPcountView callbacks. On
 * success the bean fills the total and day counts, the highest and lowest records, and the normal,
 * high and low counts and shares, while setData turns the three shares into chart slices. On
 * failure only a toast is shown, and the chart stays empty.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.BP;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPcountBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.presenter.BPountPresenter;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBPcountView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

/**
 * Screen for blood-pressure statistics: totals, the highest and lowest readings, and a
 * normal/high/low breakdown shown as both counts and a pie chart.
 */
public class BPcountActvity extends XBaseActivity<BPountPresenter> implements IBPcountView {

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.chart1)
    PieChart chart;
    /**
     * c1 to c3 and rate1 to rate3 hold counts and shares in the order normal, high, low, which is
     * also the order of the pie slices.
     */
    @BindView(R.id.c1)
    TextView c1;
    @BindView(R.id.c2)
    TextView c2;
    @BindView(R.id.c3)
    TextView c3;
    @BindView(R.id.rate1)
    TextView rate1;
    @BindView(R.id.rate2)
    TextView rate2;
    @BindView(R.id.rate3)
    TextView rate3;

    @Override
    protected BPountPresenter createPresenter() {
        return new BPountPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bp_count;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(false);
        setTitle("血压统计");
        setChartAttr();
    }

    @Override
    protected void initData() {
        // Results arrive later through getDataSuccess or onFail, which this activity implements
        // for the presenter it created.
        presenter.getData();
    }

    @Override
    public void getDataSuccess(BPcountBean bean) {
        // Appending an empty string turns each number into text; a bare int would be taken by
        // setText as a string resource id.
        num.setText(bean.getTotal() + "");
        n1.setText(bean.getTotalDay() + "");
        // Both records fall back to "--" in the bean when missing.
        n2.setText(bean.getMostRecord());
        n3.setText(bean.getMinimumRecord());

        setData(bean);
        c1.setText(bean.getNormalCount() + "");
        c2.setText(bean.getHighCount() + "");
        c3.setText(bean.getLowCount() + "");

        rate1.setText(bean.getNormalNumerical() + "");
        rate2.setText(bean.getHighNumerical() + "");
        rate3.setText(bean.getLowNumerical() + "");
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.showToast(msg);
    }

    private void setChartAttr() {
        // Shown while the chart has no data, so it stays visible until a successful response
        // reaches setData.
        chart.setNoDataText("暂无统计");
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(0);

        // Both radii are percentages of the chart radius, so the slices form a ring around a white
        // hole.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);

        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        // With the legend and entry labels off, the chart shows only colored slices, and the text
        // views give their names and numbers.
        l.setEnabled(false);

        chart.setDrawEntryLabels(false);
        chart.setDrawSlicesUnderHole(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }

    private void setData(BPcountBean bean) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The entry order (normal, high, low) matches the order of the three colors below.
        entries.add(new PieEntry(bean.getNormalNumerical(), "正常"));
        entries.add(new PieEntry(bean.getHighNumerical(), "偏高"));
        entries.add(new PieEntry(bean.getLowNumerical(), "偏低"));
        // Slice angles come from each value's share of the sum of all three, so values 6, 3 and 1
        // give 216, 108 and 36 degrees. The empty label would only appear in the disabled legend.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setAutomaticallyDisableSliceSpacing(false);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF81D8CF"));
        colors.add(Color.parseColor("#FFFCC459"));
        colors.add(Color.parseColor("#FF70B0FA"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // Clears any slice selected by a tap on earlier data, so an old highlight is not carried
        // onto the new slices.
        chart.highlightValues(null);
        // Redraws the view with the data it now holds.
        chart.invalidate();
    }
}
