/*
 * Lists reports loaded once through RePresenter below a header row and opens a tapped report as a
 * web page. Scrolling fades in the head bar: its background and title alpha grow with the scrolled
 * distance until that distance passes the head bar's bottom edge, after which the bar is fully
 * opaque. Tapping a row asks the presenter for page parameters by report id. The reply reaches
 * getH5Para, which serializes it to JSON inside the URL given to AgentActvity.
 */
package com.quaririx.guoguoyy.module.fun.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.fun.report.adpter.ReportAdpter;
import com.quaririx.guoguoyy.module.fun.report.bean.H5ParaBean;
import com.quaririx.guoguoyy.module.fun.report.bean.ReportBean;
import com.quaririx.guoguoyy.module.fun.report.presenrt.RePresenter;
import com.quaririx.guoguoyy.module.fun.report.view.IReView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportActvity extends XBaseActivity<RePresenter> implements IReView {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.x_back)
    ImageButton xBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head_layout)
    LinearLayout headLay;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    Button button;
    private ReportAdpter adpter;
    /**
     * Running sum of vertical scroll deltas since the screen was built; it drives the head bar's
     * alpha.
     */
    private int mDistanceY;
    /**
     * Backing list shared with the adapter. Results are appended to it rather than replacing it.
     */
    private List<ReportBean.ListBean> listBeans = new ArrayList<>();
    private boolean intentF = true;

    @Override
    protected RePresenter createPresenter() {
        return new RePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_report;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        title.setText("孕妈报告");
        recy.setLayoutManager(new LinearLayoutManager(this));
        adpter = new ReportAdpter(R.layout.item_report, listBeans);
        adpter.addHeaderView(View.inflate(this, R.layout.header_report, null));
        recy.setAdapter(adpter);
        recy.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the sum follows the current offset from the
                // top.
                mDistanceY += dy;
                //toolbar的高度
                int toolbarHeight = headLay.getBottom();
                //当滑动的距离 <= toolbar高度的时候，改变Toolbar背景色的透明度，达到渐变的效果
                if (mDistanceY <= toolbarHeight) {
                    // Example: a head bar bottom of 200 with 50 scrolled gives scale 0.25 and
                    // alpha 63.75, which is truncated to 63.
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = scale * 255;
                    headLay.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    // The back icon keeps a white filter while the bar is translucent and switches
                    // to text_black once the bar is opaque.
                    xBack.setColorFilter(getResources().getColor(R.color.white));
                } else {
                    //将标题栏的颜色设置为完全不透明状态
                    headLay.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title.setTextColor(getResources().getColor(R.color.text_black));
                    xBack.setColorFilter(getResources().getColor(R.color.text_black));
                }
            }
        });
        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Requests page parameters for the tapped report's id; the reply arrives in
                // getH5Para or onParaFail.
                presenter.getH5Para(listBeans.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        // Loaded once, with the arguments 1 and 100 passed to the presenter as they are.
        presenter.getData(1, 100);
    }

    @Override
    public void getDataSuccess(ReportBean bean) {
        // Appends to the shared list and refreshes the whole adapter.
        listBeans.addAll(bean.getList());
        adpter.notifyDataSetChanged();
        // With no reports, an empty view is added centered in rootView, after the list and so
        // drawn above it.
        if (listBeans.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_view, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,1);
            rootView.addView(emptyView,layoutParams);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void getH5Para(H5ParaBean bean) {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("title", "月报告");
        bundle.putBoolean("shareState", false);
        // Gson turns the whole bean into JSON, which is appended after params= on the base URL.
        bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/reportDetail?params=" + gson.toJson(bean));
        ISkipActivityUtil.startIntent(this, AgentActvity.class, bundle);
    }

    @Override
    public void onParaFail(String error) {
        ToastUtil.showToast(error);
    }
}
