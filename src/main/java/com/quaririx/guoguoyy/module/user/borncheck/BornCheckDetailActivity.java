/*
 * Shows one checklist item's name and unit from the launching intent and lists related wiki
 * entries loaded by its id. The three extras use the keys BornCheckActivity puts in its bundle.
 * initData asks the presenter for entries matching that id, and the success callback replaces the
 * adapter's list contents; a failure only shows a toast.
 */
package com.quaririx.guoguoyy.module.user.borncheck;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.user.borncheck.adpter.UserBornCheckDetailAdpter;
import com.quaririx.guoguoyy.module.user.borncheck.ivew.IUserBornCheckDetailView;
import com.quaririx.guoguoyy.module.user.borncheck.presenter.UserBornCheckDetailPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

public class BornCheckDetailActivity extends XBaseActivity<UserBornCheckDetailPresenter> implements IUserBornCheckDetailView {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private String title;
    private String bcunit;
    private String id;
    private UserBornCheckDetailAdpter adpter;
    private ArrayList<PjBean.WikiBaseListBean> list;

    @Override
    protected UserBornCheckDetailPresenter createPresenter() {
        return new UserBornCheckDetailPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_userborn_checkdetail;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("待产清单");
        // Reads the title, bcunit and id extras into fields, and the id is used again in initData.
        title = getIntent().getStringExtra("title");
        bcunit = getIntent().getStringExtra("bcunit");
        id = getIntent().getStringExtra("id");
        name.setText(title);
        num.setText(bcunit);
        list = new ArrayList<>();
        // The adapter is built on this same list, which the success callback later refills in
        // place.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adpter = new UserBornCheckDetailAdpter(R.layout.item_userborn_checkdetail, list);
        recycleView.setAdapter(adpter);
    }

    @Override
    protected void initData() {
        // Requests the wiki entries for the id read from the intent in initView.
        presenter.loadWikiDtl(id);
    }

    @Override
    public void showUserBornCheckDetailSuccess(PjBean pjBean) {
        // Clearing first means a repeated load replaces the entries rather than appending to them.
        list.clear();
        list.addAll(pjBean.getWikiBaseList());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void showUserBornCheckDetailFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
}
