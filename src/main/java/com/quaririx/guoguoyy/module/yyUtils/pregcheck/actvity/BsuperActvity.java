/*
 * initData fetches the weeks through getweek. showWeekSuccess rebuilds the tabs, tagging each with
 * its week number, and each tab selection calls getBsuper with that tag. showBsuperSuccess refills
 * the shared list in place for the adapter. A failure of either request only shows a toast and
 * leaves the current tabs or rows as they were.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter.BsuperAdpeter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BsuperBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter.BsuperPresneter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IBsuperView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

/**
 * B超单解读: the weeks that have explanations are shown as tabs; picking one loads its entries.
 * The first week is loaded once the weeks arrive.
 */
public class BsuperActvity extends XBaseActivity<BsuperPresneter> implements IBsuperView {

    @BindView(R.id.week_tab)
    TabLayout weekTab;
    @BindView(R.id.recy)
    RecyclerView recy;

    private BsuperAdpeter adpeter;
    private ArrayList<BsuperBean> list;

    @Override
    protected BsuperPresneter createPresenter() {
        return new BsuperPresneter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bsuper;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("B超单解读");
        list = new ArrayList<>();
        recy.setLayoutManager(new LinearLayoutManager(this));
        adpeter = new BsuperAdpeter(R.layout.item_bsuper, list);
        recy.setAdapter(adpeter);
    }

    @Override
    protected void initData() {
        presenter.getweek();
    }

    @Override
    public void showWeekSuccess(ArrayList<Integer> weekSruvey) {
        // The old listener is removed first, so clearing and rebuilding the tabs on a repeated
        // callback triggers no loads.
        weekTab.clearOnTabSelectedListeners();
        weekTab.removeAllTabs();
        // Null or empty weeks leave no tabs and no listener, and nothing is loaded.
        if (weekSruvey == null || weekSruvey.isEmpty()) {
            return;
        }
        for (Integer week : weekSruvey) {
            // The tag holds the Integer week, which onTabSelected casts back. For example, week 12
            // gets the text 孕12周 and the tag 12.
            weekTab.addTab(weekTab.newTab().setText("孕" + week + "周").setTag(week));
        }
        // Added after the tabs, so only a tap (or the explicit call below) loads a week.
        weekTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on every tab having the Integer tag set in the loop above.
                presenter.getBsuper((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Loads the week of the first tab, the one TabLayout selects when the first tab is added.
        presenter.getBsuper(weekSruvey.get(0));
    }

    @Override
    public void showWeekFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showBsuperSuccess(ArrayList<BsuperBean> data) {
        // Clearing first lets a new week replace the previous week's rows. Null data shows an
        // empty list.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adpeter.notifyDataSetChanged();
    }

    @Override
    public void showBsuperFail(String msg) {
        ToastUtil.showToast(msg);
    }
}
