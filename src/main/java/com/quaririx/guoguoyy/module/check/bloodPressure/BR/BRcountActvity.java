/*
 * Shows heart-rate statistics. initView styles an empty donut chart, and initData asks the
 * presenter, which is built with this activity as its view, for data. getDataSuccess then fills in
 * the totals, the average and the per-category counts and rates, and passes the bean to setData to
 * draw the chart. onFail only shows the error text as a toast. setChartAttr fixes the chart's look
 * once, while setData replaces its data on every successful load.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.BR;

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
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRcountBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.presenter.BRcountPresenter;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBRcountView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

public class BRcountActvity extends XBaseActivity<BRcountPresenter>implements IBRcountView {

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.chart1)
    PieChart chart;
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
    protected BRcountPresenter createPresenter() {
        return new BRcountPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.atcvity_br_count;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(false);
        setTitle("心率统计");
        // Styling runs here, before any data arrives, so the chart shows its no-data text until
        // setData supplies entries.
        setChartAttr();

    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    public void getDataSuccess(BRcountBean bean) {
        num.setText(bean.getTotal() + "");
        n1.setText(bean.getTotalDay() + "");
        // A null average shows "--". Otherwise the string is parsed and printed with two decimals
        // in the default locale, so "72.5" becomes "72.50".
        if (bean.getAvgHeartRate()==null){
            n3.setText("--");
        }else {
            n3.setText(String.format("%.2f",Double.parseDouble(bean.getAvgHeartRate())));
        }


        setData(bean);
        c1.setText(bean.getNormalCount() + "");
        c2.setText(bean.getHighCount() + "");
        c3.setText(bean.getLowCount() + "");

        rate1.setText(bean.getNormalNumerical() + "");
        rate2.setText(bean.getHighNumerical() + "");
        rate3.setText(bean.getLowNumerical() + "");
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }
    private void setChartAttr(){
        chart.setNoDataText("暂无统计");
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawCenterText(false);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        // Alpha 0 makes the ring between the hole and the slices invisible, even though its radius
        // is set below.
        chart.setTransparentCircleAlpha(0);

        // Radii are percentages of the pie radius. The hole covers 58%, so the slices form a ring
        // from 58% to 100%.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        // This later call overrides the false set above, so center text drawing ends up enabled.
        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);

        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        // The legend and the slice labels are both off, so the chart itself shows no category
        // names.
        l.setEnabled(false);

        chart.setDrawEntryLabels(false);
        chart.setDrawSlicesUnderHole(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }
    /**
     * Builds three slices in a fixed order (normal, high, low), each sized by its numerical rate.
     * The colors list is applied by the same index, so reordering the entries without reordering
     * the colors changes which color each category gets. For example, rates 60, 30 and 10 give
     * slices covering 60%, 30% and 10% of the ring.
     */
    private void setData(BRcountBean bean) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(bean.getNormalNumerical(),"正常"));
        entries.add(new PieEntry(bean.getHighNumerical(),"偏高"));
        entries.add(new PieEntry(bean.getLowNumerical(),"偏低"));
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
        // Clears any tapped highlight so it does not point into the previous data, then forces a
        // redraw.
        chart.highlightValues(null);
        chart.invalidate();

    }
}
