/*
 * Lists articles for one subcategory, with one tab per sibling subcategory taken from the "lable"
 * list that ZhiShiLabelActvity puts in the intent. The tab at "pos" is selected before the tab
 * listener exists, so initData makes the first request for it. After that, each tab change clears
 * the list and requests that tab's articles. Results are appended in showTwoSuccess to
 * zhiShiTwoBeans, the list the adapter wraps, and tapping an article opens AgentActvity with its
 * page URL, icon and title.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.adpter.ZhiShiTwoAdpter;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiLableBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew.ITwoView;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.presenter.ZhiShiTwoPresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhiShiTwoActvity extends XBaseActivity<ZhiShiTwoPresenter> implements ITwoView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private ZhiShiTwoAdpter mAdpter;
    private List<ZhiShiTwoBean.ListBean> zhiShiTwoBeans = new ArrayList<>();
    /**
     * Index into rightList of the tab to open on, taken from the "pos" extra.
     */
    private int pos;
    private int id;
    private List<ZhiShiLableBean.ChildListBeanX.ChildListBean> rightList;
    private int tabPosition;

    @Override
    protected ZhiShiTwoPresenter createPresenter() {
        return new ZhiShiTwoPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_zhishi_two;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle(getIntent().getStringExtra("title"));
        setHeadColor(R.color.main_background);
        pos = getIntent().getIntExtra("pos", 0);
        id = getIntent().getIntExtra("id", 10048);
        // Tabs follow this list's order, so tab index i maps to rightList.get(i) both here and in
        // the listener.
        rightList = (ArrayList<ZhiShiLableBean.ChildListBeanX.ChildListBean>) (getIntent().getSerializableExtra("lable"));
        for (int i = 0; i < rightList.size(); i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(rightList.get(i).getName());
        }

        recycle.setLayoutManager(new LinearLayoutManager(this));
        mAdpter = new ZhiShiTwoAdpter(R.layout.item_home_todaywiki, zhiShiTwoBeans);
        recycle.setAdapter(mAdpter);
        mAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("shareState", true);
                // With base URL B and article id 7, the page opened is B +
                // "wxh5/getUrlContent.html?id=7".
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?id=" + mAdpter.getData().get(position).getId());
                bundle.putString("picUrl", mAdpter.getData().get(position).getTitleIconUrl());
                bundle.putString("title", mAdpter.getData().get(position).getTitle());
                ISkipActivityUtil.startIntent(ZhiShiTwoActvity.this, AgentActvity.class, bundle);
            }
        });
        // Runs before the listener is added, so neither this call nor the first addTab, which
        // selects tab 0 by itself, sends a request; initData loads the articles for pos instead.
        tablayout.selectTab(tablayout.getTabAt(pos));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Emptied first because showTwoSuccess only appends to this list.
                zhiShiTwoBeans.clear();
                mAdpter.notifyDataSetChanged();
                presenter.getZhiShiList(1, 100, 2, "", rightList.get(tab.getPosition()).getId());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        // Same arguments a tab selection would send, for the tab picked by pos; for example, pos 2
        // loads the articles for rightList.get(2).getId().
        presenter.getZhiShiList(1, 100, 2, "", rightList.get(pos).getId());

    }

    @Override
    public void showTwoSuccess(ZhiShiTwoBean zhiShiLableBeans) {
        try {
            // If getList returns null, addAll throws; the catch prints the exception and the list
            // stays empty.
            zhiShiTwoBeans.addAll(zhiShiLableBeans.getList());
            mAdpter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTwoFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
}
