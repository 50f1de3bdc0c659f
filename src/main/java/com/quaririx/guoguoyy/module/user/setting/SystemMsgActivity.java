/*
 * Shows system messages in a pull-to-refresh list. initView builds the list and an adapter that
 * share one ArrayList, and initData calls autoRefresh, which leads to onRefresh and a MsgPresenter
 * request. The presenter answers through showSystemSuccess or showSystemFailed, and each one ends
 * the refresh animation with the matching result.
 */
package com.quaririx.guoguoyy.module.user.setting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.user.setting.adapter.SystemAdapter;
import com.quaririx.guoguoyy.module.user.setting.bean.SystemBean;
import com.quaririx.guoguoyy.module.user.setting.iview.ISystemView;
import com.quaririx.guoguoyy.module.user.setting.presenter.MsgPresenter;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * describe:系统消息
 **/
public class SystemMsgActivity extends XBaseActivity<MsgPresenter> implements ISystemView, OnRefreshListener {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArrayList<SystemBean> list;
    private SystemAdapter adapter;

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_system_news;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("系统消息");
        setHeadColor(R.color.main_background);
        refreshLayout.setOnRefreshListener(this);
        // The adapter holds this same list object, so the later clear and addAll followed by
        // notifyDataSetChanged are what update the screen.
        list = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemAdapter(R.layout.item_msg_center, list);
        recycle.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // autoRefresh starts the refresh animation and calls onRefresh, so the first load goes
        // through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showSystemSuccess(ArrayList<SystemBean> systemBean) {
        // Replaces the whole list rather than appending to it, because every refresh sends the
        // same request.
        list.clear();
        list.addAll(systemBean);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
        // The empty view is set only when the loaded list is empty.
        if (list.size() == 0) {
            adapter.setEmptyView(R.layout.msg_emptyview);
        }

    }

    @Override
    public void showSystemFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        refreshLayout.finishRefresh(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends the fixed values 1 and 40 on every refresh; there is no load-more listener, so
        // each pull repeats the same request.
        presenter.loadMesList(1, 40);
    }
}
