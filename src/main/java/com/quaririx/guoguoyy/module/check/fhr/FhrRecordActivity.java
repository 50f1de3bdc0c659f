/*
 * Shows fetal heart-rate records for a date range as summary numbers, a row list and a
 * horizontally scrolling line chart. initView sets up the list, the default week label and the
 * chart style, and initData asks the presenter for the current week. getDataSuccess fills the
 * summary views, refills the shared list and calls setData to redraw the chart. A TimeEvent from
 * the EventBus, taken on the main thread, re-queries the presenter with a new range. The activity
 * joins the bus in initView and leaves it in onDestroy.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.TimeEvent;
import com.quaririx.guoguoyy.module.check.fhr.adpter.FhrrecAdpter;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrrecBean;
import com.quaririx.guoguoyy.module.check.fhr.presenter.FhrrecPresenter;
import com.quaririx.guoguoyy.module.check.fhr.view.IFhrrecView;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 胎心记录
 */
public class FhrRecordActivity extends XBaseActivity<FhrrecPresenter> implements IFhrrecView {

	@BindView(R.id.st)
	TextView st;
	@BindView(R.id.date2)
	TextView date2;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.day)
	TextView day;
	@BindView(R.id.rate)
	TextView rate;
	@BindView(R.id.recy)
	RecyclerView recy;
	@BindView(R.id.chart1)
	LineChart chart;
	/**
	 * Built in initView over list, so the same list instance must be cleared and refilled, not
	 * replaced, for notifyDataSetChanged to show new rows.
	 */
	private FhrrecAdpter madpter;
	private List<FhrrecBean.FhrListBean> list = new ArrayList<>();
	/**
	 * Chart entries, reused and cleared on each refresh.
	 */
	private ArrayList<Entry> values1 = new ArrayList<>();
	/**
	 * Horizontal zoom factor, listSize / 7, so about seven points fit on screen; for example 14
	 * records give 2.0.
	 */
	private float ratio = 0.0f;

	@Override
	protected FhrrecPresenter createPresenter() {
		return new FhrrecPresenter(this);
	}


	@Override
	protected int getLayout() {
		return R.layout.actvity_fhr_rec;
	}


	/**
	 * Range from the last TimeEvent received.
	 */
	private String startTime;
	private String endTime;

	@Override
	protected void initView() {
		EventBus.getDefault().register(this);
		setBack(null);
		setBarIsLight(false);

		setTitle("胎心");
		setProDigCanCancel(false);

		// Vertical scrolling is turned off, so the RecyclerView itself never scrolls its rows.
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recy.setLayoutManager(linearLayoutManager);
		madpter = new FhrrecAdpter(R.layout.item_fhr_rec, list);
		recy.setAdapter(madpter);
		madpter.addChildClickViewIds(R.id.dtl);
		madpter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.dtl) {
					Bundle b = new Bundle();
					// position indexes list, the same list the adapter shows, so the id matches
					// the tapped row; type 1 goes to the result screen with it.
					b.putString("id", list.get(position).getObjectId());
					b.putInt("type", 1);
					ISkipActivityUtil.startIntent(FhrRecordActivity.this, FhrReultActvity.class, b);
				}
			}
		});

		// substring(5) drops the first five characters of each week bound and dashes become dots;
		// both labels get the same text.
		date.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
		date2.setText(TimeUtils.getFirstDayOfWeek().substring(5).replace("-", ".") + "-" + TimeUtils.getLastDayOfWeek().substring(5).replace("-", "."));
		setChartAttr();
	}

	@Override
	protected void initData() {
		presenter.getData(TimeUtils.getFirstDayOfWeek(), TimeUtils.getLastDayOfWeek());
	}


	@Override
	public void getDataSuccess(FhrrecBean bean) {
		// Appending "" turns each value into a String, so setText never treats an int as a
		// resource id.
		day.setText(bean.getRecordDay() + "");
		rate.setText(bean.getDetectionNum() + "");
		st.setText(bean.getNormalState() + "");

		list.clear();
		// The rows are copied into list before setData reverses bean.getFhrList() in place, so the
		// rows keep the received order while the chart uses the reversed one.
		list.addAll(bean.getFhrList());
		madpter.notifyDataSetChanged();
		setData(bean);
	}

	@Override
	public void onFail(String error) {
		ToastUtil.showToast(error);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getEvent1(TimeEvent event) {
		startTime = event.getStartTime();
		endTime = event.getEndTime();
		// This literal marks "all dates": the query then runs from a fixed start date up to today
		// as formatted by TimeUtils.LongToString4.
		if (startTime.equals("所有日期")) {
			date.setText("所有日期");
			date2.setText("所有日期");
			presenter.getData("2020-06-01", TimeUtils.LongToString4(System.currentTimeMillis()));
		} else {
			presenter.getData(startTime, endTime);
			// A one-day range shows a single date instead of "start-end".
			if (startTime.equals(endTime)) {
				date.setText(startTime.substring(5).replace("-", "."));
				date2.setText(startTime.substring(5).replace("-", "."));
			} else {
				date.setText(startTime.substring(5).replace("-", ".") + "-" + endTime.substring(5).replace("-", "."));
				date2.setText(startTime.substring(5).replace("-", ".") + "-" + endTime.substring(5).replace("-", "."));
			}
		}
	}


	@OnClick({R.id.date, R.id.gocount})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.date:
				ISkipActivityUtil.startIntent(FhrRecordActivity.this, CalenderActvity.class);
				break;
			case R.id.gocount:
				ISkipActivityUtil.startIntent(FhrRecordActivity.this, FhrCountActvity.class);
				break;
		}
	}


	/**
	 * Styles the chart once; later refreshes only swap data. Both y axes are hidden, but the left
	 * axis still fixes the plotted range to 80–200, so values outside it fall off the visible
	 * area.
	 */
	private void setChartAttr() {
		chart.setNoDataText("暂无记录");
		chart.setNoDataTextColor(0xFFDAF2F5);
		chart.setDrawGridBackground(false);

		chart.setHighlightPerDragEnabled(false);

		chart.setDragEnabled(true);
		chart.setTouchEnabled(true);
		chart.setScaleEnabled(false);

		chart.setDoubleTapToZoomEnabled(false);
		chart.setPinchZoom(true);

		chart.setBackgroundColor(Color.parseColor("#FF84C0C8"));

		// A null description removes the chart's description text.
		Description description = null;
		chart.setDescription(description);


		Legend l = chart.getLegend();
		l.setEnabled(false);
		chart.setExtraBottomOffset(20);
		chart.setExtraRightOffset(30);
		chart.setExtraLeftOffset(10);

		chart.getAxisLeft().setEnabled(false);
		chart.getAxisRight().setEnabled(false);

		XAxis xAxis = chart.getXAxis();
		xAxis.setTextSize(10f);
		xAxis.setAxisLineColor(Color.parseColor("#7CB7BF"));
		xAxis.setTextColor(Color.parseColor("#DAF2F5"));

		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(true);
		xAxis.setPosition(XAxis.XAxisPosition.TOP);
		xAxis.setAxisLineWidth(1f);

		// Granularity 1 keeps x labels on whole indices, which match the entry x values set in
		// setData.
		xAxis.setGranularity(1f);

		xAxis.setYOffset(12f);


		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setTextSize(13f);
		leftAxis.setTextColor(Color.parseColor("#FFD5D5D5"));
		leftAxis.setAxisLineColor(0xffffffff);

		leftAxis.setAxisMaximum(200f);
		leftAxis.setLabelCount(6, true);
		leftAxis.setDrawZeroLine(false);
		leftAxis.setAxisMinimum(80f);

		leftAxis.setDrawGridLines(false);
	}

	private void setData(FhrrecBean bean) {

		// zoom is relative to the current scale, and a zero factor is clamped back to the minimum
		// scale, so this resets the view before the new ratio is applied below.
		chart.zoom(0f, 0f, 0f, 0f);
		values1.clear();

		final List<FhrrecBean.FhrListBean> listBeans = bean.getFhrList();
		final int listSize = listBeans.size();
		// Past seven points the chart scrolls, so the left offset is dropped; with seven or fewer
		// a 60 px left margin is kept. Top and right offsets are dp converted to pixels.
		if (listSize > 7) {
			chart.setViewPortOffsets(0f, ScreenUtil.dp2px(this, 25), ScreenUtil.dp2px(this, 20), 0f);
		} else {
			chart.setViewPortOffsets(60f, ScreenUtil.dp2px(this, 25), ScreenUtil.dp2px(this, 20), 0f);

		}

		// Reverses the bean's own list in place; after this, entry x = i and the label formatter
		// both read the reversed order.
		Collections.reverse(listBeans);
		for (int i = 0; i < listSize; i++) {
			float t = listBeans.get(i).getValue();
			values1.add(new Entry(i, t));
		}

		chart.getXAxis().setValueFormatter(new ValueFormatter() {
			@Override
			public String getAxisLabel(float value, AxisBase axis) {
				if (listSize > 0) {
					// Wraps the axis value into the list's range and clamps negatives to 0; for
					// example 5 records and a label at 7 give index 2. The label is characters 5
					// to 9 of the record time.
					int index = (int) value % listSize;
					if (index < 0) {
						index = 0;
					}
					return listBeans.get(index).getRecordTime().substring(5, 10);
				}
				return "";
			}
		});

		// On later refreshes the existing data set is updated, so the styling in the else branch
		// is applied only on the first load.
		if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

			LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
			set1.setValues(values1);
			set1.notifyDataSetChanged();
			chart.getData().notifyDataChanged();
			chart.notifyDataSetChanged();

			// Fewer than seven records give a factor below 1, which is clamped to no zoom;
			// moveViewToX then scrolls to the last entry.
			ratio = listSize / 7f;
			chart.zoom(ratio, 0f, 0f, 0f);
			chart.moveViewToX(listSize - 1);
		} else {

			// Same zoom and scroll as the update branch, done before the data set is attached.
			ratio = listSize / 7f;
			chart.zoom(ratio, 0f, 0f, 0f);
			chart.moveViewToX(listSize - 1);

			LineDataSet set1 = new LineDataSet(values1, "");
			set1.setAxisDependency(YAxis.AxisDependency.LEFT);
			set1.setColor(Color.parseColor("#CFEFF9"));


			set1.setFillAlpha(200);
			set1.setFillColor(Color.parseColor("#FFCFEFF9"));
			set1.setDrawFilled(false);
			set1.setDrawHorizontalHighlightIndicator(false);

			set1.setHighLightColor(Color.parseColor("#40A3D9E1"));
			set1.setHighlightLineWidth(40);

			set1.setDrawValues(true);
			set1.setValueTextSize(9f);
			set1.setValueTextColor(Color.parseColor("#FFD5D5D5"));


			set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

			set1.setCircleRadius(4f);
			set1.setDrawCircleHole(true);
			set1.setCircleHoleRadius(2f);
			set1.setCircleColor(0xffffffff);

			set1.setLineWidth(1.5f);
			set1.setCircleHoleColor(Color.parseColor("#FF84C0C8"));
			// Point labels show whole numbers, truncated: 142.7 prints as "142".
			set1.setValueFormatter(new ValueFormatter() {
				@Override
				public String getFormattedValue(float value) {
					return "" + (int) value;
				}
			});


			LineData data = new LineData(set1);

			chart.setData(data);
		}

	}


	@Override
	protected void onDestroy() {
		// Leaves the bus so no TimeEvent reaches a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
