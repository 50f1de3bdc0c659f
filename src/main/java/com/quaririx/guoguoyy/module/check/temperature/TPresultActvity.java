/*
 * Shows one body-temperature result and lets the user share it. initData asks the presenter for
 * the result by the intent's "id" extra. getDataSuccess then fills the status bar, the advice text
 * and a line chart of the result's temperature list; setChartAttr must already have styled that
 * chart in initView. Sharing runs through a dialog: the first two buttons store the share type in
 * shT and request a share URL. showgetUrlSuccess keeps that URL in url and hands shT to shareToWx,
 * so the click and the callback meet only through these fields.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPresultBean;
import com.quaririx.guoguoyy.module.check.temperature.presenter.TPresultPresenter;
import com.quaririx.guoguoyy.module.check.temperature.view.ITPresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxShareUtils;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.HorizontalBarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 结果页面
 */
public class TPresultActvity extends XBaseActivity<TPresultPresenter> implements ITPresultView,
        OnChartValueSelectedListener {
    @BindView(R.id.barView)
    HorizontalBarView barView;
    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.jianyi)
    TextView jianyi;
    /**
     * Last result from getDataSuccess; its object id goes into share requests and the family-share
     * item.
     */
    private TPresultBean resultBean;
    private String id;
    DecimalFormat df = new DecimalFormat("######0.0");
    private CusDialog shareDialog;
    /**
     * Share URL from the latest showgetUrlSuccess; both the web share and the copy-to-clipboard
     * button use it.
     */
    private String url;
    /**
     * Share type picked in the dialog (1 or 2), set before the URL request so the async callback
     * knows which type to send.
     */
    private int shT = 1;

    @Override
    protected TPresultPresenter createPresenter() {
        return new TPresultPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_tp_result;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("体温检测");
        setChartAttr();
    }

    @Override
    protected void initData() {
        // Result id comes from the "id" intent extra; the presenter answers through getDataSuccess
        // or onFail.
        presenter.getData(getIntent().getStringExtra("id"));
    }

    private void isShowShare() {
        // The share icon shows unless the caller passed canShare=false; a missing extra counts as
        // true.
        if (getIntent().getBooleanExtra("canShare", true))
            showShareIcon();
    }

    @Override
    public void getDataSuccess(TPresultBean bean) {
        // Data arrived, so the share action is offered now; at this point id can be filled for
        // share requests.
        isShowShare();
        resultBean = bean;
        id = resultBean.getObjectId();
        String q = resultBean.getQuality();
        // Quality "1" maps to normal (state 1) and "2" to high (state 2). Any other value,
        // including an unexpected code, falls through to low (state 3).
        if (q.equals("1")) {
            barView.setStateTx("正常");
            barView.setStateColor(1);
        } else if (q.equals("2")) {
            barView.setStateTx("偏高");
            barView.setStateColor(2);
        } else {
            barView.setStateTx("偏低");
            barView.setStateColor(3);
        }
        barView.setMark(Float.parseFloat(resultBean.getValue()));
        // The value goes through Float.parseFloat before display, so "37" shows as "37.0" and
        // "36.5" stays "36.5".
        barView.setNumTx("" + Float.parseFloat(resultBean.getValue()));
        jianyi.setText(resultBean.getHealthOpinion());
        // Chart points are built only after the text views are filled, from the same bean.
        setData(resultBean);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }

    private void setChartAttr() {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(Color.LTGRAY);
        chart.setDrawGridBackground(false);
        // Dragging pans the chart instead of moving the highlight, and scaling stays off, so the
        // user can only scroll.
        chart.setHighlightPerDragEnabled(false);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);
        // 设置能否双击放大
        chart.setDoubleTapToZoomEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        // 设置背景颜色
        chart.setBackgroundColor(Color.WHITE);
        // no description text
        chart.setDescription(null);
        // 设置动画效果
        chart.animateX(300);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(11f);
        l.setTextColor(Color.GRAY);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYOffset(11f);
        l.setXOffset(2f);

        YAxis left = chart.getAxisLeft();
        left.setEnabled(true);

        YAxis right = chart.getAxisRight();
        right.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.parseColor("#FFB8B8B8"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(0xffffffff);
        xAxis.setGranularity(1);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
        leftAxis.setAxisLineColor(Color.WHITE);
        // The Y axis is fixed at 32–42 with 6 forced labels, giving gridlines at 32, 34, 36, 38,
        // 40 and 42 whatever the data. Values outside that range are drawn off the plotted area.
        leftAxis.setAxisMaximum(42f);
        leftAxis.setLabelCount(6, true);

        // The axis minimum is 32, so a zero line would never be inside the range.
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(32f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#FFEFEFEF"));
        leftAxis.setGranularityEnabled(true);
    }

    private void setData(TPresultBean bean) {

        ArrayList<Entry> values1 = new ArrayList<>();
        // Reverses the bean's list in place, so the chart shows the entries in the opposite order
        // to the one received. Both the values and the x labels below read the list after this
        // step, so they stay aligned by index.
        Collections.reverse(bean.getTemperatureList());
        for (int i = 0; i < bean.getTemperatureList().size(); i++) {
            // Each point's x is its list index (0, 1, 2…). The x-axis formatter maps that index
            // back to a record date.
            values1.add(new Entry(i, bean.getTemperatureList().get(i).getValue()));
        }

        LineDataSet set1;

        // If the chart already holds a dataset, only its values are replaced and the chart is told
        // to recompute. Styling, the value formatter and the x-axis labels set up in the else
        // branch are kept as they were.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "体温");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FF47A9F7"));

            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setDrawFilled(false);
            set1.setHighLightColor(Color.parseColor("#FFEFEFEF"));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));
            // 圆滑曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCircleRadius(6f);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            // 圆内部颜色
            set1.setCircleHoleColor(Color.parseColor("#FF47A9F7"));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Point labels get one decimal place: 37 becomes "37.0" and 36.54 becomes
                    // "36.5".
                    return String.format("%.1f", value);
                }
            });

            List<String> xStringValue = new ArrayList<>();
            for (int i = 0; i < bean.getTemperatureList().size(); i++)
                xStringValue.add(bean.getTemperatureList().get(i).getRecordTime().substring(5, 10));

            chart.getXAxis().setValueFormatter(new ValueFormatter() {

                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // With granularity 1, label positions fall on whole indexes; any position
                    // outside the list gets an empty label instead of throwing.
                    int index = (int) value;
                    if (index >= 0 && index < xStringValue.size())
                        return xStringValue.get(index);
                    return "";
                }
            });
            LineData data = new LineData(set1);
            chart.setData(data);
        }

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.more, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                // Opens the temperature record list screen.
                ISkipActivityUtil.startIntent(this, TPrecordActvity.class);
                break;
            case R.id.share:
                ShowShareDialog();
                break;
        }
    }

    @Override
    public void showShareSuccess(Object bean) {
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void showShareFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showgetUrlSuccess(String s) {
        url = s;
        // Any shT other than 1 is sent as type 2, which matches the two values the dialog sets.
        if (shT == 1)
            shareToWx(1);
        else
            shareToWx(2);
    }

    @Override
    public void showgetUrlFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * 分享弹窗
     */
    private void ShowShareDialog() {
        // Cancels any earlier dialog before building a new one, so repeated taps never stack
        // dialogs.
        if (shareDialog != null)
            shareDialog.cancel();

        View.OnClickListener click = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_1:
                        shT = 1;
                        // Both WeChat buttons send the same request; only shT differs, and
                        // showgetUrlSuccess reads it.
                        presenter.getSharePara("/share/getResultShareData?resultId=" + id, 2);
                        break;
                    case R.id.share_2:
                        shT = 2;
                        presenter.getSharePara("/share/getResultShareData?resultId=" + id, 2);
                        break;
                    case R.id.share_3:
                        // Sharing to family and friends skips the URL fetch and posts a request
                        // straight to the presenter.
                        setShareFF();
                        break;
                    case R.id.share_4:
                        // 得到剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies whatever url holds, which is set only after a share URL request
                        // has succeeded.
                        cm.setText(url);
                        ToastUtil.showToast("已复制到剪贴板");
                        break;
                }
            }

        };
        shareDialog = new CusDialog(this);
        int layout;
        // The layout depends on two checks. When MyUtils.isMom() is true, MyUtils.isHasFam()
        // decides; otherwise MyUtils.isHasPremission(4) does. A true result picks dialog_share and
        // a false one picks dialog_share_1.
        if (MyUtils.isMom()) {
            if (MyUtils.isHasFam())
                layout = R.layout.dialog_share;
            else
                layout = R.layout.dialog_share_1;
        } else {
            if (MyUtils.isHasPremission(4))
                layout = R.layout.dialog_share;
            else
                layout = R.layout.dialog_share_1;
        }
        // Both layouts get the same listeners; the click handler has no case for close.
        shareDialog.setLayoutId(layout)
                .setOnClickListener(R.id.share_1, click)
                .setOnClickListener(R.id.share_2, click)
                .setOnClickListener(R.id.share_3, click)
                .setOnClickListener(R.id.share_4, click)
                .setOnClickListener(R.id.close, click).show(true);
    }

    private void setShareFF() {
        // The request carries the current result id as the item, type 1, measure type "2" and the
        // stored "mom_user_no".
        AddNewFriendsReq req = new AddNewFriendsReq();
        req.setContent("快来看看我的最新的体温结果吧");
        req.setItemId(id);
        req.setType(1);
        req.setMeasureType("2");
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        presenter.shareFamilyFriends(req);
    }

    private void shareToWx(int shareType) {
        // Loads the share icon as a bitmap before sharing, because the web share takes a
        // thumbnail.
        Glide.with(this).asBitmap().load(R.mipmap.icon_tp_f).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The title puts TimeUtils.getTodayDate() in it, which is the share day rather
                // than the record time of the result.
                WxShareUtils.shareWeb(TPresultActvity.this, "YOUR_WX_APP_ID", url, "这是我" + TimeUtils.getTodayDate() + "的体温检测报告", "鼓励下妈妈的孕期辛苦", resource, shareType);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // If the icon fails to load, the same share still goes out with a null thumbnail,
                // so a load failure never blocks sharing.
                WxShareUtils.shareWeb(TPresultActvity.this, "YOUR_WX_APP_ID", url, "这是我" + TimeUtils.getTodayDate() + "的体温检测报告", "鼓励下妈妈的孕期辛苦", null, shareType);
            }
        });
    }

}
