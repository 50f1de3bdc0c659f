/*
 * Shows fetal heart rate statistics: the presenter loads an FhrcountBean, and getDataSuccess
 * writes its totals, counts and rates into text views and builds a three-slice pie chart from the
 * rates. The chart's look is set once in initView, and each result replaces only its data.
 * Failures come back as a message and are shown as a toast. The presenter is created with this
 * activity, which is how the IFhrcountView callbacks reach it.
 */
package com.quaririx.guoguoyy.module.check.fhr;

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
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrcountBean;
import com.quaririx.guoguoyy.module.check.fhr.presenter.FhrcountPresenter;
import com.quaririx.guoguoyy.module.check.fhr.view.IFhrcountView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

public class FhrCountActvity extends XBaseActivity<FhrcountPresenter> implements IFhrcountView {

    @BindView(R.id.n1)
    TextView n1;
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




    /**
     * The presenter gets this activity as its view, so its results come back through
     * getDataSuccess or onFail.
     */
    @Override
    protected FhrcountPresenter createPresenter() {
        return new FhrcountPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_fhr_count;
    }

    @Override
    protected void initView() {

        setBack(null);
        setBarIsLight(false);
        setTitle("胎心统计");
        setChartAttr();
    }

    @Override
    protected void initData() {
        // Only starts the request; the fields are filled when the presenter calls back.
        presenter.getData();
    }

    @Override
    public void getDataSuccess(FhrcountBean bean) {
        // Concatenating with a string turns each number into text, so setText receives a
        // CharSequence rather than an int.
        num.setText(""  + bean.getTotal());
        n1.setText("" + bean.getTotalDay());
        // The average heart rate is passed as it is, without the concatenation used for the other
        // values.
        n3.setText(bean.getAvgHeartRate());
        c1.setText("" + bean.getNormalCount());
        c2.setText("" + bean.getHighCount());
        c3.setText("" + bean.getLowCount());
        rate1.setText("" + bean.getNormalNumerical());
        rate2.setText("" + bean.getHighNumerical());
        rate3.setText("" + bean.getLowNumerical());
        // The pie chart uses the same three rates shown in rate1 to rate3, so the chart and the
        // text always come from one bean.
        setData(bean);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }

    //设置饼图属性
    private void setChartAttr(){
        // The no-data text stays visible until setData gives the chart its first data.
        chart.setNoDataText("暂无统计");
        // With percent values on, slice sizes are relative shares. For example, rates 6, 3 and 1
        // become 60%, 30% and 10%.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawCenterText(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(0);
        // The transparent ring is slightly wider than the hole, but its alpha of 0 makes it
        // invisible.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        // The legend and the entry labels are both off, so the colors only make sense beside the
        // c1 to c3 and rate1 to rate3 rows.
        l.setEnabled(false);
        // entry label styling
        chart.setDrawEntryLabels(false);
        chart.setDrawSlicesUnderHole(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }


    /**
     * Replaces the chart's data with one data set of three entries, clears any highlight from the
     * earlier data, and redraws.
     */
    private void setData(FhrcountBean bean) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        // The order normal, high, low matches c1/c2/c3 and rate1/rate2/rate3, and the colors below
        // must keep that same order.
        entries.add(new PieEntry(bean.getNormalNumerical(),"正常"));
        entries.add(new PieEntry(bean.getHighNumerical(),"偏高"));
        entries.add(new PieEntry(bean.getLowNumerical(),"偏低"));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setAutomaticallyDisableSliceSpacing(false);

        // Colors are applied by index, so the first color goes with the normal slice, the second
        // with high, and the third with low.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF81D8CF"));
        colors.add(Color.parseColor("#FFFCC459"));
        colors.add(Color.parseColor("#FF70B0FA"));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The percent formatter turns slice values into percentages, matching setUsePercentValues
        // on the chart.
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        //通知设置数据发生改变
        chart.invalidate();
    }

}
