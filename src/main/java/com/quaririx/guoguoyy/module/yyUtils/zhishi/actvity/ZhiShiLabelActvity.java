/*
 * Two-level category browser. presenter.getLableList fills the tabs with top categories, and the
 * selected tab decides which subcategory names the left list shows. The left item tapped decides
 * which items the two-column right grid shows. selectedTabPosition is shared by the tab listener
 * and the left click listener, so both read from the same category in lableBeans. Tapping a right
 * item opens ZhiShiTwoActvity with the whole right list, the tapped position, its id and its name,
 * and the search text opens SearchActvity.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.fun.search.SearchActvity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.adpter.LeftLabAdpter;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.adpter.RightLabAdpter;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiLableBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew.ILabListView;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.presenter.ZhiShiPresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZhiShiLabelActvity extends XBaseActivity<ZhiShiPresenter> implements ILabListView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.left_recy)
    RecyclerView leftRecy;
    @BindView(R.id.right_recy)
    RecyclerView rightRecy;
    @BindView(R.id.search_text)
    TextView searchText;

    /**
     * Stays null until showLabListSuccess; no tab or left item exists before then, so the
     * listeners that read it cannot run earlier.
     */
    private List<ZhiShiLableBean> lableBeans;
    private LeftLabAdpter leftLabAdpter;
    /**
     * Only names are kept here; the matching subcategory is found again by its index in
     * lableBeans.
     */
    private List<String> leftList;
    private RightLabAdpter rightLabAdpter;
    private List<ZhiShiLableBean.ChildListBeanX.ChildListBean> rightList;
    /**
     * Written only by onTabSelected and read by the left list listener to know which category its
     * positions belong to.
     */
    private int selectedTabPosition;

    @Override
    protected ZhiShiPresenter createPresenter() {
        return new ZhiShiPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_zhishi_lable;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("知识库");
        leftList = new ArrayList<>();
        rightList = new ArrayList<>();

        leftRecy.setLayoutManager(new LinearLayoutManager(this));
        leftLabAdpter = new LeftLabAdpter(R.layout.item_left_labe, leftList);
        leftRecy.setAdapter(leftLabAdpter);

        rightRecy.setLayoutManager(new GridLayoutManager(this, 2));
        rightLabAdpter = new RightLabAdpter(R.layout.item_right_lable, rightList);
        rightRecy.setAdapter(rightLabAdpter);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition(); // 更新选中的TabLayout位置
                leftList.clear(); // 清空左侧列表数据
                for (ZhiShiLableBean.ChildListBeanX beanX : lableBeans.get(selectedTabPosition).getChildList()) {
                    leftList.add(beanX.getName()); // 添加对应分类的子分类名称到左侧列表数据
                }
                // Passes 0, the same index the right grid is refilled from below, so the left list
                // and the grid stay on the same subcategory after a tab change.
                leftLabAdpter.changeText(0);
                rightList.clear(); // 清空右侧列表数据
                for (ZhiShiLableBean.ChildListBeanX.ChildListBean bean : lableBeans.get(selectedTabPosition).getChildList().get(0).getChildList()) {
                    rightList.add(bean); // 添加对应分类的子子分类到右侧列表数据
                }
                rightLabAdpter.notifyDataSetChanged();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        leftLabAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions index the current tab's subcategories; for example, tapping the third
                // name on tab 1 shows the children of lableBeans.get(1).getChildList().get(2).
                leftLabAdpter.changeText(position);
                rightList.clear(); // 清空右侧列表数据
                for (ZhiShiLableBean.ChildListBeanX.ChildListBean bean : lableBeans.get(selectedTabPosition).getChildList().get(position).getChildList()) {
                    rightList.add(bean); // 添加对应分类的子子分类到右侧列表数据
                }
                rightLabAdpter.notifyDataSetChanged();
            }
        });
        rightLabAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", rightList.get(position).getId());
                // rightList is an ArrayList, so the cast holds; ZhiShiTwoActvity reads it back
                // under "lable", builds one tab per entry and opens on "pos".
                bundle.putSerializable("lable", (Serializable) rightList);
                bundle.putInt("pos", position);
                bundle.putString("title", rightList.get(position).getName());
                ISkipActivityUtil.startIntent(ZhiShiLabelActvity.this, ZhiShiTwoActvity.class, bundle);
            }
        });

    }

    @Override
    protected void initData() {
        presenter.getLableList();

    }

    @Override
    public void showLabListSuccess(ArrayList<ZhiShiLableBean> zhiShiLableBeans) {
        // Stored before tabs are added because the first addTab selects tab 0 and runs
        // onTabSelected, which reads this list.
        lableBeans = zhiShiLableBeans;
        for (int i = 0; i < lableBeans.size(); i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(lableBeans.get(i).getName());
            // Opens on the second category once it exists; with one category the first tab,
            // selected when it was added, stays selected.
            if (i == 1) {
                tablayout.selectTab(tablayout.getTabAt(1));
            }
        }
    }

    @Override
    public void showLabListFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }


    @OnClick(R.id.search_text)
    public void onViewClicked() {
        ISkipActivityUtil.startIntent(this, SearchActvity.class);
    }
}
