/*
 * initView builds an empty list with its adapter, initData asks the presenter for the chosen
 * label's items, and showSuccess refills that same list before scrolling to the start day. The
 * adapter shares the list object, so the data changes in place and is then announced with
 * notifyDataSetChanged.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter.BabyChangeAdpter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BabyChangeBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter.BabyChangepresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IBabyChangeView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

/**
 * Day-by-day changes of the baby ("id" 6) or of the mom ("id" 7). The list starts at the page's
 * "day" and marks "today"; both are 1-based day numbers, as in BabyChangeAdpter.
 */
public class BabyChangeActvity extends XBaseActivity<BabyChangepresenter> implements IBabyChangeView {

    @BindView(R.id.recy)
    RecyclerView recy;

    private BabyChangeAdpter adpter;
    private ArrayList<BabyChangeBean> list;
    private LinearLayoutManager manager;
    private int labelId;

    @Override
    protected BabyChangepresenter createPresenter() {
        return new BabyChangepresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_baby_change;
    }

    @Override
    protected void initView() {
        // Defaults to 6 (baby) when the extra is missing. Any value other than 7 also gets the
        // baby title.
        labelId = getIntent().getIntExtra("id", 6);
        setBack(null);
        setBarIsLight(true);
        setTitle(labelId == 7 ? "妈妈变化" : "宝宝变化");
        list = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
        // "today" defaults to 0, which matches no 1-based day.
        adpter = new BabyChangeAdpter(R.layout.item_baby_change, list, getIntent().getIntExtra("today", 0));
        recy.setAdapter(adpter);
    }

    @Override
    protected void initData() {
        presenter.getdata(labelId);
    }

    @Override
    public void showSuccess(ArrayList<BabyChangeBean> data) {
        // Clearing first stops a repeated callback from doubling the rows. Null data leaves the
        // list empty.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adpter.notifyDataSetChanged();
        // Day N is at position N - 1.
        int day = getIntent().getIntExtra("day", 0);
        // For example, day 3 with 10 items scrolls to position 2. Day 0 (a missing extra) or day
        // 12 does not scroll at all.
        if (day > 0 && day <= list.size()) {
            manager.scrollToPositionWithOffset(day - 1, 0);
        }
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.showToast(msg);
    }
}
