/*
 * Shows paged search results for the query passed in the launching intent, and lets the user
 * search again from the box at the top. initView builds the list and calls autoRefresh, which runs
 * onRefresh. onRefresh, onLoadMore and the keyboard search action each send the box text, a page
 * number and maintype to the presenter, which answers through showIEatSearchVSuccess or
 * showIEatSearchVFailed. The list field is handed to the adapter as its data, so each clear or
 * addAll on it is followed by notifyDataSetChanged. The page counter current moves forward before
 * a load and back after a failure.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.adapter.EatSearchAdapter;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IEatSearchView;
import com.quaririx.guoguoyy.module.yyUtils.canEat.presenter.EatSearchPresenter;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class SearchResultActivity extends XBaseActivity<EatSearchPresenter> implements IEatSearchView, OnRefreshLoadMoreListener {


    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String search;
    /**
     * Given to the adapter in initView and mutated in place by refresh, search and each reply; it
     * is created before any listener can fire.
     */
    private ArrayList<SearchBean.PaginationBean.ListBean> list;
    private EatSearchAdapter adapter;

    /**
     * One-based page number of the latest request; onRefresh and the keyboard search reset it to
     * 1.
     */
    private int current = 1;
    /**
     * Rows asked for per page, and the threshold for detecting the last page in
     * showIEatSearchVSuccess.
     */
    private int size = 30;

    private int maintype;
    /**
     * Lets a tap start only one detail screen: it is cleared once a launch begins and set again in
     * onResume when this screen is visible once more, so quick repeated taps open nothing extra.
     */
    private boolean isSkip;

    @Override
    protected EatSearchPresenter createPresenter() {
        return new EatSearchPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        setBack(null);
        setBarIsLight(true);
        search = getIntent().getStringExtra("search");
        // Falls back to 10 when the caller sets no maintype; the value goes into every request and
        // into the detail intent.
        maintype = getIntent().getIntExtra("maintype", 10);
        setTitle("搜索结果");
        setHeadColor(R.color.main_background);
        searchText.setText(search);
        addSearch();
        list = new ArrayList<>();
        adapter = new EatSearchAdapter(R.layout.item_dodetail, list);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Fires onRefresh through the listener set just above, so the first page loads with no
        // separate request here.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isSkip) {
                    Intent intent = new Intent(SearchResultActivity.this, DoDetailActivity.class);
                    intent.putExtra("maintype", maintype);
                    intent.putExtra("id", list.get(position).getId() + "");
                    intent.putExtra("title", list.get(position).getTitle() + "");
                    // Pairs the tapped row's img view with the transition name image for a
                    // shared-element animation into the detail screen.
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SearchResultActivity.this, Pair.create(view.findViewById(R.id.img), "image")).toBundle());
                    isSkip = false;
                }
            }
        });
    }

    private void addSearch() {
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String s = searchText.getText().toString().trim();
                //键盘搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //增加不是表情判断
                    if (s.length() > 0 && !MyUtils.hasEmoji(s)) {
                        // A new keyword starts over: old rows are dropped, the page returns to 1,
                        // and returning true consumes the key. Empty or emoji input reaches return
                        // false and the editor handles the key as usual.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        current = 1;
                        presenter.getSeach(searchText.getText().toString().trim(), 1, 30, maintype);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Closes both indicators, then appends the page. A reply shorter than size ends paging: with
     * size 30, a reply of 12 rows turns load-more off, while exactly 30 rows leaves it on. Rows
     * are only appended, so a fresh list depends on the caller clearing first, as onRefresh does.
     */
    @Override
    public void showIEatSearchVSuccess(SearchBean eatHomeBean) {
        refreshLayout.finishRefresh(true);
        if (eatHomeBean.getPagination().getList().size() < size) {
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore(0, true, false);
        }
        list.addAll(eatHomeBean.getPagination().getList());
        adapter.notifyDataSetChanged();
    }


    /**
     * Stops both indicators and steps the page back, so a failed load-more that raised current
     * from 2 to 3 leaves it at 2 and the next attempt asks for page 3 again. No step is taken once
     * current is 0 or below.
     */
    @Override
    public void showIEatSearchVFailed(String errorMessage) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (current > 0) {
            current--;
        }
        ToastUtil.showToast(errorMessage);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Advances the page before the request and reads the box's current text, not the search extra,
     * so an edited query carries into later pages.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        current++;
        presenter.getSeach(searchText.getText().toString().trim(), current, size, maintype);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        list.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        presenter.getSeach(searchText.getText().toString().trim(), current, size, maintype);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSkip = true;
    }
}
