/*
 * Shows one result fetched by the intent's id. When the presenter returns the bean, getDataSuccess
 * fills the bar view, the comma-separated volatility curve in chart1, the history curve in chart2
 * and a list of audio recordings. Tapping a row's play button streams that recording through a
 * single MediaPlayer, and an RxJava interval ticking every 100 ms copies the player's position and
 * duration into the row bean so the adapter redraws its progress. The fields mediaPlayer,
 * playPosition, isplay and mDisposable are shared by the tap, drag, prepare and tick callbacks,
 * and each stop path releases the player through disdroryMedia. Sharing takes two steps: a dialog
 * button sets shT and asks the presenter for a share URL, then showgetUrlSuccess uses shT to
 * either send the link through WxShareUtils or copy it.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.fhr.adpter.FhrMediaPlayAdapter;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrresultBean;
import com.quaririx.guoguoyy.module.check.fhr.presenter.FhrresultPresenter;
import com.quaririx.guoguoyy.module.check.fhr.view.IFhrresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxShareUtils;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.HorizontalBarIntView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view: the presenter reports back through getDataSuccess, onFail, the
 * share callbacks and the URL callbacks, all of which update widgets or fields held here.
 */
public class FhrReultActvity extends XBaseActivity<FhrresultPresenter> implements IFhrresultView {

        /**
         * Plots the comma-separated volatility values from the result bean; configured by
         * initChart1 and filled by setData1.
         */
        @BindView(R.id.chart1)
        LineChart chart1;
        @BindView(R.id.recy)
        RecyclerView recy;
        @BindView(R.id.jianyi)
        TextView jianyi;
        @BindView(R.id.msg4)
        TextView msg4;
        @BindView(R.id.card2)
        CardView card2;
        @BindView(R.id.card3)
        CardView card3;
        /**
         * Plots the list of earlier records, one point per record; configured by setChartAttr and
         * filled by setData2.
         */
        @BindView(R.id.chart2)
        LineChart chart2;
        @BindView(R.id.card4)
        CardView card4;
        /**
         * Receives the result value, its number text and a state label and color picked from the
         * quality code.
         */
        @BindView(R.id.barView)
        HorizontalBarIntView barView;
        @BindView(R.id.card5)
        CardView card5;
        /**
         * Holds at most one player at a time. MediaPlay creates it, disdroryMedia releases it and
         * sets it back to null, so null means nothing is loaded.
         */
        private MediaPlayer mediaPlayer;

        /**
         * Read from the intent with 0 as default; the value 1 hides card4 and card5.
         */
        private int type;
        private FhrMediaPlayAdapter playAdapter;
        /**
         * The same list instance is handed to playAdapter, so changes made here show in the rows
         * after a notify call.
         */
        private List<FhrresultBean.BtFhrUrlsBean> btFhrUrls;
        /**
         * Gates the tick updates in progressChange: set true when ticking starts and false when a
         * play tap tears down the current player.
         */
        private boolean isplay = false;
        /**
         * The latest interval subscription, kept so cancelSubcrible can stop the ticks on a drag,
         * a new tap or completion.
         */
        private Disposable mDisposable;
        /**
         * Index of the row whose play button was tapped last; -1 until the first tap. The tick
         * callbacks read it to find the row to update.
         */
        private int playPosition = -1;
        private FhrresultBean resultBean;
        private CusDialog shareDialog;
        /**
         * Object id of the loaded result; becomes the resultId query value when the share URL is
         * requested.
         */
        private String id;
        /**
         * Selects what showgetUrlSuccess does with a fetched URL: share_1 sets 1, share_2 sets 2,
         * and copy-link sets 3 when no URL is cached yet.
         */
        private int shT = 1;
        /**
         * Cached share URL. Once set it stays, so a later copy-link copies it without a new
         * request.
         */
        private String url;

        @Override
        protected FhrresultPresenter createPresenter() {
                return new FhrresultPresenter(this);
        }

        @Override
        protected int getLayout() {
                return R.layout.actvity_fhr_result;
        }

        /**
         * Releases the player when the activity goes away, so audio does not continue after the
         * screen is closed.
         */
        @Override
        protected void onDestroy() {
                super.onDestroy();
                disdroryMedia();
        }

        /**
         * The share icon shows unless the caller passed canShare as false; a missing extra counts
         * as true.
         */
        private void isShowShare() {
                if (getIntent().getBooleanExtra("canShare", true)) {
                        showShareIcon();
                }
        }

        /**
         * Fills the whole screen from one result. It needs btFhrUrls and playAdapter from
         * initView, and it appends the recordings to the list rather than replacing it.
         */
        @Override
        public void getDataSuccess(FhrresultBean bean) {
                isShowShare();
                this.resultBean = bean;
                this.id = bean.getObjectId();
                barView.setMark(bean.getValue());
                btFhrUrls.addAll(bean.getBtFhrUrls());
                playAdapter.notifyDataSetChanged();
                // Quality code "1" gives the normal label with color 1, "2" the high label with
                // color 2, and any other code the low label with color 3.
                String q = bean.getQuality();
                if (q.equals("1")) {
                        barView.setStateTx("正常");
                        barView.setStateColor(1);
                }else if(q.equals("2")){
                        barView.setStateTx("偏高");
                        barView.setStateColor(2);
                }else {
                        barView.setStateTx("偏低");
                        barView.setStateColor(3);
                }
                barView.setNumTx("" + bean.getValue());

                jianyi.setText(bean.getHealthOpinion());
                // The curve is drawn only when the string holds at least one comma; a lone value
                // such as "130" hides the card. "130,142,128" plots three points.
                if (bean.getVolatility().contains(",")) {
                        setData1(bean.getVolatility());
                        card2.setVisibility(View.VISIBLE);
                }else {
                        card2.setVisibility(View.GONE);
                }
                // With no recordings the card holding the player list is hidden; the adapter is
                // still notified above.
                if (bean.getBtFhrUrls().size() == 0) {
                        card3.setVisibility(View.GONE);
                }
                msg4.setText("检测时间: " + bean.getRecordTime() + "     检测时长: " + bean.getTime());
                // The history chart is filled last, after the texts and the first chart.
                setData2(bean);
        }

        @Override
        public void onFail(String error) {
                ToastUtil.showToast(error);
        }

        /**
         * Both charts are styled here before any data arrives, so the data setters only have to
         * supply entries.
         */
        @Override
        protected void initView() {

                type = getIntent().getIntExtra("type", 0);
                setBack(null);
                setBarIsLight(true);
                setTitle("胎心检测");
                initChart1();
                setChartAttr();
                // A type of 1 hides two of the cards; any other value, including the default 0,
                // leaves them shown.
                if (type == 1) {
                        card4.setVisibility(View.GONE);
                        card5.setVisibility(View.GONE);
                }
                btFhrUrls = new ArrayList<>();
                // Vertical scrolling is turned off, so the rows do not scroll inside the
                // RecyclerView itself.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                                return false;
                        }
                };
                recy.setLayoutManager(linearLayoutManager);
                playAdapter = new FhrMediaPlayAdapter(R.layout.item_media_play, btFhrUrls);
                // Called by the adapter when a row's progress bar is dragged; progress is a
                // percentage from 0 to 100.
                playAdapter.SetOnDragListener(new FhrMediaPlayAdapter.OnDragListener() {
                        @Override
                        public void OnDragLister(int position, int progress) {
                                // A drag stops the player and the timer, clears the playing marks
                                // and stores the new position. Playback resumes from it on the next
                                // play tap, because onPrepared seeks to curtime.
                                disdroryMedia();
                                cancelSubcrible();
                                //播放进度
                                int cur =(int)(btFhrUrls.get(position).getTotal()*(progress/100f));
                                btFhrUrls.get(position).setCurtime(cur);
                                // Every row is marked as not playing, so no play icon stays on
                                // after the player is gone.
                                for (FhrresultBean.BtFhrUrlsBean b : btFhrUrls) b.setPlaying(0);
                                playAdapter.notifyDataSetChanged();
                                if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                }
                        }
                });
                // Child clicks are only delivered for ids registered here, so only the play button
                // reaches the listener below.
                playAdapter.addChildClickViewIds(R.id.bt_play);
                playAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Works as a toggle. If row 0 is playing and is tapped again, the
                                // player is released and row 0 flips to 0, so nothing restarts. If
                                // row 1 is tapped instead, row 0 is cleared, row 1 flips to 1 and
                                // its recording starts.
                                if (view.getId() == R.id.bt_play) {
                                        playPosition = position;
                                        // An existing player means something is loaded; it is
                                        // stopped and released first so two recordings never play
                                        // at once.
                                        if (mediaPlayer != null) {
                                                isplay = false;
                                                //存在说明在播放
                                                cancelSubcrible();
                                                disdroryMedia();
                                        }
                                        for (int i = 0; i < btFhrUrls.size(); i++) {
                                                if (position == i) {
                                                        FhrresultBean.BtFhrUrlsBean b = btFhrUrls.get(i);
                                                        b.setPlaying(b.getPlaying() == 1 ? 0 : 1);
                                                        btFhrUrls.set(i, b);
                                                } else {
                                                        //取消其它播放辆位置
                                                        FhrresultBean.BtFhrUrlsBean b = btFhrUrls.get(i);
                                                        b.setPlaying(0);
                                                        btFhrUrls.set(i, b);
                                                }
                                        }
                                        playAdapter.notifyDataSetChanged();
                                        // A new player is only made when the tapped row ended up
                                        // marked playing; a tap that turned it off stops here.
                                        if (btFhrUrls.get(position).getPlaying() == 1) {
                                                try {
                                                        MediaPlay(position);
                                                } catch (IOException e) {
                                                        e.printStackTrace();
                                                }
                                        }
                                }
                        }
                });
                recy.setAdapter(playAdapter);
        }

        /**
         * Preparation runs asynchronously and nothing plays until onPrepared. The row's saved
         * curtime decides the start point, so a drag to 15000 ms makes playback begin 15 seconds
         * in.
         */
        private void MediaPlay(int position) throws IOException {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // The row's out path is appended to the backend's files/pic/ path.
                mediaPlayer.setDataSource(XBaseRetrofitConfig.getBaseUrl() + "files/pic/" + btFhrUrls.get(position).getOutPath());
                mediaPlayer.prepareAsync();
                int curTime = (int) (btFhrUrls.get(position).getCurtime());
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                                try {
                                        // The seek happens before start, so a position stored by a
                                        // drag or an earlier run is used; a curtime of 0 plays
                                        // from the beginning.
                                        mediaPlayer.seekTo((int) btFhrUrls.get(position).getCurtime());
                                        mediaPlayer.start();
                                        progressChange();
                                } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                }
                        }
                });
        }

        /**
         * The tick count is the remaining time divided by 100 ms. With a duration of 60000 and a
         * position of 15000 that is 450 ticks, about 45 seconds, after which onComplete runs.
         */
        private void progressChange() {
                isplay = true;
                Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                        .take((mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) / 100)
                        .map(new Function<Long, Long>() {
                                @Override
                                public Long apply(Long aLong) throws Exception {
                                        return aLong;
                                }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                        // The subscription goes both to the base class through
                                        // addDisposable and to mDisposable, which this class
                                        // disposes itself.
                                        addDisposable(d);
                                        mDisposable = d;
                                }

                                @Override
                                public void onNext(Long aLong) {
                                        // Only runs while isplay is true. The row is refreshed
                                        // only when its stored time differs from the player's
                                        // position, which avoids redrawing an unchanged row.
                                        if (isplay) {
                                                FhrresultBean.BtFhrUrlsBean b = btFhrUrls.get(playPosition);
                                                if (b.getCurtime() != mediaPlayer.getCurrentPosition()) {
                                                        // A position past the duration marks the row stopped
                                                        // and clamps curtime to the duration; otherwise the
                                                        // row stays playing with the live position.
                                                        b.setPlaying(mediaPlayer.getCurrentPosition() > mediaPlayer.getDuration() ? 0 : 1);
                                                        b.setCurtime(mediaPlayer.getCurrentPosition() > mediaPlayer.getDuration() ? mediaPlayer.getDuration() : mediaPlayer.getCurrentPosition());
                                                        // Total is refreshed on every change, and the drag
                                                        // handler uses this value to turn a percentage into
                                                        // milliseconds.
                                                        b.setTotal(mediaPlayer.getDuration());
                                                        playAdapter.notifyItemChanged(playPosition);
                                                }
                                        }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                        for (int i = 0; i < btFhrUrls.size(); i++) {
                                                FhrresultBean.BtFhrUrlsBean b = btFhrUrls.get(playPosition);
                                                b.setPlaying(0);
                                        }
                                        FhrresultBean.BtFhrUrlsBean b = btFhrUrls.get(playPosition);
                                        // Resetting curtime to 0 makes the next play of this row
                                        // start from the beginning.
                                        b.setCurtime(0);
                                        cancelSubcrible();
                                        disdroryMedia();
                                        playAdapter.notifyDataSetChanged();
                                }
                        });
        }

        /**
         * Disposes only a subscription that exists and is still active, so repeated calls do
         * nothing.
         */
        public void cancelSubcrible() {
                boolean flag = mDisposable != null && !mDisposable.isDisposed();
                if (flag) mDisposable.dispose();
        }

        /**
         * Called from onDestroy, a drag, a play tap and the end of the progress ticks.
         */
        private void disdroryMedia() {
                // Stops the player if it reports playing, then releases it. The field is then
                // nulled, so later null checks see no player.
                if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                }
        }

        /**
         * Requests the result for the intent's id; the presenter answers through getDataSuccess or
         * onFail.
         */
        @Override
        protected void initData() {
                presenter.getData(getIntent().getStringExtra("id"));
        }

        /**
         * The first chart has no legend, no description, no visible x axis, no right axis and no
         * scaling, only dragging. The y range is fixed.
         */
        private void initChart1() {
                chart1.getDescription().setEnabled(false);
                chart1.setTouchEnabled(true);
                chart1.setDragDecelerationFrictionCoef(1f); // 拖动减速
                chart1.setDragEnabled(true);
                chart1.setDrawGridBackground(false);
                //表的放大（未开启）
                chart1.setScaleEnabled(false);
                chart1.setHighlightPerDragEnabled(true);
                chart1.setNoDataText("加载中..");
                chart1.setNoDataTextColor(0xff999999);
                chart1.setBackgroundColor(0xffffffff);
                // Offsets are left 80, top 50, right 0 and bottom 50 pixels, which leaves room on
                // the left for the y labels drawn outside the chart.
                chart1.setViewPortOffsets(80,50,0,50);
                // 图例
                Legend l = chart1.getLegend();
                l.setEnabled(false);
                XAxis xAxis = chart1.getXAxis();
                xAxis.setEnabled(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextSize(10f);
                xAxis.setDrawAxisLine(false);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1f);
                xAxis.setTextColor(Color.parseColor("#FFCCCCCC"));
                xAxis.setCenterAxisLabels(true);
                xAxis.setGranularity(1f);
                final SimpleDateFormat mFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
                xAxis.setValueFormatter(new ValueFormatter() {

                        @Override
                        public String getFormattedValue(float value) {

                                long millis = TimeUnit.HOURS.toMillis((long) value);
                                return mFormat.format(new Date(millis));
                        }
                });
                YAxis leftAxis = chart1.getAxisLeft();
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setTextColor(Color.parseColor("#FFCCCCCC"));
                leftAxis.setDrawGridLines(true);
                leftAxis.setDrawAxisLine(false);
                leftAxis.setGridColor(Color.parseColor("#FFEFEFEF"));
                leftAxis.setGranularityEnabled(true);
                // The y range is fixed to 80–200, so values outside it fall beyond the visible
                // area instead of stretching the axis.
                leftAxis.setAxisMinimum(80f);
                leftAxis.setAxisMaximum(200f);
                YAxis rightAxis = chart1.getAxisRight();
                rightAxis.setEnabled(false);

        }

        /**
         * Each item becomes one entry whose x is its index. "130,142" gives (0, 130) and (1, 142).
         * A trailing comma adds nothing, since split drops trailing empty items, and an item that
         * is not a number makes parseFloat throw.
         */
        private void setData1(String ss) {
                ArrayList<Entry> values = new ArrayList<>();
                String[] s = ss.split(",");
                for (int i = 0; i < s.length; i++) {
                        values.add(new Entry(values.size(), Float.parseFloat(s[i])));
                }

                LineDataSet set1;

                // When the chart already has a data set, only its values are swapped. The notify
                // calls make the data set, the data and the chart recompute their bounds for the
                // new values.
                if (chart1.getData() != null &&
                        ((LineData) chart1.getData()).getDataSetCount() > 0) {
                        set1 = (LineDataSet) ((LineData) chart1.getData()).getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                        ((LineData) chart1.getData()).notifyDataChanged();
                        chart1.notifyDataSetChanged();
                } else {
                        // 创建一个数据集，并给它一个类型
                        set1 = new LineDataSet(values, "");
                        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set1.setColor(Color.parseColor("#FF81D8CF"));
                        set1.setLineWidth(2f);
                        set1.setDrawCircles(false);
                        set1.setDrawValues(false);
                        set1.setFillAlpha(65);
                        set1.setFillColor(ColorTemplate.getHoloBlue());
                        set1.setDrawCircleHole(false);
                        set1.setDrawHighlightIndicators(false);
                        //使用贝塞尔曲线
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        // 创建一个数据集的数据对象
                        LineData data = new LineData(set1);
                        data.setValueTextColor(Color.WHITE);
                        data.setValueTextSize(9f);
                        // 将数据应用于图表
                        chart1.setData(data);
                        // Moves the view to the first entry after new data is set.
                        chart1.moveViewToX(0);
                }
        }
        /**
         * The second chart can be dragged but not scaled, shows a legend at the top right and uses
         * only the left y axis.
         */
        private void setChartAttr() {
                chart2.setNoDataText("暂无记录");
                chart2.setNoDataTextColor(Color.LTGRAY);
                // 绘制图表背景网格线
                chart2.setDrawGridBackground(false);
                chart2.setHighlightPerDragEnabled(false);
                // 开启触摸
                chart2.setDragEnabled(true);
                chart2.setTouchEnabled(true);
                //关闭缩放
                chart2.setScaleEnabled(false);
                //双指拉伸是按照比例进行
                chart2.setDoubleTapToZoomEnabled(false);
                chart2.setPinchZoom(true);
                chart2.setBackgroundColor(Color.WHITE);
                chart2.setDescription(null);
                chart2.setExtraLeftOffset(10);
                chart2.setExtraRightOffset(10);
                // x轴动画
                chart2.animateX(300);

                // 设置legend
                Legend l = chart2.getLegend();
                l.setForm(Legend.LegendForm.CIRCLE);
                l.setTextSize(11f);
                l.setTextColor(Color.GRAY);
                l.setVerticalAlignment(
                        Legend.LegendVerticalAlignment.TOP);
                l.setHorizontalAlignment(
                        Legend.LegendHorizontalAlignment.RIGHT);
                l.setOrientation(
                        Legend.LegendOrientation.HORIZONTAL);
                l.setDrawInside(false);
                l.setYOffset(11f);
                l.setXOffset(2f);


                chart2.getAxisLeft().setEnabled(true);
                chart2.getAxisRight().setEnabled(false);

                XAxis xAxis = chart2.getXAxis();
                xAxis.setTextSize(10f);
                xAxis.setTextColor(Color.parseColor("#FFB8B8B8"));
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);
                xAxis.setAxisLineColor(Color.WHITE);
                xAxis.setGranularity(1f);

                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


                YAxis leftAxis = chart2.getAxisLeft();
                leftAxis.setTextSize(13f);
                leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
                leftAxis.setAxisLineColor(Color.WHITE);
                leftAxis.setAxisMaximum(200f);
                // Forcing six labels over 80–200 spaces them 24 apart: 80, 104, 128, 152, 176 and
                // 200.
                leftAxis.setLabelCount(6, true);
                leftAxis.setDrawZeroLine(false);
                leftAxis.setAxisMinimum(80f);
                leftAxis.setDrawGridLines(true);
                leftAxis.setGridColor(Color.parseColor("#FFEFEFEF"));
                leftAxis.setGranularityEnabled(true);
        }
        /**
         * Each record becomes one entry whose x is its position after the reversal, so the x
         * values run 0 to size − 1.
         */
        private void setData2(FhrresultBean bean) {

                ArrayList<Entry> values1 = new ArrayList<>();
                Collections.reverse(bean.getFhrList());
                for (int i = 0; i < bean.getFhrList().size(); i++) {

                        String time = bean.getFhrList().get(i).getRecordTime(); // 时间
                        float value = (float) bean.getFhrList().get(i).getValue();
                        values1.add(new Entry(i, value));
                }
                // Zooms so that about seven points fill the width: 21 records give a ratio of 3,
                // so a third of the range, seven points, is visible.
                float ratio = bean.getFhrList().size() / (float) 7;
                chart2.zoom(ratio, 0, 0, 0);

                // Scrolls so the entry with the highest index is in view.
                chart2.moveViewToX(bean.getFhrList().size() - 1);
                LineDataSet set1;
                // As in setData1, existing data only has its values replaced; the styling and the
                // x labels below are built only on the first fill.
                if (chart2.getData() != null &&
                        chart2.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) chart2.getData().getDataSetByIndex(0);
                        set1.setValues(values1);
                        chart2.getData().notifyDataChanged();
                        chart2.notifyDataSetChanged();
                } else {
                        set1 = new LineDataSet(values1, "心率");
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
                        //使用贝塞尔曲线
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set1.setCircleRadius(6f);
                        set1.setDrawCircleHole(true);
                        set1.setCircleHoleRadius(4f);
                        set1.setCircleColor(Color.WHITE);
                        set1.setLineWidth(1f);
                        set1.setCircleHoleColor(Color.parseColor("#FF47A9F7"));
                        // Value labels show the integer part of each value: 142.7 is drawn as
                        // "142".
                        set1.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                        return "" + (int) value;
                                }
                        });
                        final List<String> xStringValue = new ArrayList<>();
                        for (int j = 0; j < bean.getFhrList().size(); j++) {
                                // The x label is the substring from index 5 up to index 10 of each
                                // record time; a time shorter than ten characters makes substring
                                // throw.
                                xStringValue.add(bean.getFhrList().get(j).getRecordTime().substring(5, 10));
                        }

                        chart2.getXAxis().setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getAxisLabel(float value, AxisBase axis) {
                                        int position = (int) value;
                                        // An x value outside the list, such as −1 or size, gets an
                                        // empty label instead of an index error.
                                        if (position < 0 || position >= xStringValue.size()) {
                                                return "";
                                        } else {
                                                return xStringValue.get(position);
                                        }

                                }
                        });
                        LineData data = new LineData(set1);
                        set1.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                        return "" + (int) value;
                                }
                        });
                        chart2.setData(data);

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
         * The fetched URL is cached before shT picks the action.
         */
        @Override
        public void showgetUrlSuccess(String s) {
                this.url = s;
                // 3 copies the URL for copy-link; any other value than 1 shares with type 2.
                if (shT == 1) {
                        shareToWx(1);
                } else if (shT == 3) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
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

        /**
         * The share button opens the share dialog; the more button opens FhrRecordActivity.
         */
        @OnClick({R.id.share,R.id.more})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.share:
                                ShowShareDialog();
                                break;
                        case R.id.more:
                                ISkipActivityUtil.startIntent(this, FhrRecordActivity.class);
                                break;
                }
        }

        /**
         * Any earlier dialog is cancelled before a new one is built, so only one stays open.
         */
        private void ShowShareDialog() {
                if (shareDialog != null)
                        shareDialog.cancel();
                View.OnClickListener click = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                switch (v.getId()) {
                                        // share_1 and share_2 send the same request and differ
                                        // only in shT, which picks the share type once the URL
                                        // arrives.
                                        case R.id.share_1:
                                                shT=1;
                                                presenter.getSharePara("/share/getResultShareData?resultId=" + id, 1);
                                                break;
                                        case R.id.share_2:
                                                shT=2;
                                                presenter.getSharePara("/share/getResultShareData?resultId=" + id, 1);
                                                break;
                                        // Posts the result to the family-and-friends list through
                                        // setShareFF; no URL is fetched for this option.
                                        case R.id.share_3:
                                                //分享亲友圈
                                                setShareFF();
                                                break;
                                        case R.id.share_4:
                                                //复制链接
                                                // Copies the last fetched share URL. If none has
                                                // been fetched yet, it is fetched first and copied
                                                // once it arrives.
                                                if (url == null) {
                                                        shT = 3;
                                                        presenter.getSharePara("/share/getResultShareData?resultId=" + id, 1);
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
                int ly = R.layout.dialog_share_1;
                // The fuller dialog_share layout is used for a mom who has a family, or for anyone
                // else holding permission 4; everyone else gets dialog_share_1.
                if (MyUtils.isMom()) {
                        if (MyUtils.isHasFam()) {
                                ly = R.layout.dialog_share;
                        } else {
                                ly = R.layout.dialog_share_1;
                        }
                } else {
                        if (MyUtils.isHasPremission(4)) {
                                ly = R.layout.dialog_share;
                        } else {
                                ly = R.layout.dialog_share_1;
                        }
                }
                // All four option ids and close get the same listener, which has no case for
                // close.
                shareDialog.setLayoutId(ly)
                        .setOnClickListener(R.id.share_1, click)
                        .setOnClickListener(R.id.share_2, click)
                        .setOnClickListener(R.id.share_3, click)
                        .setOnClickListener(R.id.share_4, click)
                        .setOnClickListener(R.id.close, click)
                        .show(true);
        }
        /**
         * Reads resultBean, so it needs getDataSuccess to have run. The request carries the
         * result's object id, type 1, measure type "1" and the user number stored under
         * mom_user_no.
         */
        private void setShareFF() {
                AddNewFriendsReq req = new AddNewFriendsReq();
                req.setContent("快来看看我的最新的胎心结果吧");
                req.setItemId(resultBean.getObjectId());
                req.setType(1);
                req.setMeasureType("1");
                req.setUserNo(ISpUtil.getString("mom_user_no"));
                presenter.shareFamilyFriends(req);
        }
        /**
         * The icon is loaded as a bitmap to use as the thumbnail; if loading fails the same link
         * is shared with no thumbnail. Both paths send the cached url with today's date in the
         * title and pass shareType through unchanged.
         */
        private void shareToWx(int shareType) {
                //Glide获取图标
                Glide.with(this)//请求中的Activity或者Fragment
                        .asBitmap()//图片格式
                        .load(R.mipmap.icon_fhr_f)//图像地址
                        .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        //调用分享微信的工具类
                                        WxShareUtils.shareWeb(FhrReultActvity.this, "YOUR_WECHAT_APP_ID", url, "这是我" + TimeUtils.getTodayDate() + "的胎心检测报告", "鼓励下妈妈的孕期辛苦", resource, shareType);

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        //调用分享微信的工具类
                                        WxShareUtils.shareWeb(FhrReultActvity.this, "YOUR_WECHAT_APP_ID", url, "这是我" + TimeUtils.getTodayDate() + "的胎心检测报告", "鼓励下妈妈的孕期辛苦", null, shareType);
                                }
                        });
        }
}
