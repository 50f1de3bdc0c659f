/*
 * Shows temperature statistics. initView styles a pie chart, and initData asks TPcountPresenter
 * for a TPcountBean. When getDataSuccess arrives, the totals, counts and rates are written into
 * bound text views, and the chart is rebuilt from the three numeric shares. A failure only shows a
 * toast, so anything filled earlier stays on screen.
 */
package com.quaririx.guoguoyy.module.check.temperature;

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
import com.quaririx.guoguoyy.module.check.temperature.bean.TPcountBean;
import com.quaririx.guoguoyy.module.check.temperature.presenter.TPcountPresenter;
import com.quaririx.guoguoyy.module.check.temperature.view.ITPcountView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

//温度统计
public class TPcountActvity extends XBaseActivity<TPcountPresenter> implements ITPcountView {

    @BindView(R.id.c1)
    TextView c1;
    @BindView(R.id.c2)
    TextView c2;
    @BindView(R.id.c3)
    TextView c3;
    @BindView(R.id.chart1)
    PieChart chart;
    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.rate1)
    TextView rate1;
    @BindView(R.id.rate2)
    TextView rate2;
    @BindView(R.id.rate3)
    TextView rate3;
    @BindView(R.id.u1)
    TextView u1;
    @BindView(R.id.u2)
    TextView u2;
    @Override
    protected TPcountPresenter createPresenter() {
        return new TPcountPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_tp_count;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(false);
        setTitle("体温统计");
        setChartAttr();
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    public void getDataSuccess(TPcountBean data) {
        // Concatenating with an empty string turns each value into text. An int passed straight to
        // TextView.setText would be taken as a resource id instead of being shown as a number.
        num.setText(""+data.getTotal());
        n1.setText(""+data.getTotalDay());
        n2.setText(""+data.getMostRecord());
        n3.setText(""+data.getMinimumRecord());
        // The chart is built from the Numerical values (the same ones shown in rate1 to rate3),
        // not from the counts shown in c1 to c3.
        setData(data);
        c1.setText(""+data.getNormalCount());
        c2.setText(""+data.getHighCount());
        c3.setText(""+data.getLowCount());
        rate1.setText(""+data.getNormalNumerical());
        rate2.setText(""+data.getHighNumerical());
        rate3.setText(""+data.getLowNumerical());
    }

    @Override
    public void onFail(String error) {
        // Only the message is shown; no field is cleared or changed.
        ToastUtil.showToast(error);
    }

    private void setChartAttr() {
            // This text is drawn while the chart has no data, that is, until setData supplies
            // some.
            chart.setNoDataText("暂无统计");
        // With percent values on, each slice is its entry's share of the sum. For example, values
        // 60, 30 and 10 become 60%, 30% and 10% of the circle, or 216, 108 and 36 degrees.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        // Extra padding around the chart, in the order left 5, top 10, right 5, bottom 5.
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawCenterText(false);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        // Alpha 0 draws the translucent ring around the hole fully transparent, so the 61 percent
        // ring radius set below does not show against the white hole of 58 percent.
        chart.setTransparentCircleAlpha(0);

        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        // The Y animation runs for 1400 ms with ease-in-out easing.
        chart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart.getLegend();
        // With the legend off and entry labels disabled below, slices carry no text, so the colors
        // are the only way to tell them apart.
        l.setEnabled(false);

        chart.setDrawEntryLabels(false);
        chart.setDrawSlicesUnderHole(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }

    private void setData(TPcountBean data) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The entry order matters: the colors below are applied by index, so normal, high and low
        // get the first, second and third color.
        entries.add(new PieEntry(data.getNormalNumerical(), "正常"));
        entries.add(new PieEntry(data.getHighNumerical(), "偏高"));
        entries.add(new PieEntry(data.getLowNumerical(), "偏低"));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setAutomaticallyDisableSliceSpacing(false);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF81D8CF"));
        colors.add(Color.parseColor("#FFFCC459"));
        colors.add(Color.parseColor("#FF70B0FA"));
        dataSet.setColors(colors);

        PieData datas = new PieData(dataSet);
        datas.setValueFormatter(new PercentFormatter(chart));
        datas.setValueTextSize(11f);
        datas.setValueTextColor(Color.WHITE);
        chart.setData(datas);

        // Clears any slice highlighted by an earlier tap before the redraw.
        chart.highlightValues(null);
        // invalidate makes the view redraw with the new data.
        chart.invalidate();
    }
}
