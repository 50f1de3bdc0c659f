/*
 * Shows a blood sugar summary screen. initView sets the title and styles the ring chart, and
 * initData asks BScountPresenter for data. The presenter answers through getDataSuccess or onFail.
 * On success, the bean's totals go into text views, and its six categories go both into count and
 * rate views and into six pie slices. The slices, the c1–c6 and rate1–rate6 views and the color
 * list share one order: normal, low and high, each before and then after, as the getters name
 * them. A failed load only shows a toast and leaves earlier values on screen.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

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
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BScountBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.presenter.BScountPresenter;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.IBScountView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

public class BScountActvity extends XBaseActivity<BScountPresenter> implements IBScountView {

    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.num)
    TextView num;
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
    @BindView(R.id.rate4)
    TextView rate4;
    @BindView(R.id.c4)
    TextView c4;
    @BindView(R.id.rate5)
    TextView rate5;
    @BindView(R.id.c5)
    TextView c5;
    @BindView(R.id.rate6)
    TextView rate6;
    @BindView(R.id.c6)
    TextView c6;

    @Override
    protected int getLayout() {
        return R.layout.actvity_bs_count;
    }

    @Override
    protected BScountPresenter createPresenter() {
        return new BScountPresenter(this);
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(false);
        setTitle("血糖统计");
        setChartAttr();
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    public void getDataSuccess(BScountBean bean) {
        // Each value is joined with an empty string so setText receives text; a bare int would be
        // taken by TextView as a string resource id.
        num.setText(bean.getTotal()+"");
        n1.setText(bean.getTotalDay()+"");
        n2.setText(bean.getMostTime()+"");
        n3.setText(bean.getFeedState()+"");
        setData(bean);
        c1.setText(bean.getBsBeforeNormalCount()+"");
        c2.setText(bean.getBsAfterNormalCount()+"");
        c3.setText(bean.getBsBeforeLowCount()+"");
        c4.setText(bean.getBsAfterLowCount()+"");
        c5.setText(bean.getBsBeforeHighCount()+"");
        c6.setText(bean.getBsAfterHighCount()+"");
        // The rate views show the same six numbers that setData turns into slices, in the same
        // order.
        rate1.setText(bean.getBsBeforeNormalNumerical()+"");
        rate2.setText(bean.getBsAfterNormalNumerical()+"");
        rate3.setText(bean.getBsBeforeLowNumerical()+"");
        rate4.setText(bean.getBsAfterLowNumerical()+"");
        rate5.setText(bean.getBsBeforeHighNumerical()+"");
        rate6.setText(bean.getBsAfterHighNumerical()+"");
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }

    private void setChartAttr() {
        chart.setNoDataText("暂无统计");
        // Slice sizes become percentages of the six-value total, so inputs that do not sum to 100
        // still fill the whole ring.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawCenterText(false);

        // The hole is 58 percent of the radius and the fully transparent circle is 61 percent, so
        // the pie draws as a ring with no visible halo.
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(0);

        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        // The 1400 ms eased animation starts here, during setup, before any data has been set.
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setDrawEntryLabels(false);
        chart.setDrawSlicesUnderHole(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }

    private void setData(BScountBean bean) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order must match the color list below and the c and rate views in getDataSuccess;
        // labels stay empty because entry labels are turned off in setChartAttr.
        entries.add(new PieEntry(bean.getBsBeforeNormalNumerical(), ""));
        entries.add(new PieEntry(bean.getBsAfterNormalNumerical(), ""));
        entries.add(new PieEntry(bean.getBsBeforeLowNumerical(), ""));
        entries.add(new PieEntry(bean.getBsAfterLowNumerical(), ""));
        entries.add(new PieEntry(bean.getBsBeforeHighNumerical(), ""));
        entries.add(new PieEntry(bean.getBsAfterHighNumerical(), ""));
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        // Values are hidden, so the percent formatter, text size and text color set on PieData
        // below only take effect if this is switched back on.
        dataSet.setDrawValues(false);
        dataSet.setAutomaticallyDisableSliceSpacing(false);

        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are applied by index, the first color to the first entry, so reordering the
        // entries changes which category gets which color.
        colors.add(Color.parseColor("#70B0FA"));
        colors.add(Color.parseColor("#81D8CF"));
        colors.add(Color.parseColor("#FCC459"));
        colors.add(Color.parseColor("#FFAEA1"));
        colors.add(Color.parseColor("#FF7369"));
        colors.add(Color.parseColor("#FCA163"));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // Clearing highlights drops any slice selected during a previous load before the redraw.
        chart.highlightValues(null);
        chart.invalidate();
    }
}
