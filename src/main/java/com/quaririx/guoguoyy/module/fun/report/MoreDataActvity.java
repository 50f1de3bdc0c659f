/*
 * Shows measurement records grouped by date as a tree of nodes, filtered by a date range and a
 * list of item type numbers. The presenter's getData takes start, end and the item list, and null
 * start and end mean no date filter. A new range arrives as a TimeEvent from CalenderActvity, and
 * a new item list comes from SelectProjectDialog. Each change reloads the data and keeps the other
 * filter from the fields. Results arrive in getDataSuccess, which turns each MoreBean into a
 * FirstNode with SecondNode children plus one SecondBSNode holding every type-4 record.
 */
package com.quaririx.guoguoyy.module.fun.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.TimeEvent;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.module.fun.report.adpter.MoreAdpter;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.FirstNode;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.SecondBSNode;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.SecondNode;
import com.quaririx.guoguoyy.module.fun.report.bean.MoreBean;
import com.quaririx.guoguoyy.module.fun.report.dialog.SelectProjectDialog;
import com.quaririx.guoguoyy.module.fun.report.presenrt.MoreDataPresenter;
import com.quaririx.guoguoyy.module.fun.report.view.IMoreDtaView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreDataActvity extends XBaseActivity<MoreDataPresenter> implements IMoreDtaView {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.select1)
    TextView select1;
    @BindView(R.id.select2)
    TextView select2;
    @BindView(R.id.vv)
    View vv;
    /**
     * Current date filter, where null for both means all dates. It is kept so that a change of
     * items reloads with the same range.
     */
    private String startTime, endTime;
    private String id = "";
    private MoreAdpter adapter = new MoreAdpter();
    /**
     * Item type numbers passed to getData. initData fills it from arr, and the dialog's ok button
     * replaces it with the selection.
     */
    private List<Integer> items = new ArrayList<>();
    private SelectProjectDialog selectProjectDialog;
    /**
     * Item types requested on the first load.
     */
    private int arr[] = {1, 2, 3, 4, 5, 8};

    @Override
    protected MoreDataPresenter createPresenter() {
        return new MoreDataPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_more_data;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so TimeEvents posted by the calendar
        // screen reach getEvent1 while this screen exists.
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("更多数据");
        setProDigCanCancel(false);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        // The empty view is set but switched off until the first result arrives, so it does not
        // appear while the first load is still pending.
        adapter.setEmptyView(R.layout.layout_no_data);
        adapter.setUseEmpty(false);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < arr.length; i++) {
            items.add(arr[i]);
        }
        presenter.getData(null, null, items);
    }

    /**
     * Runs on the main thread. The fixed text 所有日期 that CalenderActvity posts for all dates clears
     * the filter to null, and any other range is passed to getData unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(TimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        if (startTime.equals("所有日期")) {
            select1.setText("至今");
            presenter.getData(null, null, items);
            // Reset after the call so that later reloads from the items dialog also query all
            // dates.
            startTime = null;
            endTime = null;
        } else {
            presenter.getData(startTime, endTime, items);
            // A single-day pick arrives with equal start and end, so only one date is shown.
            if (startTime.equals(endTime)) {
                // substring(5) drops a four-digit year and its dash, so y-03-05 shows as 03.05.
                select1.setText(startTime.substring(5).replace("-", "."));
            } else {
                select1.setText(startTime.substring(5).replace("-", ".") + "-" + endTime.substring(5).replace("-", "."));
            }
        }
        select1.setTextColor(getResources().getColor(R.color.text_black));
    }

    @Override
    public void getDataSuccess(ArrayList<MoreBean> bean) {
        // setList replaces the whole list with the newly built tree.
        adapter.setList(getEntity(bean));
        try {
            // Returns to the top so the results of a new filter start at the first group.
            recy.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switched on only now, so the empty view appears only after a load has returned nothing.
        adapter.setUseEmpty(true);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * Each MoreBean becomes one FirstNode carrying its pregnancy date and date. Each record that
     * is not type 4 becomes its own SecondNode. Type-4 records are copied field by field into
     * BSbean objects and gathered into one SecondBSNode, which is added after the other children.
     * That node is added even when no type-4 record exists, so every group has at least one child.
     */
    private List<BaseNode> getEntity(ArrayList<MoreBean> beans) {
        List<BaseNode> list = new ArrayList<>();
        for (MoreBean moreBean : beans) {
            List<BaseNode> secondNodeList = new ArrayList<>();
            SecondNode seNode;
            List<SecondBSNode.BSbean> bSbeans = new ArrayList<>();
            for (MoreBean.MeasureDataVoBean measureDataVoBean : moreBean.getMeasureDataVo()) {
                if (measureDataVoBean.getType() == 4) {
                    SecondBSNode.BSbean bSbean = new SecondBSNode.BSbean();
                    bSbean.setBsType(measureDataVoBean.getBsType());
                    bSbean.setRecordTime(measureDataVoBean.getRecordTime());
                    bSbean.setQuality(measureDataVoBean.getQuality());
                    bSbean.setTime(measureDataVoBean.getTime());
                    bSbean.setType(measureDataVoBean.getType());
                    bSbean.setTimeType(measureDataVoBean.getTimeType());
                    bSbean.setValue(measureDataVoBean.getValue());
                    bSbeans.add(bSbean);
                } else {
                    seNode = new SecondNode(measureDataVoBean.getDsp(), measureDataVoBean.getRecordTime(), measureDataVoBean.getTimeType(),
                            measureDataVoBean.getTime(), measureDataVoBean.getBsType(), measureDataVoBean.getType(), measureDataVoBean.getSp()
                            , measureDataVoBean.getValue(), measureDataVoBean.getQuality());
                    secondNodeList.add(seNode);
                }
            }
            SecondBSNode secondBSNode = new SecondBSNode(bSbeans);
            secondNodeList.add(secondBSNode);
            FirstNode entity = new FirstNode(secondNodeList, moreBean.getPregnancyDate(), moreBean.getDate());
            list.add(entity);
        }
        // vv is hidden when there are no groups and shown otherwise.
        if (list.size() == 0) {
            vv.setVisibility(View.GONE);
        } else {
            vv.setVisibility(View.VISIBLE);
        }
        return list;
    }

    @OnClick({R.id.select1, R.id.select2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select1:
                ISkipActivityUtil.startIntent(this, CalenderActvity.class);
                break;
            case R.id.select2:
                ShowDialog();
                break;
        }
    }

    /**
     * Builds a new dialog on each click, and all three buttons share one listener. Ok applies the
     * selection only when refresh() returns true and the selection text is not empty: items is
     * replaced, the label is updated and the data reloads with the current date range. The dialog
     * closes on ok in every case.
     */
    private void ShowDialog() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ok:
                        if (selectProjectDialog.refresh()) {
                            if (selectProjectDialog.getSelectStr().length() > 0) {
                                items.clear();
                                items.addAll(selectProjectDialog.getSelectList());
                                select2.setTextColor(getResources().getColor(R.color.text_black));
                                select2.setText(selectProjectDialog.getSelectStr());
                                presenter.getData(startTime, endTime, items);
                            }
                        }
                        selectProjectDialog.cancel();
                        break;
                    case R.id.reset:
                        // Reset clears the choices but leaves the dialog open.
                        selectProjectDialog.reSet();
                        break;
                    case R.id.close:
                        selectProjectDialog.cancel();
                        break;
                }
            }
        };
        selectProjectDialog = new SelectProjectDialog(this);
        selectProjectDialog.setOnClickListener(R.id.close, click)
                .setOnClickListener(R.id.reset, click)
                .setOnClickListener(R.id.ok, click).show();
    }

    /**
     * Unregisters before super.onDestroy, matching the registration in initView.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
