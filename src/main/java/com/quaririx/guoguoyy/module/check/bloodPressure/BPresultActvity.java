/*
 * Shows one blood pressure check result and lets the user share it. initData asks the presenter
 * for the result named by the intent's "id" extra. The presenter answers through getDataSuccess or
 * onFail. getDataSuccess fills three HorizontalBarIntView rows, the advice text and two line
 * charts, and keeps the bean and its objectId for sharing. Sharing goes through a dialog: the shT
 * field records which option was picked, the presenter fetches a link asynchronously, and
 * showgetUrlSuccess acts on shT when the link arrives.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BP.BPrecActvity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BR.BRrecActvity;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPresultBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.presenter.BPresultPresenter;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBPresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxShareUtils;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.HorizontalBarIntView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BPresultActvity extends XBaseActivity<BPresultPresenter> implements IBPresultView {


    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.barView1)
    HorizontalBarIntView barView1;
    @BindView(R.id.barView2)
    HorizontalBarIntView barView2;
    @BindView(R.id.barView3)
    HorizontalBarIntView barView3;
    @BindView(R.id.jianyi)
    TextView jianyi;
    /**
     * Formats to one decimal place with at least one integer digit, so 120.46 becomes "120.5".
     */
    DecimalFormat df = new DecimalFormat("######0.0");
    @BindView(R.id.chart2)
    LineChart chart2;
    private CusDialog shareDialog;
    private String url;
    /**
     * Holds the objectId of the loaded result, not the intent extra. It goes into every share link
     * request, so it is null until getDataSuccess runs.
     */
    private String id;
    /**
     * Holds the pending share action that showgetUrlSuccess reads. Values 1 and 2 are passed to
     * shareToWx as its share type, and 3 means copy the link. It starts at 1.
     */
    private int shT = 1;
    /**
     * Set by getDataSuccess. setShareFF reads its objectId, so friend sharing relies on a result
     * having loaded.
     */
    private BPresultBean resultBean;


    @Override
    protected BPresultPresenter createPresenter() {
        return new BPresultPresenter(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.actvity_bp_result;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("血压检测");
        // Both charts get their shared styling once here. setData and setData2 later supply only
        // the data and axis labels.
        setChartAttr(chart);
        setChartAttr(chart2);
    }

    @Override
    protected void initData() {
        // The "id" extra selects the result to load. The objectId in the answer, not this extra,
        // is what later goes into share links.
        presenter.getData(getIntent().getStringExtra("id"));
    }

    private void isShowShare() {
        // Sharing is on unless the caller passes canShare=false, because a missing extra counts as
        // true. This is called from getDataSuccess, so the icon appears only after a result has
        // loaded.
        if (getIntent().getBooleanExtra("canShare", true)) {
            showShareIcon();
        }
    }

    @Override
    public void getDataSuccess(BPresultBean bean) {
        isShowShare();
        resultBean = bean;
        id = bean.getObjectId();
        jianyi.setText(bean.getHealthOpinion());
        // Float.parseFloat needs numeric strings here. A null value throws NullPointerException
        // and a non-numeric one throws NumberFormatException, in both cases before the bars and
        // charts are filled.
        barView1.setMark(Float.parseFloat(bean.getDsp()));
        barView2.setMark(Float.parseFloat(bean.getSp()));
        barView3.setMark(Float.parseFloat(bean.getHeartRate()));
        barView1.setNumTx(bean.getDsp() + "");
        barView2.setNumTx(bean.getSp() + "");
        barView3.setNumTx(bean.getHeartRate() + "");

        // All three bars map their quality code the same way. 1 gives the normal text with color
        // 1, and 2 gives the high text with color 2. Any other value, including 0 or an unknown
        // code, falls into the low branch with color 3.
        if (bean.getDspQuality() == 1) {
            barView1.setStateTx("正常");
            barView1.setStateColor(1);
        } else if (bean.getDspQuality() == 2) {
            barView1.setStateTx("偏高");
            barView1.setStateColor(2);
        } else {
            barView1.setStateTx("偏低");
            barView1.setStateColor(3);
        }

        if (bean.getSpQuality() == 1) {
            barView2.setStateTx("正常");
            barView2.setStateColor(1);
        } else if (bean.getSpQuality() == 2) {
            barView2.setStateTx("偏高");
            barView2.setStateColor(2);
        } else {
            barView2.setStateTx("偏低");
            barView2.setStateColor(3);
        }

        if (bean.getHeartRateQuality() == 1) {
            barView3.setStateTx("正常");
            barView3.setStateColor(1);
        } else if (bean.getHeartRateQuality() == 2) {
            barView3.setStateTx("偏高");
            barView3.setStateColor(2);
        } else {
            barView3.setStateTx("偏低");
            barView3.setStateColor(3);
        }

        // Order matters. setData reverses the shared list in place, and setData2 then reads it in
        // that reversed order, so index i in both charts refers to the same record.
        setData(chart, bean.getBloodPressureList());
        setData2(chart2, bean.getBloodPressureList());


    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }


    /**
     * Applies one look to a chart: white background, no description, right axis off, and the
     * legend at the top right outside the plot. X labels sit at the bottom with a granularity of
     * one, so each record index gets at most one label. The left axis shows gridlines in a light
     * color.
     */
    private void setChartAttr(LineChart chart) {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(Color.LTGRAY);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(true);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDescription(null);
        chart.setExtraLeftOffset(10);
        chart.setExtraRightOffset(10);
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
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.parseColor("#FFB8B8B8"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
        leftAxis.setAxisLineColor(Color.WHITE);
        // The true flag forces exactly six labels, spread evenly between the axis minimum and
        // maximum, even when that gives uneven numbers.
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#FFEFEFEF"));
        leftAxis.setGranularityEnabled(true);
    }

    /**
     * Builds the two-line chart with one entry per record at x = list index. The first set comes
     * from getDsp and the second from getSp, and both use the left axis. beans is reversed in
     * place first, so the caller's list stays reversed after this returns.
     */
    private void setData(LineChart chart, List<BPresultBean.BloodPressureListBean> beans) {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        Collections.reverse(beans);
        List<String> xStringValue = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // substring(5, 10) takes characters 5 to 9, which for a time shaped like yyyy-MM-dd...
            // gives MM-dd. A string shorter than 10 characters throws
            // StringIndexOutOfBoundsException.
            xStringValue.add(beans.get(i).getRecordTime().substring(5, 10));
        }
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Casting truncates the axis value to a record index, so 2.0 gives
                // xStringValue.get(2). Values outside 0..size-1, such as -1 or size, give an empty
                // label instead of throwing.
                int index = (int) value;
                if (index >= 0 && index < xStringValue.size()) {
                    return xStringValue.get(index);
                }
                return "";
            }
        });

        for (int i = 0; i < beans.size(); i++) {
            float b = beans.get(i).getDsp();
            values1.add(new Entry(i, b));
        }

        LineDataSet set1 = new LineDataSet(values1, "舒张压");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#47A9F7"));
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setDrawFilled(false);
        set1.setHighLightColor(Color.parseColor("#FFEFEFEF"));
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setDrawValues(true);
        set1.setValueTextSize(9f);
        set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCircleRadius(6f);
        set1.setDrawCircleHole(true);
        set1.setCircleHoleRadius(4f);
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(1f);
        set1.setCircleHoleColor(Color.parseColor("#47A9F7"));
        set1.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Point labels drop the fraction by truncation, so 118.7 shows as "118".
                return "" + ((int) value);
            }
        });
        dataSets.add(set1);

        for (int i = 0; i < beans.size(); i++) {
            float b = beans.get(i).getSp();
            values2.add(new Entry(i, b));
        }

        LineDataSet set2 = new LineDataSet(values2, "收缩压");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(Color.parseColor("#00C1A5"));
        set2.setFillAlpha(65);
        set2.setFillColor(ColorTemplate.getHoloBlue());
        set2.setDrawFilled(false);
        set2.setHighLightColor(Color.parseColor("#FFEFEFEF"));
        set2.setDrawHorizontalHighlightIndicator(false);
        set2.setDrawValues(true);
        set2.setValueTextSize(9f);
        set2.setValueTextColor(Color.parseColor("#FFD5D5D5"));
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setCircleRadius(6f);
        set2.setDrawCircleHole(true);
        set2.setCircleHoleRadius(4f);
        set2.setCircleColor(Color.WHITE);
        set2.setLineWidth(1f);
        set2.setCircleHoleColor(Color.parseColor("#00C1A5"));
        set2.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return "" + ((int) value);
            }
        });
        dataSets.add(set2);
        chart.getAxisLeft().setMaxWidth(150);
        chart.getAxisLeft().setMaxWidth(0);
        LineData data = new LineData(dataSets);
        // setData replaces whatever data the chart held, so a repeated getDataSuccess redraws the
        // chart rather than adding to it.
        chart.setData(data);
    }

    /**
     * Builds the single heart-rate line in chart2 from the list that setData has already reversed.
     * It uses the same index-to-label scheme, so both charts share x positions and date labels for
     * each record.
     */
    private void setData2(LineChart chart, List<BPresultBean.BloodPressureListBean> beans) {
        ArrayList<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            float b = beans.get(i).getHeartRate();
            values3.add(new Entry(i, b));
        }
        LineDataSet set1 = new LineDataSet(values3, "心率");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#FF8181"));
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setDrawFilled(false);
        set1.setHighLightColor(Color.parseColor("#FFEFEFEF"));
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setDrawValues(true);
        set1.setValueTextSize(9f);
        set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCircleRadius(6f);
        set1.setDrawCircleHole(true);
        set1.setCircleHoleRadius(4f);
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(1f);
        set1.setCircleHoleColor(Color.parseColor("#FF8181"));
        // LineData keeps a reference to set1, so the value formatter set further down still
        // applies when the chart draws.
        LineData data = new LineData(set1);

        List<String> xStringValue = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            xStringValue.add(beans.get(i).getRecordTime().substring(5, 10));
        }
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < xStringValue.size()) {
                    return xStringValue.get(index);
                }
                return "";
            }
        });

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + ((int) value);
            }
        });

        chart.getAxisLeft().setMaxWidth(100);
        chart.getAxisLeft().setMaxWidth(20);
        chart.setData(data);
    }

    @OnClick({R.id.more, R.id.more3, R.id.share})
    public void onViewClicked(View view) {
        // more and more3 open the record screens BPrecActvity and BRrecActvity, and share opens
        // the share dialog.
        switch (view.getId()) {
            case R.id.more:
                ISkipActivityUtil.startIntent(this, BPrecActvity.class);
                break;
            case R.id.more3:
                ISkipActivityUtil.startIntent(this, BRrecActvity.class);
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

    /**
     * The share URL arrives asynchronously. It is kept in url for a later copy-to-clipboard, then
     * shared with the type picked last in the dialog, or copied when copy-link asked for it (3).
     */
    @Override
    public void showgetUrlSuccess(String s) {
        url = s;
        if (shT == 1) {
            shareToWx(1);
        } else if (shT == 3) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(url);
            ToastUtil.showToast("已复制到剪切板");
        } else {
            // Any value other than 1 or 3 shares with type 2. Only share_2 sets shT to 2.
            shareToWx(2);
        }
    }

    @Override
    public void showgetUrlFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * Rebuilds the dialog on each call, cancelling the previous one first so that two never stack.
     * Options 1 and 2 only record shT and request a link; the share itself happens later in
     * showgetUrlSuccess. Option 3 posts to family friends without a link. close is wired to the
     * same listener but matches no case in it.
     */
    private void ShowShareDialog() {
        if (shareDialog != null) {
            shareDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.share_1:
                        shT = 1;
                        // The request embeds the loaded result's id. String concatenation turns a
                        // null id into "resultId=null" if this runs before getDataSuccess.
                        presenter.getSharePara("/share/getResultShareData?resultId=" + id, 3);
                        break;
                    case R.id.share_2:
                        shT = 2;
                        presenter.getSharePara("/share/getResultShareData?resultId=" + id, 3);
                        break;
                    case R.id.share_3:
                        setShareFF();
                        break;
                    case R.id.share_4:
                        // url is set only by a successful link fetch in this activity. If none has
                        // been fetched yet, it is fetched first and copied once it arrives.
                        if (TextUtils.isEmpty(url)) {
                            shT = 3;
                            presenter.getSharePara("/share/getResultShareData?resultId=" + id, 3);
                            break;
                        }
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(url);
                        ToastUtil.showToast("已复制到剪切板");
                        break;
                }
            }
        };
        shareDialog = new CusDialog(this);
        int layout;
        // Picks between two dialog layouts. When isMom is true the isHasFam check decides;
        // otherwise isHasPremission(4) decides. Both layouts get the same five listeners.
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
        shareDialog.setLayoutId(layout)
                .setOnClickListener(R.id.share_1, click)
                .setOnClickListener(R.id.share_2, click)
                .setOnClickListener(R.id.share_3, click)
                .setOnClickListener(R.id.share_4, click)
                .setOnClickListener(R.id.close, click)
                .show(true);
    }

    /**
     * Posts the result to family friends through the presenter instead of through a link. The item
     * is the loaded result's objectId, and the user number comes from the "mom_user_no"
     * preference.
     */
    private void setShareFF() {
        AddNewFriendsReq req = new AddNewFriendsReq();
        req.setContent("快来看看我的最新的血压结果吧");
        req.setItemId(resultBean.getObjectId());
        req.setType(1);
        req.setMeasureType("3");
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        presenter.shareFamilyFriends(req);
    }

    /**
     * Loads icon_bp_f as a Bitmap, then shares the cached url as a web page. If the image fails to
     * load, the share still goes out with a null thumbnail. shareType is the shT value passed on
     * from showgetUrlSuccess, and the title embeds today's date from TimeUtils.
     */
    private void shareToWx(final int shareType) {
        Glide.with(this).asBitmap().load(R.mipmap.icon_bp_f).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WxShareUtils.shareWeb(BPresultActvity.this, "YOUR_WX_APP_ID", url, "这是我" + TimeUtils.getTodayDate() + "的血压检测报告", "鼓励下妈妈的孕期辛苦", resource, shareType);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                WxShareUtils.shareWeb(BPresultActvity.this, "YOUR_WX_APP_ID", url, "这是我" + TimeUtils.getTodayDate() + "的血压检测报告", "鼓励下妈妈的孕期辛苦", null, shareType);
            }
        });
    }
}
