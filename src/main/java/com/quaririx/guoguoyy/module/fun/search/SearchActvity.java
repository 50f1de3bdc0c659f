/*
 * Search screen. On start it fetches hot keywords and wiki items and shows stored search history
 * as tags. A search starts from the keyboard or from a tag tap, and its paged results replace that
 * idle area. doSeacher resets paging, records history and requests page 1; onLoadMore requests the
 * next page with the same text, and showSeachSuccess appends results, ending load-more when a page
 * comes back short. SEACHER_TEXT, current and seachMultiEntities are shared by these paths, the
 * cancel button restores the idle view, and history is stored as one comma-joined preference
 * string of at most ten entries.
 */
package com.quaririx.guoguoyy.module.fun.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.fun.search.adpter.HotWenAdpter;
import com.quaririx.guoguoyy.module.fun.search.adpter.SeachAdpter;
import com.quaririx.guoguoyy.module.fun.search.bean.HotBean;
import com.quaririx.guoguoyy.module.fun.search.bean.SeachMultiEntity;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;
import com.quaririx.guoguoyy.module.fun.search.presenter.SeachPresenter;
import com.quaririx.guoguoyy.module.fun.search.view.ISeachView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.canEat.DoDetailActivity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ZhiShiLabelActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActvity extends XBaseActivity<SeachPresenter> implements ISeachView, OnLoadMoreListener {


    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.cancel)
    TextView cancel;


    /**
     * Text of the current search. Before any search it holds the first hot keyword, and after
     * cancel it is null; load-more and the keyboard fallback both reuse it.
     */
    private String SEACHER_TEXT;
    @BindView(R.id.recycle_seach)
    RecyclerView rcy_seach;

    private SeachAdpter seachAdpter;
    @BindView(R.id.flow1)
    TagFlowLayout flow1;
    @BindView(R.id.flow2)
    TagFlowLayout flow2;
    @BindView(R.id.cons1)
    ConstraintLayout cons1;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.scroll)
    ScrollView scroll;
    private HotWenAdpter wenAdpter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page index. It is reset to 1 for each new search, incremented by onLoadMore and
     * stepped back when a search request fails.
     */
    private int current = 1;
    /**
     * Page length; a page with fewer items than this ends load-more.
     */
    private int size = 30;

    /**
     * Backing list shared with seachAdpter. Each new search clears it, and each successful page
     * appends to it.
     */
    private List<SeachMultiEntity> seachMultiEntities;


    @Override
    protected SeachPresenter createPresenter() {
        return new SeachPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_seach;
    }

    @Override
    protected void initView() {

        setBack(null);
        setBarIsLight(true);
        setTitle("搜索");
        LayoutInflater mInflater = LayoutInflater.from(this);
        recycle.setLayoutManager(new LinearLayoutManager(this){
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        addSearch();
        seachMultiEntities = new ArrayList<>();
        seachAdpter = new SeachAdpter(seachMultiEntities);
        rcy_seach.setLayoutManager(new LinearLayoutManager(this));
        rcy_seach.setAdapter(seachAdpter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycle_divider));
        rcy_seach.addItemDecoration(divider);
        // Shows stored history without adding an entry, so the tag area is filled before any
        // search.
        savehistory(false);
        addItemListener();
        refreshLayout.setOnLoadMoreListener(this);
        // Only pull-up loading is used; pull-to-refresh is off.
        refreshLayout.setEnableRefresh(false);
    }

    private void addItemListener() {

        seachAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The item's main type picks the target: 10 and 12 open the detail screen with a
                // string id, 2 opens a web page whose address is built from the base URL and the
                // id, and any other type does nothing.
                int maintype=seachAdpter.getData().get(position).getListBean().getMainType();
                Bundle bundle=new Bundle();

                switch (maintype){
                    case 10:
                    case 12:
                        bundle.putString("id",""+seachAdpter.getData().get(position).getListBean().getId());
                        bundle.putInt("maintype",seachAdpter.getData().get(position).getListBean().getMainType());
                        bundle.putString("title",""+seachAdpter.getData().get(position).getListBean().getTitle());
                        ISkipActivityUtil.startIntent(SearchActvity.this, DoDetailActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?id=" + seachAdpter.getData().get(position).getListBean().getId());
                        bundle.putString("title",seachAdpter.getData().get(position).getListBean().getTitle());
                        bundle.putString("picUrl",seachAdpter.getData().get(position).getListBean().getTitleIconUrl());
                        bundle.putBoolean("shareState", true);
                        ISkipActivityUtil.startIntent(SearchActvity.this, AgentActvity.class,bundle);
                        break;
                }
            }
        });
    }


    private void addWenAdpterClik(){
        wenAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Here the id is stored as an int and no url is passed, unlike the search-result
                // path above.
                bundle.putInt("id",wenAdpter.getData().get(position).getId());
                bundle.putString("title","详情");
                bundle.putBoolean("shareState", true);
                ISkipActivityUtil.startIntent(SearchActvity.this, AgentActvity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Hot keywords and wiki items arrive in showHotSuccess.
        presenter.getHot();
    }

    @Override
    public void showSeachSuccess(SearchBean bean) {


        // A short page is the last one: with size 30, a page of 12 items finishes loading and
        // disables further load-more, while a full page of 30 keeps it enabled.
        if(bean.getPagination().getList().size()<size){
            refreshLayout.finishLoadMore(0,true,true);
        }else {
            refreshLayout.finishLoadMore(0,true,false);
        }


        // Results are appended, not replaced, so successive pages stack up; doSeacher clears the
        // list for a new search.
        for (SearchBean.PaginationBean.ListBean listBean:bean.getPagination().getList()){
            SeachMultiEntity seachMultiEntity=new SeachMultiEntity();
            seachMultiEntity.setListBean(listBean);
            seachMultiEntities.add(seachMultiEntity);
        }
        seachAdpter.notifyDataSetChanged();
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSeachFail(String s) {
        ToastUtil.showToast(s);
        // Steps back over the failed page, so the next load-more asks for it again.
        if (current > 0) {
            current--;
        }
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showHotSuccess(HotBean bean) {

        // A new adapter is created for each response, so the click listener has to be attached
        // again right after.
        wenAdpter=new HotWenAdpter(R.layout.item_home_todaywiki,bean.getWikiBaseVos());
        recycle.setAdapter(wenAdpter);
        addWenAdpterClik();
        // Hot keywords arrive as one ;-separated string. The first becomes the hint, and also the
        // default search text used when the keyboard search is pressed with an empty box.
        final String[] hotStrs = bean.getHotKey().split(";");


        if(hotStrs.length>0){
            searchText.setHint(hotStrs[0]);
            SEACHER_TEXT=hotStrs[0];
        }

        LayoutInflater mInflater = LayoutInflater.from(this);
        flow2.setAdapter(new TagAdapter<String>(hotStrs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_hot_flow, flow2, false);
                tv.setText(s);
                return tv;
            }
        });

        flow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The box is filled before doSeacher because savehistory records the box text.
                searchText.setText(hotStrs[position]);
                SEACHER_TEXT = hotStrs[position];
                doSeacher(hotStrs[position]);

                return true;
            }
        });


    }

    @Override
    public void shoyHotFail(String s) {
        ToastUtil.showToast(s);
    }


    private void addSearch() {

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String s = searchText.getText().toString().trim();
                //按下搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH && StringUtils.isNotBlank(s)&&!MyUtils.hasEmoji(s)) {
                    doSeacher(s);
                    return true;
                }
                // Otherwise, for any action, the stored search text is run again and put into the
                // box; returning false leaves the action to the system when no text is stored.
                if (SEACHER_TEXT!=null){
                    doSeacher(SEACHER_TEXT);
                    searchText.setText(SEACHER_TEXT);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Starts a new search: clears the no-more-data flag, resets to page 1 and requests it, records
     * history, empties the old results, and swaps the idle area for the result list.
     */
    private void doSeacher(String s) {

        refreshLayout.setNoMoreData(false);
        SEACHER_TEXT = s;
        current=1;
        presenter.getSeach(s,current,size,null);
        // savehistory reads the search box, not s, so tag handlers fill the box before calling
        // here.
        savehistory(true);
        seachMultiEntities.clear();
        seachAdpter.notifyDataSetChanged();
        scroll.setVisibility(View.GONE);
        rcy_seach.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        searchText.setHint("输入关键词搜索");


    }

    /**
     * Returns to the idle view. With SEACHER_TEXT cleared, a keyboard search on an empty box
     * afterwards does nothing.
     */
    private void resetSeacher() {
        refreshLayout.setNoMoreData(false);
        scroll.setVisibility(View.VISIBLE);
        rcy_seach.setVisibility(View.GONE);
        SEACHER_TEXT=null;
        current=1;
        cancel.setVisibility(View.GONE);
        searchText.setText(null);

        XUtil.closeSoftKeyboard();
    }



    /**
     * With i true, adds the trimmed box text as the newest entry, moving it to the end if it is
     * already stored; with i false, it only redraws. Either way it rebuilds the history tags
     * newest first and hides cons1 when there are none.
     */
    private void savehistory(boolean i) {
        //搜索记录
        String[] strArr;
        String historystr = ISpUtil.getString("HISTORY_RECORD");
        strArr = historystr.split(",");
        // An empty stored string splits into one empty element, so it is replaced by an empty
        // array to count as no history.
        if (historystr.equals("")) {//判断字符串是否非法
            strArr = new String[]{};
        }
        // Below ten entries the history can grow by one, so 9 stored entries plus a new keyword
        // give 10.
        if (strArr.length < 10) {
            if (i&&!searchText.getText().toString().trim().equals("")) {//保存搜索数据
                int pos = -1;
                ArrayList<String> list = new ArrayList<>();
                for (int j = 0; j < strArr.length; j++) {
                    if (strArr[j].equals(searchText.getText().toString().trim())) {
                        pos = j;
                    }
                    list.add(strArr[j]);
                }
                // A repeated keyword is removed from its old spot and added again at the end, so
                // the count stays the same.
                if (pos != -1) {//删去重复数据
                    list.remove(pos);
                }
                strArr = new String[list.size() + 1];
                for (int j = 0; j < list.size(); j++) {
                    strArr[j] = list.get(j);
                }
                strArr[strArr.length - 1] = searchText.getText().toString().trim();
                String str = "";
                for (int j = 0; j < strArr.length; j++) {
                    if (j<strArr.length-1){
                        str = str + strArr[j] + ",";
                    }else{
                        str = str + strArr[j];
                    }
                }
                ISpUtil.setString("HISTORY_RECORD",
                       str);
            }
        } else {//保存10条数据
            // At ten entries the oldest one, at index 0, is dropped. If the keyword was already
            // stored, removing that copy makes room instead, so the size stays ten either way.
            if (i&&!searchText.getText().toString().trim().equals("")) {
                String str = "";
                ArrayList<String> list = new ArrayList<>();
                for (int j = 0; j < strArr.length; j++) {
                    if (strArr[j].equals(searchText.getText().toString().trim())) {
                        continue;
                    }
                    list.add(strArr[j]);
                }
                if (list.size()<strArr.length){
                    list.add(searchText.getText().toString().trim());
                }else{
                    list.remove(0);
                    list.add(searchText.getText().toString().trim());
                }
                strArr = new String[strArr.length];
                for (int j = 0; j < list.size(); j++) {
                    strArr[j] = list.get(j);
                }
                strArr[strArr.length-1]= searchText.getText().toString().trim();
                // Every entry is followed by a comma here. String.split drops the trailing empty
                // string, so reading the value back still gives ten entries.
                for (int j = 0; j < strArr.length; j++) {
                    str = str + strArr[j] + ",";
                }
                ISpUtil.setString("HISTORY_RECORD",
                        str);
            }
        }
        String sear = ISpUtil.getString("HISTORY_RECORD");

        int length=ISpUtil.getString("HISTORY_RECORD").split(",").length;
        // An empty string would split into one element, so length is forced to 0.
        if(sear.equals("")) length=0;

        String[] Arr= ISpUtil.getString("HISTORY_RECORD").split(",");
        final String[] strAr=new String[length];
        if(!sear.equals("")){
            // Reverses the entries for display, so stored a,b,c shows as c, b, a, newest first.
            for (int a=length-1;a>-1;a--) {
                strAr[length-1-a]=Arr[a];
            }
        }

        if(strAr.length>0){
            cons1.setVisibility(View.VISIBLE);
        }else {
            cons1.setVisibility(View.GONE);
        }
        LayoutInflater mInflater = LayoutInflater.from(this);
        flow1.setAdapter(new TagAdapter<String>(strAr) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_hot_flow, flow1, false);
                tv.setText(s);
                return tv;
            }
        });

        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag positions index the reversed array, so they match the order on screen.
                searchText.setText(strAr[position]);
                SEACHER_TEXT = strAr[position];
                doSeacher(strAr[position]);

                return true;
            }
        });


    }


    @OnClick({R.id.cancel, R.id.clear, R.id.day_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                resetSeacher();
                break;
            case R.id.clear:
                // Wipes stored history; redrawing with false then hides the history area.
                ISpUtil.setString("HISTORY_RECORD", "");
                savehistory(false);
                break;
            //更多每日一答问题
            case R.id.day_more:
                ISkipActivityUtil.startIntent(this,ZhiShiLabelActvity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the next page for SEACHER_TEXT, the text of the last search.
        current++;
        presenter.getSeach(SEACHER_TEXT,current,size,null);
    }
}
