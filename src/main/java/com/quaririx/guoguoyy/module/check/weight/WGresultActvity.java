/*
 * Shows one weight measurement result and lets the user share it. initView sets up the chart, and
 * initData asks the presenter for the result whose id came in the launching intent. getDataSuccess
 * then fills the numbers, quality badges and trend chart, and stores the bean and its object id.
 * The share dialog's buttons set shT and request a share link. showgetUrlSuccess caches that link
 * in url and then sends it to WeChat or copies it. Every share path reads id, url or resultBean,
 * so sharing depends on getDataSuccess having run first.
 */
package com.quaririx.guoguoyy.module.check.weight;

import android.content.ClipboardManager;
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
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.check.weight.bean.WGresultBean;
import com.quaririx.guoguoyy.module.check.weight.presenter.WGresultPresenter;
import com.quaririx.guoguoyy.module.check.weight.view.IWGresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxShareUtils;
import com.quaririx.guoguoyy.view.CusDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WGresultActvity extends XBaseActivity<WGresultPresenter> implements IWGresultView {


    @BindView(R.id.bv1)
    TextView     bv1;
    @BindView(R.id.n1)
    TextView     n1;
    @BindView(R.id.n2)
    TextView     n2;
    @BindView(R.id.n3)
    TextView     n3;
    @BindView(R.id.bv2)
    TextView     bv2;
    @BindView(R.id.chart1)
    LineChart    chart;
    @BindView(R.id.s1)
    TextView     s1;
    @BindView(R.id.t1)
    TextView     t1;
    @BindView(R.id.jianyi)
    TextView     jianyi;
    @BindView(R.id.s2)
    TextView     s2;
    /**
     * Last loaded result, kept for setShareFF. It stays null until getDataSuccess runs.
     */
    private WGresultBean resultBean;

    /**
     * Share link cached by showgetUrlSuccess. Later copy-link clicks reuse it without a new
     * request, and shareToWx reads it when it sends.
     */
    private String       url;
    /**
     * Object id of the loaded result, appended to every share-link request path. It is null before
     * the data arrives.
     */
    private String       id;
    private CusDialog    shareDialog;
    /**
     * Pending share action read by showgetUrlSuccess: 1 and 2 are the two WeChat share types and 3
     * is copy-link. It starts at 1.
     */
    private int          shT = 1;

    @Override
    protected WGresultPresenter createPresenter() {
        return new WGresultPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_wg_result;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(false);
        setTitle("体重测量结果");

        initChartAttr();
    }

    @Override
    protected void initData() {
        // A missing extra passes null to the presenter; the result arrives through getDataSuccess
        // or onFail.
        presenter.getData(getIntent().getStringExtra("id"));
    }

    private void isShowShare(){
        // A missing extra defaults to true. Because this runs from getDataSuccess, the icon
        // appears only after a result has loaded.
        if(getIntent().getBooleanExtra("canShare",true)){
            showShareIcon();
        }
    }

    @Override
    public void getDataSuccess(WGresultBean bean) {
        isShowShare();
        resultBean = bean;
        id = bean.getObjectId();
        // Splits at the first dot and keeps the dot in the second part, e.g. "62.5" gives n1 "62"
        // and n2 ".5". Without a dot, n2 keeps whatever text it already had.
        if (bean.getWeight().contains(".")) {
            n1.setText(bean.getWeight().substring(0, bean.getWeight().indexOf(".")));
            n2.setText(bean.getWeight().substring(bean.getWeight().indexOf(".")));
        } else {
            n1.setText(bean.getWeight());
        }
        // getF adds the sign, so a gain of 1.2 shows as "+1.2".
        n3.setText(getF(bean.getCompareLast()) + "");
        bv1.setText(getF(bean.getAddWeight()) + "");
        bv2.setText(getF(bean.getAddPregnancy()) + "");
        // Quality code 1 means normal (正常) and 2 means high (偏高). Any other value, 0 or unexpected
        // codes included, falls to low (偏低). Each case sets its own background drawable, and s2
        // below uses the same mapping.
        if (bean.getAddWeightQuality() == 1) {
            s1.setText("正常");
            s1.setBackgroundResource(R.drawable.coner_8_m);
        } else if (bean.getAddWeightQuality() == 2) {
            s1.setText("偏高");
            s1.setBackgroundResource(R.drawable.coner_8_h);
        } else {
            s1.setText("偏低");
            s1.setBackgroundResource(R.drawable.coner_8_l);
        }
        if (bean.getAddPregnancyQuality() == 1) {
            s2.setText("正常");
            s2.setBackgroundResource(R.drawable.coner_8_m);
        } else if (bean.getAddPregnancyQuality() == 2) {
            s2.setBackgroundResource(R.drawable.coner_8_h);
            s2.setText("偏高");
        } else {
            s2.setText("偏低");
            s2.setBackgroundResource(R.drawable.coner_8_l);
        }
        jianyi.setText(bean.getHealthOpinion());
        // The measure date string is parsed and re-rendered by TimeUtils, so its input format must
        // match what StrToData accepts.
        t1.setText(TimeUtils.dateToStr(TimeUtils.StrToData(bean.getMeasureDate())));
        setData(bean);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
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
     * shT is set by the dialog button before the URL request, so this callback shares with the
     * type that was chosen, or copies the URL for copy-link (3).
     */
    @Override
    public void showgetUrlSuccess(String shareUrl) {
        url = shareUrl;
        if (shT == 1) {
            shareToWx(1);
        } else if (shT == 3) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setText(url);
            ToastUtil.showToast("已复制到剪切板");
        } else {
            shareToWx(2);
        }
    }

    @Override
    public void showgetUrlFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @OnClick({R.id.more, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                ISkipActivityUtil.startIntent(WGresultActvity.this, WGrecordActvity.class);
                break;
            case R.id.share:
                ShowShareDialog();
                break;
        }
    }


    /**
     * Negative values already carry their own minus sign. Zero and positive values get a "+"
     * prefix, e.g. 1.5 gives "+1.5", 0.0 gives "+0.0" and -0.8 gives "-0.8".
     */
    private String getF(double value) {
        if (value < 0) {
            return value + "";
        }
        return "+" + value;
    }

    /**
     * Runs from initView, before any data exists, so the chart shows the no-data text until
     * setData supplies entries. Dragging is on and button/double-tap scaling is off.
     */
    private void initChartAttr() {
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
        chart.setExtraLeftOffset(10f);
        chart.setExtraRightOffset(10f);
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
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.parseColor("#FFB8B8B8"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.WHITE);
        // A step of 1 puts x labels on whole indices, which are the entry x values setData uses
        // and the indices the label formatter looks up.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
        leftAxis.setAxisLineColor(Color.WHITE);
        // The left axis is fixed from 40 to 100. With 7 forced labels the step is (100 - 40) / 6 =
        // 10, giving 40, 50, up to 100.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(40f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#FFEFEFEF"));
        leftAxis.setGranularityEnabled(true);
    }

    private void setData(WGresultBean bean) {
        ArrayList<Entry> values1 = new ArrayList<>();
        // Reverses the bean's own list in place, so the entries below and the date labels built
        // later both use the reversed order.
        Collections.reverse(bean.getWeightFatList());
        for (int i = 0; i < bean.getWeightFatList().size(); i++) {
            bean.getWeightFatList().get(i).getRecordTime();
            // Float.parseFloat throws NumberFormatException for a non-numeric or null weight. Each
            // point's x is its position in the reversed list.
            float val = Float.parseFloat(bean.getWeightFatList().get(i).getWeight());
            values1.add(new Entry(i, val));
        }
        // When a dataset already exists, only its values are swapped. Both notify calls are needed
        // so the data bounds and the chart are recomputed. Styling and the x label formatter from
        // the first build are kept, and labels are not rebuilt on this path.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(values1, "体重");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FF47A9F7"));
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.parseColor("#FFEFEFEF"));
            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCircleRadius(6);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleHoleColor(Color.parseColor("#FF47A9F7"));
            final List<String> xStringValue = new ArrayList<>();
            for (int i = 0; i < bean.getWeightFatList().size(); i++) {
                // Keeps the characters at indices 5 to 9 of each record time. A string shorter
                // than 10 characters throws StringIndexOutOfBoundsException.
                xStringValue.add(bean.getWeightFatList().get(i).getRecordTime().substring(5, 10));
            }
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // The axis value is truncated to an index. Any index outside the list gets an
                    // empty label instead of throwing.
                    if (((int) value) >= 0 && ((int) value) < xStringValue.size()) {
                        return xStringValue.get((int) value);
                    } else {
                        return "";
                    }
                }
            });
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // One decimal place in the default locale, e.g. 63f gives "63.0".
                    return String.format("%.1f", value);
                }
            });
            LineData data = new LineData(set1);
            chart.setData(data);
        }
    }


    /**
     * Any earlier dialog is cancelled before a new one is built, so the field holds only the
     * current instance.
     */
    private void ShowShareDialog() {
        if (shareDialog != null) {
            shareDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_1:
                        // shT must be set before the request, because the link callback reads it
                        // to choose the share type.
                        shT = 1;
                        presenter.getSharePara("/share/getResultShareData?resultId=" + id, 5);
                        break;
                    case R.id.share_2:
                        shT = 2;
                        presenter.getSharePara("/share/getResultShareData?resultId=" + id, 5);
                        break;
                    case R.id.share_3:
                        setShareFF();
                        break;
                    case R.id.share_4:
                        // url is only assigned in showgetUrlSuccess. If no link has been fetched
                        // yet, it is fetched first and copied once it arrives.
                        if (url == null) {
                            shT = 3;
                            presenter.getSharePara("/share/getResultShareData?resultId=" + id, 5);
                            break;
                        }
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cm.setText(url);
                        ToastUtil.showToast("已复制到剪切板");
                        break;
                }
            }
        };
        shareDialog = new CusDialog(this);
        int layout;
        // Both branches pick dialog_share when their check passes and dialog_share_1 otherwise.
        // The same five click bindings are applied to whichever layout is used.
        if (MyUtils.isMom()) {
            if (MyUtils.isHasFam()) {
                layout = R.layout.dialog_share;
            } else {
                layout = R.layout.dialog_share_1;
            }
        } else {
            if (MyUtils.isHasPremission(4)) {
                layout = R.layout.dialog_share;
            } else {
                layout = R.layout.dialog_share_1;
            }
        }
        shareDialog.setLayoutId(layout)
                   .setOnClickListener(R.id.share_1, click)
                   .setOnClickListener(R.id.share_2, click)
                   .setOnClickListener(R.id.share_3, click)
                   .setOnClickListener(R.id.share_4, click)
                   .setOnClickListener(R.id.close, click).show(true);
    }

    /**
     * Shares the loaded result to family or friends. It reads resultBean's object id, so it throws
     * NullPointerException if clicked before getDataSuccess. The user number comes from ISpUtil
     * under "mom_user_no".
     */
    private void setShareFF(){
        AddNewFriendsReq req = new AddNewFriendsReq();
        req.setContent("快来看看我的最新的体重结果吧");
        req.setItemId(resultBean.getObjectId());
        req.setType(1);
        req.setMeasureType("5");
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        presenter.shareFamilyFriends(req);
    }

    /**
     * Glide loads the thumbnail asynchronously, and the share is sent from whichever callback
     * fires. The message title uses today's date from TimeUtils, not the measure date.
     */
    private void shareToWx(final int shareType) {
        Glide.with(this).asBitmap().load(R.mipmap.icon_wg_f).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WxShareUtils.shareWeb(WGresultActvity.this, "YOUR_WX_APP_ID", url,
                        "这是我" + TimeUtils.getTodayDate() + "的体重检测报告", "鼓励下妈妈的孕期辛苦", resource, shareType);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // If the icon fails to load, the same share is still sent with a null thumbnail,
                // so the share does not depend on the image.
                WxShareUtils.shareWeb(WGresultActvity.this, "YOUR_WX_APP_ID", url,
                        "这是我" + TimeUtils.getTodayDate() + "的体重检测报告", "鼓励下妈妈的孕期辛苦", null, shareType);
            }
        });
    }
}
