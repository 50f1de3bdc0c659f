/*
 * Shows weight statistics as numbers and a donut chart. initView styles the chart before any data
 * is set, and initData asks WGcountPresenter for the figures. getDataSuccess fills the text views
 * and calls setData, which builds three slices from the normal, fat and thin numerical values. A
 * failure surfaces only as a toast.
 */
package com.quaririx.guoguoyy.module.check.weight;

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
import com.quaririx.guoguoyy.module.check.weight.bean.WGcountBean;
import com.quaririx.guoguoyy.module.check.weight.presenter.WGcountPresenter;
import com.quaririx.guoguoyy.module.check.weight.view.IWGcountView;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

public class WGcountActvity extends XBaseActivity<WGcountPresenter> implements IWGcountView {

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
    @BindView(R.id.chart1)
    PieChart chart;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.num)
    TextView num;

    @Override
    protected WGcountPresenter createPresenter() {
        return new WGcountPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.atcvity_wg_count;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(false);
        setTitle("体重统计");
        // The chart is configured here once, so it shows its no-data text until setData supplies
        // entries.
        setChartAttr();

    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    public void getDataSuccess(WGcountBean likes) {
        // The weight is rounded to two decimals with Locale.US, which keeps a dot as the separator
        // so Double.valueOf can parse it back. For example, 55.456 becomes "55.46" and then 55.46
        // before MyUtils.getF formats it. A comma locale would give "55,46", which Double.valueOf
        // rejects.
        num.setText(MyUtils.getF(Double.valueOf(String.format(Locale.US, "%.2f", likes.getWeight()))));
        n1.setText(likes.getTotalDay() + "");
        n2.setText(likes.getTotal() + "");
        setData(likes);
        // c1 to c3 show the counts and rate1 to rate3 the numerical values, in the same normal,
        // fat, thin order that setData uses for the slices and their colors.
        c1.setText(likes.getNormalCount() + "");
        c2.setText(likes.getFatCount() + "");
        c3.setText(likes.getThinCount() + "");
        rate1.setText(likes.getNormalNumerical() + "");
        rate2.setText(likes.getFatNumerical() + "");
        rate3.setText(likes.getThinNumerical() + "");

    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }


    private void setChartAttr() {
        chart.setNoDataText("暂无统计");
        // Percent mode turns each slice's value into its share of the sum, so inputs 2, 1 and 1
        // become 50, 25 and 25 for the formatter set in setData.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);
        // The later setDrawCenterText(true) call overrides this one, so center text ends up
        // enabled.
        chart.setDrawCenterText(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        // An alpha of 0 makes the transparent ring invisible, even though its radius of 61 is
        // larger than the hole's 58.
        chart.setTransparentCircleAlpha(0);

        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        // The legend and entry labels are off, so the slice names and numbers appear only in the c
        // and rate text views.
        l.setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setDrawSlicesUnderHole(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);

    }

    private void setData(WGcountBean likes) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Entry order fixes slice order: the first entry takes the first color added below, the
        // second the second, and the third the third.
        entries.add(new PieEntry((float) likes.getNormalNumerical(), "正常"));
        entries.add(new PieEntry((float) likes.getFatNumerical(), "偏高"));
        entries.add(new PieEntry((float) likes.getThinNumerical(), "偏低"));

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
        // PercentFormatter receives the chart so it can follow the chart's percent mode. Values
        // are still hidden, because setDrawValues(false) was set above.
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);
        // Redraws with the new data set after any earlier tap selection has been cleared.
        chart.invalidate();
    }
}
