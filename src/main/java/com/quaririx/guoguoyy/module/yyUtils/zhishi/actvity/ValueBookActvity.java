/*
 * Shows a tabbed list of articles for one label group. initData asks the presenter for labels
 * using the intent's "type" extra, and showLabListSuccess turns the first group's children into
 * tabs. Each tab selection clears the list and requests articles for that tab's label id. Results
 * arrive in showTwoSuccess, which appends to zhiShiTwoBeans, the same list the adapter was built
 * on, so clearing and appending that list is how the screen changes. Tapping an article opens
 * AgentActvity on a page built from the base URL and the article id.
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
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ValueLabBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew.IValueBookView;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.presenter.ValueBookPresneter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ValueBookActvity extends XBaseActivity<ValueBookPresneter> implements IValueBookView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private ZhiShiTwoAdpter mAdpter;
    /**
     * Backs mAdpter directly; it is cleared on each tab change and filled again by showTwoSuccess.
     */
    private List<ZhiShiTwoBean.ListBean> zhiShiTwoBeans = new ArrayList<>();
    /**
     * Indexed by tab position, so it must hold the labels before any tab is added.
     */
    private List<ValueLabBean.ListBean.ChildListBean> lableBeans = new ArrayList<>();

    @Override
    protected ValueBookPresneter createPresenter() {
        return new ValueBookPresneter(this);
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
        recycle.setLayoutManager(new LinearLayoutManager(this));
        mAdpter = new ZhiShiTwoAdpter(R.layout.item_home_todaywiki, zhiShiTwoBeans);
        recycle.setAdapter(mAdpter);
        mAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("shareState", true);
                // With base URL B and article id 42, the page opened is B +
                // "wxh5/getUrlContent.html?id=42".
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?id=" + mAdpter.getData().get(position).getId());
                bundle.putString("title", mAdpter.getData().get(position).getTitle());
                ISkipActivityUtil.startIntent(ValueBookActvity.this, AgentActvity.class, bundle);
            }
        });
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared before the request so the previous tab's articles are gone while the new
                // ones load; showTwoSuccess only appends.
                zhiShiTwoBeans.clear();
                mAdpter.notifyDataSetChanged();
                System.out.println(lableBeans.get(tab.getPosition()).getId() + "ddddddddddddd");
                presenter.getZhiShiList(1, 100, 3, "", lableBeans.get(tab.getPosition()).getId());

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
        presenter.getLableList(getIntent().getIntExtra("type", 1));
    }

    @Override
    public void showTwoSuccess(ZhiShiTwoBean zhiShiLableBeans) {
        try {
            // If the response list is null, addAll throws, the exception is printed and the list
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

    @Override
    public void showLabListSuccess(ValueLabBean zhiShiLableBean) {
        // Filled before the loop because adding the first tab to an empty TabLayout selects it,
        // which fires onTabSelected and reads lableBeans.get(0) straight away.
        lableBeans.addAll(zhiShiLableBean.getList().get(0).getChildList());
        for (int i = 0; i < lableBeans.size(); i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(lableBeans.get(i).getName());
        }
        // Tab 0 is already selected by this point, so this reaches onTabReselected, which does
        // nothing; the articles for tab 0 come from the selection made by the first addTab.
        tablayout.selectTab(tablayout.getTabAt(0));
    }

    @Override
    public void showLabListFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
}
