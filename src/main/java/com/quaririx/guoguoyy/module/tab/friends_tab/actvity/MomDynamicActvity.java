/*
 * Shows a paged feed of pregnancy entries grouped under headers. Pull-to-refresh and load-more
 * both call presenter.getList(page, size), and results arrive in showListSuccess or getLimitFail.
 * Each returned group is flattened into the shared entities list as one header entry (type 100,
 * title, time) followed by its items. MomAdpter renders that list directly, so each change to it
 * is followed by notifyDataSetChanged. Tapping an item opens a detail screen chosen by its type
 * and measureType.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BPresultActvity;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.module.check.fhr.FhrReultActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPresultActvity;
import com.quaririx.guoguoyy.module.check.weight.WGresultActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.adapter.MomAdpter;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.MomDynamicBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.MomMultiEntity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IMomDynamicView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter.MomDynamicPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportDtlActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MomDynamicActvity extends XBaseActivity<MomDynamicPresenter> implements IMomDynamicView, OnRefreshLoadMoreListener {


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MomAdpter momAdpter;
    /**
     * page is the offset sent to getList. Refresh resets it to 0, and each received item adds one,
     * so after a first load of 15 items the next request asks from 15. size stays 15.
     */
    private int page = 0, size = 15;
    /**
     * The same list instance is given to the adapter. It must be changed in place, never replaced.
     */
    private List<MomMultiEntity> entities = new ArrayList<>();

    @Override
    protected MomDynamicPresenter createPresenter() {
        return new MomDynamicPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_mom_dynamic;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("孕期动态");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        momAdpter = new MomAdpter(entities);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recy.setLayoutManager(mLinearLayoutManager);
        recy.setAdapter(momAdpter);
        // The no-data layout is registered but turned off until the first result arrives, so it
        // does not show while the first load runs.
        momAdpter.setEmptyView(R.layout.layout_no_data);
        momAdpter.setUseEmpty(false);
        momAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes entities directly. Header entries have type 100, which matches
                // no case, so tapping one does nothing.
                MomDynamicBean.MomDynamicListBean bean = entities.get(position).getBean();
                switch (bean.getType()) {
                    case 1:
                        // Type 1 entries are measurement records, and doIntent picks the result
                        // screen by measureType.
                        doIntent(bean.getMeasureType(), bean.getItemId());
                        break;
                    case 2:
                        if (bean.getMeasureType() == 1) {
                            Bundle bundle = new Bundle();
                            // The id is parsed to an int here. A non-numeric id throws
                            // NumberFormatException.
                            bundle.putInt("id", Integer.parseInt(bean.getItemId()));
                            bundle.putInt("from", 1);
                            bundle.putBoolean("shareState", false);
                            ISkipActivityUtil.startIntent(MomDynamicActvity.this, PregDtiActvity.class, bundle);
                        } else if (bean.getMeasureType() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", Integer.parseInt(bean.getItemId()));
                            bundle.putInt("from", 1);
                            bundle.putBoolean("shareState", false);
                            ISkipActivityUtil.startIntent(MomDynamicActvity.this, ReportDtlActvity.class, bundle);
                        }
                        break;

                }

            }
        });
    }

    /**
     * Passes the id as a string with sharing turned off. Codes 1 to 5 each open one result screen,
     * and any other value opens nothing.
     */
    private void doIntent(int recodeType, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("canShare", false);
        switch (recodeType) {
            case 1:
                ISkipActivityUtil.startIntent(MomDynamicActvity.this, FhrReultActvity.class, bundle);
                break;
            case 2:
                ISkipActivityUtil.startIntent(MomDynamicActvity.this, TPresultActvity.class, bundle);
                break;
            case 3:
                ISkipActivityUtil.startIntent(MomDynamicActvity.this, BPresultActvity.class, bundle);
                break;
            case 4:
                ISkipActivityUtil.startIntent(MomDynamicActvity.this, BSresultActvity.class, bundle);
                break;
            case 5:
                ISkipActivityUtil.startIntent(MomDynamicActvity.this, WGresultActvity.class, bundle);
                break;
        }
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, which clears the list and requests the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showListSuccess(ArrayList<MomDynamicBean> beans) {
        refreshLayout.finishRefresh(true);
        for (MomDynamicBean bean : beans) {
            MomDynamicBean.MomDynamicListBean section1 = new MomDynamicBean.MomDynamicListBean();
            // Type 100 marks a header entry. The adapter and the click handler tell headers from
            // items by this value.
            section1.setType(100);
            section1.setTitle(bean.getTitle());
            try {
                // The header takes the first ten characters of the first item's record time. If
                // the group is empty or the time is shorter than ten characters, the exception is
                // caught and the header has no time.
                section1.setRecordTime(bean.getMomDynamicList().get(0).getRecordTime().substring(0, 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
            MomMultiEntity entity = new MomMultiEntity();
            entity.setBean(section1);
            entities.add(entity);
            for (MomDynamicBean.MomDynamicListBean bean1 : bean.getMomDynamicList()
            ) {
                MomMultiEntity entity1 = new MomMultiEntity();
                entity1.setBean(bean1);
                entities.add(entity1);
                page += 1;

            }
        }
        // The third argument of finishLoadMore marks no more data. An empty response turns further
        // load-more off, and a non-empty one leaves it on.
        if (beans.size() == 0) {
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore(0, true, false);
        }
        momAdpter.notifyDataSetChanged();
        // The empty view is turned on only after a load has finished, so an empty result now shows
        // the no-data layout.
        momAdpter.setUseEmpty(true);
    }

    @Override
    public void getLimitFail(String code, String msg) {
        ToastUtil.showToast(msg);
        // Either request can fail, so both the refresh and the load-more indicators are stopped as
        // failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getList(page, size);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Old rows are cleared and drawn before the request goes out, and page goes back to 0 so
        // the first page is fetched again.
        entities.clear();
        momAdpter.notifyDataSetChanged();
        page = 0;
        presenter.getList(page, size);
    }
}
