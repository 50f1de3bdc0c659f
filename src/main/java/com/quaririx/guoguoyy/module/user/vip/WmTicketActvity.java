/*
 * Coupon screen that shows one of three panels on start: rel1 for VIP users, rel2 for non-VIP
 * users with an empty stored "curr_fa_name", and rel3 for everyone else. In the first two cases it
 * asks WmTicketPresenter for tickets, and showOK puts a TicketAdpter on the matching list. Taps on
 * ok, wm1 or wm2 call getWeiMai and record a title. showWeiMaiSuccess then opens AgentActvity with
 * the returned URL and that title. ok2 leads to VipBeforeActvity instead.
 */
package com.quaririx.guoguoyy.module.user.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.user.vip.adpter.TicketAdpter;
import com.quaririx.guoguoyy.module.user.vip.bean.TicketBean;
import com.quaririx.guoguoyy.module.user.vip.presenter.WmTicketPresenter;
import com.quaririx.guoguoyy.module.user.vip.view.IGetTicketListView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

public class WmTicketActvity extends XBaseActivity<WmTicketPresenter> implements IGetTicketListView {
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.ok)
    MaterialButton ok;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.rel2)
    RelativeLayout rel2;

    @BindView(R.id.rel3)
    ConstraintLayout rel3;

    private TicketAdpter ticketAdpter;
    /**
     * Written right after each getWeiMai call and read when the URL comes back in
     * showWeiMaiSuccess.
     */
    private String wmTitle;

    @Override
    protected WmTicketPresenter createPresenter() {
        return new WmTicketPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_wm_ticket;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setHeadColor(R.color.trans);
        setTitle("免费诊疗");
        // The order of the checks matters: VIP is tested first, so a VIP user who also has a
        // stored curr_fa_name still gets rel1.
        if (MyUtils.isVip()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recy1.setLayoutManager(linearLayoutManager);

            rel1.setVisibility(View.VISIBLE);//可领取券界面
            rel3.setVisibility(View.GONE);
            rel2.setVisibility(View.GONE);
            presenter.getTicket();
        } else if (ISpUtil.getString("curr_fa_name").isEmpty()) {
            rel2.setVisibility(View.VISIBLE);
            rel1.setVisibility(View.GONE);
            rel3.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recy2.setLayoutManager(linearLayoutManager);
            // Each branch sets a layout manager only on the list it shows, which is the same list
            // showOK later fills.
            presenter.getTicket();
        } else {
            // No ticket request is made here, so showOK is not reached for users on this panel.
            rel3.setVisibility(View.VISIBLE);//提示界面
            rel1.setVisibility(View.GONE);
            rel2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 展示优惠券列表
     */
    @Override
    public void showOK(ArrayList<TicketBean> bean) {
        // The same checks as initView choose the list again. If VIP status or curr_fa_name changes
        // in between, the data may go to the other list or to neither.
        if (MyUtils.isVip()) {
            ticketAdpter = new TicketAdpter(R.layout.item_wm_ticket, bean);
            recy1.setAdapter(ticketAdpter);
        } else if (ISpUtil.getString("curr_fa_name").isEmpty()) {
            ticketAdpter = new TicketAdpter(R.layout.item_wm_ticket, bean);
            recy2.setAdapter(ticketAdpter);
        }
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.showToast(msg);
    }


    @OnClick({R.id.ok, R.id.wm1, R.id.wm2, R.id.ok2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // wm1 falls through to ok, so both request type 1 with the same title.
            case R.id.wm1:
            case R.id.ok:
                presenter.getWeiMai(1);
                wmTitle = "急速问诊";
                break;
            case R.id.wm2:
                presenter.getWeiMai(2);
                wmTitle = "图文咨询";
                break;
            case R.id.ok2:
                // Finishing means back from VipBeforeActvity does not return to this screen.
                ISkipActivityUtil.startIntent(this, VipBeforeActvity.class);
                finish();
                break;
        }
    }

    @Override
    public void showWeiMaiSuccess(String url) {
        Bundle bundle = new Bundle();
        // The URL and title travel to AgentActvity under the keys "url" and "title".
        bundle.putString("url", url);
        bundle.putString("title", wmTitle);
        ISkipActivityUtil.startIntent(this, AgentActvity.class, bundle);
        finish();
    }

    @Override
    public void showWeiMaiFailed(String code, String errorMessage) {
        // The error code is ignored; only the message is shown.
        ToastUtil.showToast(errorMessage);
    }
}
