/*
 * Loads one blood sugar test result, shows it, and lets the user share it. initView styles the
 * chart once. initData asks the presenter for the result named by the intent's "id" extra, and the
 * presenter answers through getDataSuccess or onFail. getDataSuccess fills the bar view, the meal
 * and time labels, the advice text and the history line chart, and stores the result and its id
 * for the sharing code. Sharing runs through a dialog: the link options ask the presenter for a
 * URL, and showgetUrlSuccess uses shT to decide what to do with it, while the family option sends
 * a request built from the stored result.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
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
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSresultBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.presenter.BSresultPresenter;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.IBSresultView;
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

public class BSresultActvity extends XBaseActivity<BSresultPresenter> implements IBSresultView, OnChartValueSelectedListener {

    DecimalFormat df = new DecimalFormat("######0.0");
    @BindView(R.id.barView)
    HorizontalBarView barView;
    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.eatText1)
    TextView eatText1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.eatText2)
    TextView eatText2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.jianyi)
    TextView jianyi;
    /**
     * Set in getDataSuccess; setShareFF reads its object id.
     */
    private BSresultBean resultBean;
    private CusDialog shareDialog;
    /**
     * Object id of the loaded result, appended to every share link request path.
     */
    private String id;
    /**
     * Starts at 1; the dialog buttons set it before each link request and showgetUrlSuccess reads
     * it when the link comes back.
     */
    private int shT=1;
    /**
     * Assigned each time a link arrives. share_4 reuses it once it is set, while share_1 and
     * share_2 always request a fresh one.
     */
    private String url;

    @Override
    protected BSresultPresenter createPresenter() {
        return new BSresultPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bs_result;
    }

    @Override
    protected void initView() {
        // Styling is applied once here, before any data exists; setData later only supplies
        // values.
        setBack(null);
        setBarIsLight(true);
        setTitle("血糖检测");
        setChartAttr();
    }


    @Override
    protected void initData() {
        // The result is known only by this id; nothing is shown until the presenter answers.
        presenter.getData(getIntent().getStringExtra("id"));
    }

    /**
     * The share icon appears when the "canShare" extra is missing or true, and the user either
     * passes MyUtils.isMom or has permission 4. Otherwise the icon is never shown.
     */
    private void isShowShare(){
        if(MyUtils.isMom()) {
            if (getIntent().getBooleanExtra("canShare", true))
                showShareIcon();
        }else if(MyUtils.isHasPremission(4)){
            if (getIntent().getBooleanExtra("canShare", true))
                showShareIcon();
        }
    }
    @Override
    public void getDataSuccess(BSresultBean bean) {
        // Decided after loading, so the icon cannot be used before a result and its id exist.
        isShowShare();
        resultBean = bean;
        this.id = bean.getObjectId();
        String type = bean.getQuality();
        // Parsing and turning the number back into text normalises the value, e.g. "5" shows as
        // "5.0" and "05.30" as "5.3". Text that is not a number throws NumberFormatException.
        barView.setNumTx(Float.parseFloat(bean.getBsValue())+"");
        // Quality "1" is normal, "2" is high, and any other code falls through to low;
        // setStateColor gets 1, 2 or 3 to match.
        if(type.equals("1")){
            barView.setStateTx("正常");
            barView.setStateColor(1);
        }else if(type.equals("2")){
            barView.setStateTx("偏高");
            barView.setStateColor(2);
        }else {
            barView.setStateTx("偏低");
            barView.setStateColor(3);
        }
        // Type 1 is fasting and any other type is after a meal. The two setRange calls differ only
        // in the fourth argument, 10 or 11.
        if(bean.getType() == 1){
            eatText1.setText("空腹");
            img1.setBackgroundResource(R.mipmap.icon_bs_eat_1_no);
            barView.setRange(Float.parseFloat(bean.getBloodSugarMin()),Float.parseFloat(bean.getBloodSugarMax()),0,10,Float.parseFloat(bean.getBsValue()));
        }else {
            img1.setBackgroundResource(R.mipmap.icon_bs_eat_1_yes);
            eatText1.setText("餐后");
            barView.setRange(Float.parseFloat(bean.getBloodSugarMin()),Float.parseFloat(bean.getBloodSugarMax()),0,11,Float.parseFloat(bean.getBsValue()));
        }
        // Time type 1 is breakfast, 2 is lunch, and any other value is dinner.
        if(bean.getTimeType() == 1){
            img2.setBackgroundResource(R.mipmap.icon_b);
            eatText2.setText("早餐时段");
        }else if(bean.getTimeType() == 2){
            img2.setBackgroundResource(R.mipmap.icon_m);
            eatText2.setText("中餐时段");
        }else {
            img2.setBackgroundResource(R.mipmap.icon_d);
            eatText2.setText("晚餐时段");
        }
        jianyi.setText(bean.getHealthOpinion());
        // The chart is filled last, after all the text fields are set.
        setData(bean);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }


    /**
     * The left axis is fixed at 0 to 12 with 7 labels forced evenly, so labels fall at 0, 2, 4, …,
     * 12 whatever the data. Granularity 1 on the X axis keeps its labels on whole indices, which
     * match the entry positions set in setData.
     */
    private void setChartAttr() {
        chart.setNoDataText("暂无记录");
        chart.setNoDataTextColor(Color.LTGRAY);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        // enable touch gestures
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setScaleEnabled(false);
        //双击不会放大
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(true);
        // set an alternative background color
        chart.setBackgroundColor(Color.WHITE);
        chart.setDescription(null);
        chart.setExtraLeftOffset(10);
        chart.setExtraRightOffset(10);
        chart.animateX(300);
        // 图例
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
        XAxis xl = chart.getXAxis();
        xl.setTextSize(10f);
        xl.setTextColor(Color.parseColor("#FFB8B8B8"));
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(true);
        xl.setLabelCount(7,false);
        xl.setAxisLineColor(Color.WHITE);
        xl.setGranularity(1f);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisMaximum(12);
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#FFEFEFEF"));
        leftAxis.setGranularityEnabled(true);
    }
    /**
     * Reverses the bean's list in place, so calling this twice with the same bean restores the
     * original order. After the reversal the list's last element is plotted at x = 0, and each
     * entry's x is its index.
     */
    private void setData(BSresultBean bean) {
        ArrayList<Entry> values1 = new ArrayList<>();
        Collections.reverse(bean.getBloodSugarList());
        for (int i = 0; i < bean.getBloodSugarList().size(); i++) {
            String date = bean.getBloodSugarList().get(i).getRecordTime();
            float val = (float) bean.getBloodSugarList().get(i).getBsValue();
            values1.add(new Entry(i, val));
        }
        // When a dataset already exists, its styling is kept and only its values are replaced.
        // Both notify calls are needed so the data and the chart recompute their bounds.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "血糖");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FF47A9F7"));//线的颜色
            set1.setFillAlpha(65);//填充颜色的透明度。
            set1.setFillColor(ColorTemplate.getHoloBlue());//填充颜色。
            set1.setHighLightColor(Color.parseColor("#FFEFEFEF"));
            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCircleRadius(6f);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleHoleColor(Color.parseColor("#FF47A9F7"));
            // Point labels show one decimal, e.g. 5.26 becomes "5.3", using the default locale.
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format("%.1f", value);
                }
            });
            final List<String> xStringValue = new ArrayList<>();
            for (int i = 0; i < bean.getBloodSugarList().size(); i++) {
                // Keeps characters 5 to 9 of recordTime, which is MM-dd for text shaped as
                // yyyy-MM-dd…; a recordTime shorter than 10 characters throws.
                xStringValue.add(bean.getBloodSugarList().get(i).getRecordTime().substring(5,10));
            }

            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // The axis can ask for positions outside the data, and the cast truncates
                    // fractions, so out-of-range indices get an empty label rather than an
                    // exception.
                    int index = (int) value;
                    if (index < 0 || index >= xStringValue.size()) {
                        return "";
                    } else {
                        return xStringValue.get(index);
                    }
                }
            });
            LineData data = new LineData(set1);
            // set data
            chart.setData(data);
        }
    }

    /**
     * Both selection callbacks are no-ops.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * "more" opens the record list, and "share" opens the share dialog.
     */
    @OnClick({R.id.more, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                ISkipActivityUtil.startIntent(this, BSrecordActvity.class);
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
        // Cached so later share_4 taps can copy it without another request.
        url=s;
        // The URL arrives asynchronously, so shT carries over which button was tapped: 1 for
        // share_1, 2 for share_2, 3 for share_4.
        if(shT==1){
            shareToWx(1);
        }else if(shT==3){
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(url);
            ToastUtil.showToast("已复制到剪切板");
        }else {
            shareToWx(2);
        }
    }

    @Override
    public void showgetUrlFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
    /**
     * Any earlier dialog is cancelled first, so repeated taps do not stack dialogs.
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
                        // share_1 and share_2 send the same request and differ only in the shT
                        // value that showgetUrlSuccess reads later.
                        presenter.getSharePara("/share/getResultShareData?resultId=" +id,4);
                        break;
                    case R.id.share_2:
                        shT = 2;
                        presenter.getSharePara("/share/getResultShareData?resultId=" +id,4);
                        break;
                    case R.id.share_3:
                        // Sharing to family and friends needs no link; it sends the stored result
                        // directly.
                        setShareFF();
                        break;
                    case R.id.share_4://复制链接
                        // Url is assigned only in showgetUrlSuccess. If no link has been fetched
                        // yet, it is fetched first and copied once it arrives.
                        if (url == null) {
                            shT = 3;
                            presenter.getSharePara("/share/getResultShareData?resultId=" +id,4);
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
        shareDialog.setLayoutId(R.layout.dialog_share)
                .setOnClickListener(R.id.share_1, click)
                .setOnClickListener(R.id.share_2, click)
                .setOnClickListener(R.id.share_3, click)
                .setOnClickListener(R.id.share_4, click)
                .setOnClickListener(R.id.close, click)
                .show(true);
    }
    /**
     * Builds the request from the loaded result's object id, fixed type 1 and measure type "4",
     * and the user number stored under "mom_user_no".
     */
    private void setShareFF(){
        AddNewFriendsReq req = new AddNewFriendsReq();
        req.setContent("快来看看我的最新的血糖结果吧");
        req.setItemId(resultBean.getObjectId());
        req.setType(1);
        req.setMeasureType("4");
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        presenter.shareFamilyFriends(req);
    }
    /**
     * shareType is the 1 or 2 chosen through shT and is passed straight to WxShareUtils. The icon
     * is loaded only as a thumbnail.
     */
    private void shareToWx(final int shareType) {
        Glide.with(BSresultActvity.this).asBitmap()
                .load(R.mipmap.icon_bs_f)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        WxShareUtils.shareWeb(BSresultActvity.this,"YOUR_WECHAT_APP_ID", url, "这是我"+TimeUtils.getTodayDate()+"的血糖检测报告", "鼓励下妈妈的孕期辛苦", bitmap,shareType);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If the thumbnail fails to load, the share still goes ahead with a null
                        // bitmap instead of being dropped.
                        WxShareUtils.shareWeb(BSresultActvity.this,"YOUR_WECHAT_APP_ID", url, "这是我"+TimeUtils.getTodayDate()+"的血糖检测报告", "鼓励下妈妈的孕期辛苦", null,shareType);
                    }
                });

    }
}
