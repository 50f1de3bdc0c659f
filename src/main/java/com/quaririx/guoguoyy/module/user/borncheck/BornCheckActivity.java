/*
 * Shows a two-tab checklist and splits each loaded list across two RecyclerViews by item status.
 * Picking a tab loads type position + 1 through the presenter; showUserBornCheckSuccess puts
 * status 0 items in the first list and all others in the second, then shows the second list's
 * share as a count and a progress percentage. Tapping an item's image, or confirming a long-press
 * delete, calls saveUserBornCheck with 1, 0 or -1. A save success, or a UserBornAddSuccessEvent
 * from the add screen, reloads the current type. These changes run only when MyUtils.isMom() is
 * true.
 */
package com.quaririx.guoguoyy.module.user.borncheck;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.user.borncheck.adpter.UserBornCheckAdpter;
import com.quaririx.guoguoyy.module.user.borncheck.bean.UserBornCheckBean;
import com.quaririx.guoguoyy.module.user.borncheck.event.UserBornAddSuccessEvent;
import com.quaririx.guoguoyy.module.user.borncheck.ivew.IUserBornCheckView;
import com.quaririx.guoguoyy.module.user.borncheck.presenter.UserBornCheckPresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BornCheckActivity extends XBaseActivity<UserBornCheckPresenter> implements IUserBornCheckView {
    @BindView(R.id.bt_add)
    TextView btAdd;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.pro_num)
    TextView proNum;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    /**
     * Each adapter is built on one of these lists, and the lists are later cleared and refilled in
     * place before the adapters are notified; that works only because each adapter reads the same
     * list it was built with.
     */
    private UserBornCheckAdpter madpter;
    private UserBornCheckAdpter adpter1;
    private ArrayList<UserBornCheckBean> list;
    private ArrayList<UserBornCheckBean> list1;
    /**
     * Holds 1 or 2, tracking the selected tab position plus one; it starts at 1 to match tab 0,
     * which is selected first, and is used by every reload and passed to the add screen.
     */
    private int bcType = 1;

    @Override
    protected UserBornCheckPresenter createPresenter() {
        return new UserBornCheckPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_userborncheck;
    }

    @Override
    protected void initView() {
        // Registration lets onGetStickyEvent receive the event the add screen posts after a save.
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("待产清单");
        tablayout.addTab(tablayout.newTab());
        tablayout.addTab(tablayout.newTab());
        tablayout.getTabAt(0).setText("产妇清单");
        tablayout.getTabAt(1).setText("宝宝清单");
        // Tab 0 is selected before the listener is attached, so this selection starts no load; the
        // first load comes from initData with bcType 1.
        tablayout.selectTab(tablayout.getTabAt(0));
        // The add button is hidden for other users, and onViewClicked checks isMom again as well.
        if (!MyUtils.isMom())
            btAdd.setVisibility(View.GONE);
        /** 对选择的 Tab 监控监听 */
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /* 选中Tab 执行 */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to type 1 and position 1 to type 2; bcType is kept so later
                // reloads and the add screen use the tab now showing.
                presenter.loadUserBornCheckList(tab.getPosition() + 1);
                bcType = tab.getPosition() + 1;
            }

            /* 没选中Tab 执行 */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            /* 再次选中Tab 执行 */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        // Vertical scrolling is turned off on this list's layout manager, and recycle1 gets the
        // same setting below.
        recycle.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Marked type 1 here, while adpter1 is marked type 2 further down.
        madpter = new UserBornCheckAdpter(R.layout.item_userborncheck, list);
        madpter.setType(1);
        // Registering R.id.img routes taps on that view to the child-click listener instead of the
        // item-click listener.
        madpter.addChildClickViewIds(R.id.img);
        madpter.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only items with a non-blank bcId open the detail screen; the extras use the
                // title, bcunit and id keys that BornCheckDetailActivity reads.
                if (StringUtils.isNotBlank(madpter.getData().get(position).getBcId())) {
                    Bundle b = new Bundle();
                    b.putString("title", madpter.getData().get(position).getBcName());
                    b.putString("bcunit", madpter.getData().get(position).getBcUnit());
                    b.putString("id", madpter.getData().get(position).getBcId());
                    ISkipActivityUtil.startIntent(BornCheckActivity.this, BornCheckDetailActivity.class, b);
                }
            }
        });
        madpter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img) {
                    // Items from the first list, the status 0 ones, are saved with 1 as the fifth
                    // argument; the second list passes 0.
                    if (MyUtils.isMom())
                        presenter.saveUserBornCheck(madpter.getData().get(position).getBcName(), madpter.getData().get(position).getBcUnit(), madpter.getData().get(position).getBcId(), madpter.getData().get(position).getBcType(), 1,
                                madpter.getData().get(position).getObjectId());
                }
            }
        });
        madpter.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns true in every case, so the long press counts as handled even when no
                // dialog is shown.
                if (MyUtils.isMom())
                    showloginout(madpter.getData().get(position));
                return true;
            }
        });
        recycle.setAdapter(madpter);
        recycle1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adpter1 = new UserBornCheckAdpter(R.layout.item_userborncheck, list1);
        adpter1.addChildClickViewIds(R.id.img);
        adpter1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Unlike the first list, there is no bcId check, so every item here opens the
                // detail screen.
                Bundle b = new Bundle();
                b.putString("title", adpter1.getData().get(position).getBcName());
                b.putString("bcunit", adpter1.getData().get(position).getBcUnit());
                b.putString("id", adpter1.getData().get(position).getBcId());
                ISkipActivityUtil.startIntent(BornCheckActivity.this, BornCheckDetailActivity.class, b);
            }
        });
        adpter1.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img) {
                    // Sends 0 where the first list sends 1; the result comes back through
                    // showUserBornCheckAddSuccess, which reloads the list.
                    if (MyUtils.isMom())
                        presenter.saveUserBornCheck(adpter1.getData().get(position).getBcName(), adpter1.getData().get(position).getBcUnit(), adpter1.getData().get(position).getBcId(), adpter1.getData().get(position).getBcType(), 0,
                                adpter1.getData().get(position).getObjectId());
                }

            }
        });
        adpter1.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isMom())
                    showloginout(adpter1.getData().get(position));
                return true;
            }
        });
        adpter1.setType(2);
        recycle1.setAdapter(adpter1);
    }
    /**
     * Runs on the main thread and reloads whichever type is current, so an item added elsewhere
     * appears here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(UserBornAddSuccessEvent message) {
        presenter.loadUserBornCheckList(bcType);
    }
    @Override
    protected void initData() {
        // bcType is still 1 at this point, so the first load fills the first tab.
        presenter.loadUserBornCheckList(bcType);
    }

    @Override
    public void showUserBornCheckSuccess(ArrayList<UserBornCheckBean> zhiShiLableBeans) {
        // Both lists are emptied before the split, so items from the previous load never remain;
        // for example, statuses 0, 1, 0, 2 put two items in each list.
        list.clear();
        list1.clear();
        for (UserBornCheckBean bean : zhiShiLableBeans) {
            if (bean.getStatus() == 0)
                list.add(bean);
            else
                list1.add(bean);
        }
        madpter.notifyDataSetChanged();
        adpter1.notifyDataSetChanged();
        // Shows the second list's size over the total; with the example above it reads "2/4".
        proNum.setText(list1.size() + "/" + (list.size() + list1.size()));
        int total = list.size() + list1.size();
        // Integer percentage, guarded so an empty result shows 0 instead of dividing by zero; 1 of
        // 3 gives 100 / 3 = 33.
        progressbar.setProgress(total > 0 ? (list1.size() * 100) / total : 0);
    }

    /**
     * The cancel button does nothing; confirming sends the item's fields with -1, and its success
     * callback reloads the list.
     */
    private void showloginout(UserBornCheckBean bean) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除该条记录?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.saveUserBornCheck(bean.getBcName(), bean.getBcUnit(), bean.getBcId(), bean.getBcType(), -1,
                        bean.getObjectId());
            }
        }).create().show();

    }

    @Override
    public void showUserBornCheckFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showUserBornCheckAddSuccess(String successMessage) {
        // Every save from this screen, whether an image tap or a delete, ends here and refreshes
        // the current type.
        presenter.loadUserBornCheckList(bcType);
    }

    @Override
    public void showUserBornCheckAddFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @OnClick(R.id.bt_add)
    public void onViewClicked() {
        // Passes the current bcType so the new item is added under the tab now showing.
        if (MyUtils.isMom()) {
            Bundle b = new Bundle();
            b.putInt("bcType", bcType);
            ISkipActivityUtil.startIntent(BornCheckActivity.this, BornCheckAddActivity.class, b);
        }
    }
}
