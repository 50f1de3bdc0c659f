/*
 * Shows a paged list of items under one label, with pull-to-refresh, load-more and a search box.
 * Refresh clears the list and resets to page 1. Load-more advances the page counter before asking
 * the presenter. Each success appends rows, and each failure rolls the counter back. Tapping a row
 * opens DoDetailActivity with a shared-element transition, and a search action opens
 * SearchResultActivity.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.yyUtils.canEat.adapter.DoListAdapter;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.IDoListBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IDoListView;
import com.quaririx.guoguoyy.module.yyUtils.canEat.presenter.DoListPresenter;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DoListActivity extends XBaseActivity<DoListPresenter> implements IDoListView, OnRefreshLoadMoreListener {
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.seacher_lay)
    RelativeLayout seacherLay;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DoListAdapter adapter;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ZhiShiTwoBean.ListBean> list;
    /**
     * current is the 1-based page number. size is the page size and also the threshold for
     * spotting the last page.
     */
    private int current = 1, size = 20;
    private int id;
    private int mainType;
    private String searchtxt;
    /**
     * Set true on every resume and false once a row opens a detail screen. Further row taps are
     * ignored until the user returns.
     */
    private boolean isSkip;

    @Override
    protected DoListPresenter createPresenter() {
        return new DoListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSkip = true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dodetail;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setHeadColor(R.color.main_background);
        setTitle(getIntent().getStringExtra("title"));
        // The label id defaults to 0 when the caller passes none.
        id = getIntent().getIntExtra("id", 0);
        addSearch();
        list = new ArrayList<>();
        // maintype defaults to 10. It is forwarded to the detail and search screens and to every
        // page request.
        mainType = getIntent().getIntExtra("maintype", 10);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoListAdapter(R.layout.item_dodetail, list);
        recycle.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isSkip) {
                    Intent intent = new Intent(DoListActivity.this, DoDetailActivity.class);
                    intent.putExtra("maintype", mainType);
                    intent.putExtra("id", "" + list.get(position).getId());
                    intent.putExtra("title", "" + list.get(position).getTitle());
                    // The tapped row's img view is shared under the name image for the transition.
                    // The id and title are sent as strings.
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(DoListActivity.this, Pair.create(view.findViewById(R.id.img), "image")).toBundle());
                    isSkip = false;
                }


            }
        });

    }

    //顶部搜索
    private void addSearch() {
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input that is blank after trimming is not consumed, so the editor action
                    // falls through to its default handling.
                    if (searchText.getText().toString().trim().length() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("search", searchText.getText().toString().trim());
                        bundle.putInt("maintype", mainType);
                        ISkipActivityUtil.startIntent(DoListActivity.this, SearchResultActivity.class, bundle);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh triggers onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }


    @Override
    public void showIDListSuccess(ZhiShiTwoBean entity) {
        refreshLayout.finishRefresh(true);
        // A page shorter than size ends load-more. For example, 13 rows with size 20 ends it,
        // while exactly 20 rows leaves it open even if the next page turns out empty.
        if (entity.getList().size() < size) {
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore(0, true, false);
        }
        // Rows are appended, which relies on onRefresh having cleared the list before page 1 was
        // requested.
        list.addAll(entity.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showIDoListFailed(String errorMessage) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // Undoes the increment from onLoadMore so the same page is retried. After a failed
        // refresh, current drops from 1 to 0, and the next load-more asks for page 1 again.
        if (current > 0) {
            current--;
        }
    }

    @Override
    public void showSearchSuccess(IDoListBean iDoDetailBean) {

    }

    @Override
    public void showSearchFailed(String errorMessage) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        current++;
        presenter.getZhiShiTwo(current, size, mainType, searchtxt, id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared and the adapter notified before the request, so stale rows vanish at
        // once.
        list.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        presenter.getZhiShiTwo(current, size, mainType, searchtxt, id);
    }
    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the base class tears the activity down.
        MyUtils.hideSoftKeyboard(this);
        super.onDestroy();
    }
}
