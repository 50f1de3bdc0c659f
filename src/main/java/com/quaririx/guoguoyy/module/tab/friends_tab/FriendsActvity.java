/*
 * Shows the current family's activity feed as one flat list in which each group from the server
 * becomes a synthetic header row (type 100, title in callName) followed by that group's entries.
 * Pull-to-refresh and load-more both go through FdListPresenter, which reports back through the
 * show* callbacks. selectPos links a tapped like or delete to its later callback. page counts
 * loaded entries and is passed back on load-more. isClear records whether any list load has
 * succeeded and is returned to the caller as an "isClear" extra when the screen is left.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.ChangeFamilyEvents;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.bloodPressure.BPresultActvity;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.module.check.fhr.FhrReultActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPresultActvity;
import com.quaririx.guoguoyy.module.check.weight.WGresultActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.adpter.FriendsAdpter;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.FdListBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.FriendsMultiEntity;
import com.quaririx.guoguoyy.module.tab.friends_tab.presneter.FdListPresenter;
import com.quaririx.guoguoyy.module.tab.friends_tab.view.IFdListView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.canEat.DoDetailActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportDtlActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendsActvity extends XBaseActivity<FdListPresenter> implements IFdListView, OnRefreshLoadMoreListener {

    @Override
    protected FdListPresenter createPresenter() {
        return new FdListPresenter(this);
    }

    private FriendsAdpter friendsAdpter;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Index into entities of the row whose like or delete was last tapped; showZanSuccess and
     * showDelSuccess read it, so only the latest tap is tracked.
     */
    private int selectPos;
    /**
     * Backing list shared with friendsAdpter; header rows and entry rows are interleaved, so
     * adapter positions index it directly.
     */
    private List<FriendsMultiEntity> entities = new ArrayList<>();
    @BindView(R.id.fa_name)
    TextView faNmae;
    @BindView(R.id.noFamLay)
    LinearLayout noFamLay;
    @BindView(R.id.gp1)
    androidx.constraintlayout.widget.Group gp1;

    /**
     * page is not a page number: it grows by one per entry row received and drops by one per
     * delete, e.g. two groups of 3 and 4 entries leave it at 7.
     */
    private int page = 0, size = 15;
    /**
     * Becomes true after the first successful list load and is sent back in both exit results.
     */
    private boolean isClear = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(ChangeFamilyEvents event) {
        // A family change updates the name and layout, and reloads the list through the normal
        // pull-to-refresh path.
        faNmae.setText(ISpUtil.getString("curr_fa_name") + "的家庭");
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_friends;
    }

    @Override
    protected void initView() {
        setBarIsLight(true);
        setTitle("家庭动态");
        // Title-bar back returns result code 88 with isClear, unlike the hardware-key path in
        // onKeyDown which uses code 1.
        setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isClear", isClear);
                setResult(88, intent);
                finish();
            }
        });
        // Registered here so getEvent1 receives family changes; balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        faNmae.setText(ISpUtil.getString("curr_fa_name") + "的家庭");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        friendsAdpter = new FriendsAdpter(entities);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
        recy.setAdapter(friendsAdpter);
        // The empty layout stays off until showListSuccess turns it on, so "no data" is not shown
        // before the first response arrives.
        friendsAdpter.setEmptyView(R.layout.layout_no_data);
        friendsAdpter.setUseEmpty(false);
        // Only these three child ids trigger onItemChildClick below.
        friendsAdpter.addChildClickViewIds(R.id.del);
        friendsAdpter.addChildClickViewIds(R.id.zan_img);
        friendsAdpter.addChildClickViewIds(R.id.v1);
        friendsAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

            }
        });
        friendsAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Header rows are entries too, so i maps straight into entities without any
                // offset.
                FdListBean.FamilyDynamicVoListBean bean = entities.get(i).getBean();
                switch (view.getId()) {
                    case R.id.del:
                        // Delete only proceeds when the stored user id equals the entry's author;
                        // a tap on anyone else's entry does nothing.
                        if (ISpUtil.getInt("user_id") == bean.getUserId()) {
                            // Saved before the dialog opens, because showDelSuccess needs the row
                            // after the server replies.
                            selectPos = i;
                            showDelDialog(bean.getObjectId());
                        }
                        break;
                    case R.id.zan_img:
                        selectPos = i;
                        // The server call toggles the like; showZanSuccess then decides locally
                        // whether it was added or removed.
                        presenter.zanF(bean.getObjectId(), bean.getFamilyNo());
                        break;
                    case R.id.v1:
                        // Entry type picks the detail screen: 1 is a measurement routed by
                        // measureType, 2 a report, 3 a web page, 5 a wiki item, and 7 a check-up;
                        // types 4, 6 and any other value open nothing.
                        switch (bean.getType()) {
                            case 1:
                                doIntent(bean.getMeasureType(), bean.getItemId());
                                break;
                            case 2:
                                Bundle bundle = new Bundle();
                                // itemId must be numeric text here, or Integer.parseInt throws
                                // NumberFormatException.
                                bundle.putInt("id", Integer.parseInt(bean.getItemId()));
                                bundle.putInt("from", 1);
                                bundle.putBoolean("shareState", false);
                                ISkipActivityUtil.startIntent(FriendsActvity.this, ReportDtlActvity.class, bundle);
                                break;
                            case 3:
                                Bundle bundle4 = new Bundle();
                                // The page URL is the configured base URL plus a fixed path with
                                // the entry's itemId as the id query value.
                                bundle4.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?id=" + bean.getItemId());
                                bundle4.putString("title", bean.getContent());
                                bundle4.putString("picUrl", bean.getDynamicPic());
                                ISkipActivityUtil.startIntent(FriendsActvity.this, AgentActvity.class, bundle4);
                                break;
                            case 4:
                                break;
                            case 5:
                                Bundle bundle5 = new Bundle();
                                bundle5.putString("id", bean.getItemId() + "");
                                // Requires a non-empty wiki list; only the first element's main
                                // type is passed on.
                                bundle5.putInt("maintype", bean.getWikiBaseList().get(0).getMainType());
                                bundle5.putString("title", bean.getContent());
                                bundle5.putBoolean("shareState", false);
                                ISkipActivityUtil.startIntent(FriendsActvity.this, DoDetailActivity.class, bundle5);
                                break;
                            case 6:
                                break;
                            case 7:
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("id", Integer.parseInt(bean.getItemId()));
                                bundle1.putBoolean("shareState", false);
                                ISkipActivityUtil.startIntent(FriendsActvity.this, PregDtiActvity.class, bundle1);
                                break;
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // An empty stored family name means the user has no family, so the placeholder is shown
        // and no request is made; otherwise autoRefresh fires onRefresh, which loads the list.
        if (ISpUtil.getString("curr_fa_name").isEmpty()) {
            gp1.setVisibility(View.GONE);
            noFamLay.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.autoRefresh();
            gp1.setVisibility(View.VISIBLE);
            noFamLay.setVisibility(View.GONE);
        }
    }

    /**
     * Maps measurement type 1 to 5 to its result screen, passing the id as a string with sharing
     * off; any other type opens nothing.
     */
    private void doIntent(int type, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("canShare", false);
        switch (type) {
            case 1:
                ISkipActivityUtil.startIntent(FriendsActvity.this, FhrReultActvity.class, bundle);
                break;
            case 2:
                ISkipActivityUtil.startIntent(FriendsActvity.this, TPresultActvity.class, bundle);
                break;
            case 3:
                ISkipActivityUtil.startIntent(FriendsActvity.this, BPresultActvity.class, bundle);
                break;
            case 4:
                ISkipActivityUtil.startIntent(FriendsActvity.this, BSresultActvity.class, bundle);
                break;
            case 5:
                ISkipActivityUtil.startIntent(FriendsActvity.this, WGresultActvity.class, bundle);
                break;
        }
    }

    @Override
    public void showListSuccess(ArrayList<FdListBean> beans) {
        isClear = true;
        // Must be checked before finishRefresh changes the state: a refresh replaces the rows and
        // restarts page, while a load-more response is appended.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            entities.clear();
            page = 0;
        }
        refreshLayout.finishRefresh(true);

        for (FdListBean bean : beans) {
            //添加分组标题
            FdListBean.FamilyDynamicVoListBean bean1 = new FdListBean.FamilyDynamicVoListBean();
            bean1.setType(100);
            bean1.setCallName(bean.getTitle());
            FriendsMultiEntity friendsMultiEntity = new FriendsMultiEntity();
            friendsMultiEntity.setBean(bean1);
            entities.add(friendsMultiEntity);
            //添加每组内容
            for (FdListBean.FamilyDynamicVoListBean bean2 : bean.getFamilyDynamicVoList()) {
                FriendsMultiEntity friendsMultiEntity1 = new FriendsMultiEntity();
                friendsMultiEntity1.setBean(bean2);
                entities.add(friendsMultiEntity1);
                // Counts entry rows only, not headers.
                page++;
            }
        }
        // An empty batch marks no more data, which stops further load-more; a non-empty one leaves
        // load-more enabled.
        if (beans.size() == 0) {
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore(0, true, false);
        }
        friendsAdpter.notifyDataSetChanged();
        // From now on an empty list shows the no-data layout.
        friendsAdpter.setUseEmpty(true);
    }

    @Override
    public void showListFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
        // Ends whichever of refresh or load-more is running, keeping the existing rows and page.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showZanSuccess(String bean) {
        boolean isHasZan = false;
        int zanPos = -1;
        // Toggles the like locally instead of reloading. The current user counts as having liked
        // if any like's call name equals the stored "user_call_name"; the last matching index is
        // kept. Example: likeNum 3 with likes [A, B, me] becomes 2 with [A, B]; otherwise a new
        // like is appended and the count goes up by one.
        FdListBean.FamilyDynamicVoListBean bean1 = entities.get(selectPos).getBean();
        for (int i = 0; i < bean1.getDynamicLikes().size(); i++) {
            if (bean1.getDynamicLikes().get(i).getCallName().equals(ISpUtil.getString("user_call_name"))) {
                isHasZan = true;
                zanPos = i;
            }
        }
        if (isHasZan) {
            bean1.setLikeNum(bean1.getLikeNum() - 1);
            bean1.getDynamicLikes().remove(zanPos);
            friendsAdpter.notifyItemChanged(selectPos);
        } else {
            FdListBean.FamilyDynamicVoListBean.DynamicLikesBean likesBean = new FdListBean.FamilyDynamicVoListBean.DynamicLikesBean();
            likesBean.setCallName(ISpUtil.getString("user_call_name"));
            bean1.setLikeNum(bean1.getLikeNum() + 1);
            // Builds a new list holding the existing likes plus the new one, and sets it on the
            // bean.
            List<FdListBean.FamilyDynamicVoListBean.DynamicLikesBean> temps = new ArrayList<>();
            for (FdListBean.FamilyDynamicVoListBean.DynamicLikesBean likesBean1 : bean1.getDynamicLikes()) {
                temps.add(likesBean1);
            }
            temps.add(likesBean);
            bean1.setDynamicLikes(temps);
            friendsAdpter.notifyItemChanged(selectPos);
        }
    }

    @Override
    public void showZanFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * Removes the deleted entry and also its header when that entry was the group's only row,
     * meaning the row before is a header and the row after is either a header or absent. Example:
     * [H1, a, H2, b] with selectPos 3 removes index 3, then index 2, leaving [H1, a]. The higher
     * index is removed first so the lower one still points at the header. selectPos - 1 is at
     * least 0 because an entry row always follows a header.
     */
    @Override
    public void showDelSuccess(Object bean) {
        try {
            if (selectPos == entities.size() - 1) {
                if (entities.get(selectPos - 1).getBean().getType() == 100) {
                    entities.remove(selectPos);
                    entities.remove(selectPos - 1);
                    friendsAdpter.notifyDataSetChanged();
                } else {
                    friendsAdpter.removeAt(selectPos);
                }
            } else {
                if (entities.get(selectPos - 1).getBean().getType() == 100
                        && entities.get(selectPos + 1).getBean().getType() == 100) {
                    entities.remove(selectPos);
                    entities.remove(selectPos - 1);
                    friendsAdpter.notifyDataSetChanged();
                } else {
                    friendsAdpter.removeAt(selectPos);
                }
            }
            // Keeps the load-more value in step with one fewer entry; it is skipped if any step
            // above throws, because the catch only prints the stack trace.
            page--;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showDelFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues from the running entry count in page.
        presenter.getList(page, size);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh requests from the first item; showListSuccess then clears the old rows and
        // resets page, so a failed refresh leaves both as they were.
        presenter.getList(0, size);
    }

    /**
     * Only the confirm button sends the delete; cancel just closes the dialog.
     */
    private void showDelDialog(String id) {
        new AlertDialog.Builder(FriendsActvity.this)
                .setTitle("提示")
                .setMessage("确定删除该条动态！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.delF(id);
            }
        }).create().show();
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown so no event reaches the screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key press, not only back: it sets result code 1 with isClear, then lets
        // default handling proceed, which finishes the screen on back.
        Intent intent = new Intent();
        intent.putExtra("isClear", isClear);
        setResult(1, intent);
        return super.onKeyDown(keyCode, event);
    }
}
