/*
 * Shows a family's activity feed as a refreshable, load-more list in which each group from the
 * server becomes a header row (type 100) followed by its items. Loading starts with autoRefresh,
 * whose onRefresh asks the presenter for items from offset 0; showListSuccess then rebuilds or
 * extends the shared entities list the adapter was built on and advances page by the number of
 * items added. Row taps record selectPos before asking the presenter to like or delete, and the
 * matching success callbacks edit entities at that position in place. A ChangeFamilyEvents posted
 * on the EventBus triggers a full reload while the fragment is registered, between initView and
 * onDestroy.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseFragment;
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

public class FriendsFragment extends XBaseFragment<FdListPresenter> implements IFdListView, OnRefreshLoadMoreListener {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Switching family reloads from the first page; autoRefresh goes through onRefresh, which
     * requests from the first item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(ChangeFamilyEvents events) {
        refreshLayout.autoRefresh();
    }

    private FriendsAdpter friendsAdpter;
    /**
     * The adapter is constructed on this same list object, so changes made here appear once the
     * adapter is notified.
     */
    private List<FriendsMultiEntity> entities = new ArrayList<>();
    /**
     * Index of the row last tapped for delete or like; the presenter callbacks read it when the
     * reply arrives, as they receive no position of their own.
     */
    private int selectPos;
    /**
     * Item offset passed as the first argument to getList, counting loaded items but not header
     * rows; e.g. groups of 3 and 4 items give 9 rows but page 7.
     */
    private int page = 0;
    private int size = 15;


    @Override
    protected FdListPresenter createPresenter() {
        return new FdListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so getEvent1 receives family changes only
        // between these two calls.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        friendsAdpter = new FriendsAdpter(entities);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setAdapter(friendsAdpter);
        friendsAdpter.setEmptyView(R.layout.layout_no_data);
        // The empty view stays off until the first list reply arrives, so the no-data layout does
        // not appear during the initial load.
        friendsAdpter.setUseEmpty(false);

        // Only these three child ids are delivered to the child-click listener below.
        friendsAdpter.addChildClickViewIds(R.id.del, R.id.zan_img, R.id.v1);

        friendsAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adpter, View view, int position) {
                FdListBean.FamilyDynamicVoListBean bean = entities.get(position).getBean();
                switch (view.getId()) {
                    case R.id.del:
                        // selectPos is recorded before the request because showDelSuccess and
                        // showZanSuccess locate the row only through it.
                        selectPos = position;
                        showDelDialog(bean.getObjectId());
                        break;
                    case R.id.zan_img:
                        selectPos = position;
                        presenter.zanF(bean.getObjectId(),bean.getFamilyNo());

                        break;

                    case R.id.v1:

                        // type selects the detail screen: 1 goes to measurement results through
                        // doIntent, 2 to report detail, 3 to a web page, 5 to a detail page; 4 and
                        // any other value do nothing.
                        switch (bean.getType()) {
                            case 1:
                                doIntent(bean.getMeasureType(),bean.getItemId());
                                break;

                            case 2:
                                Bundle bundle = new Bundle();
                                // itemId must be numeric text here, since Integer.parseInt throws
                                // NumberFormatException otherwise.
                                bundle.putInt("id", Integer.parseInt(bean.getItemId()));
                                bundle.putInt("from", 1);

                                ISkipActivityUtil.startIntent(getActivity(), ReportDtlActvity.class, bundle);

                                break;

                            case 3:
                                Bundle bundle2 = new Bundle();
                                // The page address is the API base URL plus a fixed path with
                                // itemId as the id query value; title and picUrl travel alongside
                                // for the web screen.
                                bundle2.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?id=" + bean.getItemId());
                                bundle2.putString("title", bean.getContent());
                                bundle2.putString("picUrl", bean.getDynamicPic());
                                ISkipActivityUtil.startIntent(getActivity(), AgentActvity.class, bundle2);
                                break;

                            case 4:
                                break;

                            case 5:
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("id", bean.getItemId() + "");
                                // Requires at least one entry in getWikiBaseList, as get(0) throws
                                // on an empty list; only the first entry's main type is passed.
                                bundle3.putInt("maintype", bean.getWikiBaseList().get(0).getMainType());
                                bundle3.putString("title", bean.getContent());
                                ISkipActivityUtil.startIntent(getActivity(), DoDetailActivity.class, bundle3);
                                break;


                        }
                        break;


                }
            }
        });
        friendsAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    /**
     * Opens one of five result screens for measureType 1 to 5, passing the record id under "id";
     * any other measureType starts nothing.
     */
    private void doIntent(int measureType, String id) {
        Bundle b=new Bundle();
        b.putString("id",id);
        switch (measureType){

            case 1:
                ISkipActivityUtil.startIntent(getActivity(), FhrReultActvity.class,b);
                break;
            case 2:
                ISkipActivityUtil.startIntent(getActivity(), TPresultActvity.class,b);
                break;
            case 3:
                ISkipActivityUtil.startIntent(getActivity(), BPresultActvity.class,b);
                break;
            case 4:
                ISkipActivityUtil.startIntent(getActivity(), BSresultActvity.class,b);
                break;
            case 5:
                ISkipActivityUtil.startIntent(getActivity(), WGresultActvity.class,b);
                break;
        }
    }

    @Override
    protected void loadData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void showListSuccess(ArrayList<FdListBean> beans) {
        // The state is still Refreshing only when this reply answers onRefresh, so the list is
        // replaced and the offset restarted; a load-more reply is appended to what is already
        // there.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            entities.clear();
            page = 0;
        }
        refreshLayout.finishRefresh(true);
        for (FdListBean bean1 : beans) {

            // Each group becomes a synthetic header row of type 100 carrying the group title in
            // callName; showDelSuccess relies on this type to recognise headers.
            FdListBean.FamilyDynamicVoListBean title = new FdListBean.FamilyDynamicVoListBean();
            title.setType(100);
            title.setCallName(bean1.getTitle());
            FriendsMultiEntity friendsMultiEntity0 = new FriendsMultiEntity();
            friendsMultiEntity0.setBean(title);
            entities.add(friendsMultiEntity0);


            for (FdListBean.FamilyDynamicVoListBean bean2 : bean1.getFamilyDynamicVoList()) {
                FriendsMultiEntity friendsMultiEntity = new FriendsMultiEntity();
                friendsMultiEntity.setBean(bean2);
                entities.add(friendsMultiEntity);
                // Only real items advance page; header rows are not counted, so the next offset
                // matches the number of items received so far.
                page++;
            }
        }
        // An empty reply sets noMoreData, so SmartRefreshLayout stops offering load-more; a
        // non-empty one leaves it enabled.
        if (beans.size() == 0) {
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore(0, true, false);
        }

        friendsAdpter.notifyDataSetChanged();
        // From here on an empty entities list shows the no-data layout.
        friendsAdpter.setUseEmpty(true);

    }

    @Override
    public void showListFailed(String code, String errorMessage) {
        // Both finish calls are made because the failed request may have come from either a
        // refresh or a load-more.
        ToastUtil.showToast(errorMessage);
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showZanSuccess(String bean) {
        // Toggles the like locally instead of reloading; the current user is matched by the call
        // name stored under user_call_name.
        FdListBean.FamilyDynamicVoListBean bean1 = entities.get(selectPos).getBean();

        boolean isHasZan=false;
        int callNameIndex=-1;
        // Scans every like without breaking, so if the name appears more than once the last match
        // is the one removed.
        for (int i = 0; i <bean1.getDynamicLikes().size() ; i++) {
            if(bean1.getDynamicLikes().get(i).getCallName().equals(ISpUtil.getString("user_call_name"))){
                isHasZan=true;
                callNameIndex=i;

            }
        }
        if(isHasZan){
            // Already liked: the count drops by one and that entry is removed, e.g. 3 likes
            // including the user's name become 2.
            bean1.setLikeNum(bean1.getLikeNum() - 1);
            bean1.getDynamicLikes().remove(callNameIndex);
            friendsAdpter.notifyItemChanged(selectPos);
        }else{
            FdListBean.FamilyDynamicVoListBean.DynamicLikesBean bean2 = new FdListBean.FamilyDynamicVoListBean.DynamicLikesBean();
            bean2.setCallName(ISpUtil.getString("user_call_name"));
            bean1.setLikeNum(bean1.getLikeNum() + 1);
            // A new list is built from the old entries plus the user's entry and set back on the
            // bean, rather than appending to the existing list.
            List<FdListBean.FamilyDynamicVoListBean.DynamicLikesBean> dynamicLikes = new ArrayList<>();

            for (FdListBean.FamilyDynamicVoListBean.DynamicLikesBean b:bean1.getDynamicLikes() ) {
                dynamicLikes.add(b);
            }
            dynamicLikes.add(bean2);

            bean1.setDynamicLikes(dynamicLikes);

            friendsAdpter.notifyItemChanged(selectPos);
        }

    }

    @Override
    public void showZanFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showDelSuccess(Object bean) {
        // Removes the tapped item and, if that would leave its header with no items, the header
        // too; selectPos is at least 1 because every item follows its group's header, and the
        // higher index is removed first so selectPos - 1 still points at the header.
        if (selectPos == entities.size() - 1) {
            // Last row: the header goes when it sits directly above, e.g. [H, A, H, B] deleting
            // index 3 leaves [H, A].
            if (entities.get(selectPos - 1).getBean().getType() == 100) {
                entities.remove(selectPos);
                entities.remove(selectPos - 1);
                friendsAdpter.notifyDataSetChanged();

            } else {
                // The header still has other items, so removeAt drops only this row and notifies
                // the adapter of that single removal.
                friendsAdpter.removeAt(selectPos);
            }
        } else {
            // Middle row: the header goes only when the next row is another header, meaning this
            // was the group's sole item.
            if (entities.get(selectPos - 1).getBean().getType() == 100 && entities.get(selectPos + 1).getBean().getType() == 100) {
                entities.remove(selectPos);
                entities.remove(selectPos - 1);
                friendsAdpter.notifyDataSetChanged();
            } else {
                friendsAdpter.removeAt(selectPos);
            }
        }
        // One item fewer is loaded, so the next load-more starts one item earlier.
        page--;
    }

    @Override
    public void showDelFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page holds the number of items already loaded, so the next batch continues from there.
        presenter.getList(page, size);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh requests from the first item; page is reset only when the refresh succeeds.
        presenter.getList(0, size);
    }

    /**
     * The delete request is sent only from the positive button; cancelling sends nothing and
     * leaves the list as it was.
     */
    private void showDelDialog(String id) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定删除该条动态！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        presenter.delF(id);
                    }
                })
                .create().show();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further ChangeFamilyEvents reach refreshLayout
        // once the fragment is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
