/*
 * initView prepares an empty shared list and its adapter. initData asks the presenter for the
 * entry of the "id" extra, and showSuccess fills the header views and the list from the returned
 * PjBean. The adapter class comes from the user born-check module and is used here with the
 * item_pj row layout. A failure only shows a toast and leaves the views empty.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.user.borncheck.adpter.UserBornCheckDetailAdpter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter.PjPresneter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IPjView;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

/**
 * Explanation of one check item: loads the entry of the "id" extra (the item's redirect value)
 * and shows its title, guide line and sub-entries. The title bar shows the "title" extra.
 */
public class PjActvity extends XBaseActivity<PjPresneter> implements IPjView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desp)
    TextView desp;
    @BindView(R.id.recy)
    RecyclerView recy;

    private UserBornCheckDetailAdpter adpter;
    private ArrayList<PjBean.WikiBaseListBean> list;

    @Override
    protected PjPresneter createPresenter() {
        return new PjPresneter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_pj;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        // Unlike Html5Activity, there is no fallback for a missing title extra; null goes straight
        // to setTitle.
        setTitle(getIntent().getStringExtra("title"));
        list = new ArrayList<>();
        recy.setLayoutManager(new LinearLayoutManager(this));
        adpter = new UserBornCheckDetailAdpter(R.layout.item_pj, list);
        recy.setAdapter(adpter);
    }

    @Override
    protected void initData() {
        // A missing id extra sends null to the presenter; nothing here checks it.
        presenter.getdata(getIntent().getStringExtra("id"));
    }

    @Override
    public void showSuccess(PjBean data) {
        // data is used without a null check, so the presenter must pass a non-null PjBean.
        title.setText(data.getTitle());
        // A null or empty guide line sets desp to GONE so it takes no space. The else branch makes
        // it visible again if a later result has text.
        if (TextUtils.isEmpty(data.getGuidTitle())) {
            desp.setVisibility(View.GONE);
        } else {
            desp.setVisibility(View.VISIBLE);
            desp.setText(data.getGuidTitle());
        }
        // Clearing first makes a second result replace the rows instead of adding to them. A null
        // sub-entry list leaves the list empty.
        list.clear();
        if (data.getWikiBaseList() != null) {
            list.addAll(data.getWikiBaseList());
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.showToast(msg);
    }
}
