/*
 * Shows one saved prenatal-check report, looked up by the "id" intent extra. initData asks the
 * presenter for the record, and the presenter answers through showSuccess or showFailed.
 * showSuccess fills the text views and sorts the report's items by type into three image lists,
 * each shown in its own card and RecyclerView. A ReportEditSuccessEvent from EventBus fetches the
 * same id again, so the screen refreshes with the latest data. Buttons open the edit screen, the
 * explanation screen or a share dialog, and one share option sends a request back through the
 * presenter.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter.ReportDtlAdpter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.ReportEditSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.ReportDtlPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IReportDtlView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.ImgPreview.ImgPreviewActvity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportDtlActvity extends XBaseActivity<ReportDtlPresenter> implements IReportDtlView {
    @BindView(R.id.msg1)
    TextView msg1;
    @BindView(R.id.msg2)
    TextView msg2;
    @BindView(R.id.s1)
    TextView s1;
    @BindView(R.id.s2)
    TextView s2;
    @BindView(R.id.s3)
    TextView s3;
    @BindView(R.id.s4)
    TextView s4;
    @BindView(R.id.va1)
    TextView va1;
    @BindView(R.id.va5)
    TextView va5;
    @BindView(R.id.va2)
    TextView va2;
    @BindView(R.id.va3)
    TextView va3;
    @BindView(R.id.va4)
    TextView va4;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.num_p)
    TextView numP;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.recy3)
    RecyclerView recy3;
    @BindView(R.id.card5)
    CardView card5;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.edit)
    ImageView edit;

    /**
     * One adapter per image section; each one holds the matching list below and reads it directly.
     */
    private ReportDtlAdpter adpter1;
    private ReportDtlAdpter adpter2;
    private ReportDtlAdpter adpter3;
    /**
     * These list instances are shared with the adapters, so they are cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<ReportDtlBean.ItemListBean> list1 = new ArrayList<>();
    private ArrayList<ReportDtlBean.ItemListBean> list2 = new ArrayList<>();
    private ArrayList<ReportDtlBean.ItemListBean> list3 = new ArrayList<>();
    /**
     * Report id from the intent; it stays -1 when the extra is absent and is still passed to
     * getDtl.
     */
    private int id = -1;
    /**
     * Set only when the screen is opened with "from" equal to 0; otherwise it stays null and
     * reaches the edit screen as null.
     */
    private InspectNameListBean nameListBean;

    @Override
    protected ReportDtlPresenter createPresenter() {
        return new ReportDtlPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_report_dtl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Read before initData runs, because getDtl uses this id.
        id = getIntent().getIntExtra("id", -1);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(false);
        setTitle("产检档案");
        initRecy();
        // Saves the layout's default colors before showSuccess tints s3 and s4, so a later
        // response can put the default back.
        s3Color = s3.getTextColors();
        s4Color = s4.getTextColors();

        edit.setVisibility(View.GONE);
        // A missing "from" extra counts as 0, so the edit button shows unless a caller passes a
        // non-zero value.
        if (getIntent().getIntExtra("from", 0) == 0) {
            nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
            edit.setVisibility(View.VISIBLE);
        }
        fun1();
    }

    /**
     * Loads the report animation into img1 and limits a GIF to a single play-through.
     */
    private void fun1() {
        Glide.with(this).load(R.mipmap.icon_gif_report).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide's normal failure handling in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {//播放一次
                    ((GifDrawable) resource).setLoopCount(1);
                }
                // Returning false lets Glide still put the drawable into img1 itself.
                return false;
            }
        }).into(img1);
    }

    /**
     * Runs on the main thread and reloads the same id, so the visible report reflects an edit made
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(ReportEditSuccessEvent event) {
        presenter.getDtl(id);
    }

    private void initRecy() {
        // Cards stay hidden until showSuccess finds items of their type.
        card3.setVisibility(View.GONE);
        card4.setVisibility(View.GONE);
        card5.setVisibility(View.GONE);

        recy1.setLayoutManager(new LinearLayoutManager(this));
        adpter1 = new ReportDtlAdpter(R.layout.item_preg_dtl_img, list1);
        recy1.setAdapter(adpter1);
        // Turning off nested scrolling lets the list scroll along with the outer NestedScrollView
        // instead of on its own.
        recy1.setNestedScrollingEnabled(false);
        adpter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Builds the whole section's URL list so the preview can page through it; tag is
                // the clicked item's index in that list.
                ArrayList<String> imgUrls = new ArrayList<>();
                int tag = 0;
                for (int i = 0; i < list1.size(); i++) {
                    // Exactly one URL is added per item, so tag always equals position: clicking
                    // position 2 of 4 items opens the preview at index 2. Every item needs a
                    // non-null URL here.
                    imgUrls.add(MyUtils.forMartImgUrl(list1.get(i).getUrl().trim()));
                    if (position == i) {
                        tag = imgUrls.size() - 1;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgUrls", imgUrls);
                bundle.putInt("position", tag);
                ISkipActivityUtil.startIntent(ReportDtlActvity.this, ImgPreviewActvity.class, bundle);
            }
        });
        // Same setup as the first section, for type-2 items.
        recy2.setLayoutManager(new LinearLayoutManager(this));
        adpter2 = new ReportDtlAdpter(R.layout.item_preg_dtl_img, list2);
        recy2.setAdapter(adpter2);
        recy2.setNestedScrollingEnabled(false);
        adpter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArrayList<String> imgUrls = new ArrayList<>();
                int tag = 0;
                for (int i = 0; i < list2.size(); i++) {
                    imgUrls.add(MyUtils.forMartImgUrl(list2.get(i).getUrl().trim()));
                    if (position == i) {
                        tag = imgUrls.size() - 1;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgUrls", imgUrls);
                bundle.putInt("position", tag);
                ISkipActivityUtil.startIntent(ReportDtlActvity.this, ImgPreviewActvity.class, bundle);
            }
        });
        // Same setup again, for items of any type other than 1 or 2.
        recy3.setLayoutManager(new LinearLayoutManager(this));
        adpter3 = new ReportDtlAdpter(R.layout.item_preg_dtl_img, list3);
        recy3.setAdapter(adpter3);
        recy3.setNestedScrollingEnabled(false);
        adpter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArrayList<String> imgUrls = new ArrayList<>();
                int tag = 0;
                for (int i = 0; i < list3.size(); i++) {
                    imgUrls.add(MyUtils.forMartImgUrl(list3.get(i).getUrl().trim()));
                    if (position == i) {
                        tag = imgUrls.size() - 1;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgUrls", imgUrls);
                bundle.putInt("position", tag);
                ISkipActivityUtil.startIntent(ReportDtlActvity.this, ImgPreviewActvity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // First load; later loads come only from getEvent1.
        presenter.getDtl(id);
    }

    private void isShowShare() {
        // The share icon shows unless a caller passes "shareState" as false.
        if (getIntent().getBooleanExtra("shareState", true)) {
            showShareIcon();
        }
    }

    /**
     * The last report loaded; it is null until the first success and is what the edit button
     * passes on.
     */
    private ReportDtlBean reportDtlBean;

    @Override
    public void showSuccess(ReportDtlBean bean) {
        // A null response is ignored, so the screen keeps whatever it showed before.
        if (bean != null) {
            isShowShare();
            reportDtlBean = bean;
            week.setText(bean.getInspectTitle());
            // Used as the share request content in setShareFF.
            shareTitle = bean.getInspectTitle() + "的产检报告";
            numP.setText("第" + bean.getInspectIndex() + "次产检");
            time.setText(bean.getCreateTime());
            msg1.setText(bean.getInspectHospital());
            msg2.setText(bean.getInspectTime());

            // Codes 1 and 2 get their own labels; 0 or any other value falls through to the third
            // label.
            if (bean.getFetus() == 1) {
                s1.setText("头位");
            } else if (bean.getFetus() == 2) {
                s1.setText("臀位");
            } else {
                s1.setText("肩位");
            }

            // Only 1 counts as a single pregnancy; every other value shows the multiple label.
            if (bean.getNumberFoetus() == 1) {
                s2.setText("单胎");
            } else {
                s2.setText("多胎");
            }

            // Both branches set the color explicitly, because an earlier response may have left
            // the view tinted.
            if (bean.getQuickening() == 1) {
                s3.setText("有胎动");
                s3.setTextColor(s3Color);
            } else {
                s3.setText("无胎动");
                s3.setTextColor(Color.parseColor("#FF686D"));
            }
            if (bean.getEdema() == 1) {
                s4.setText("有水肿");
                s4.setTextColor(Color.parseColor("#FFCC63"));
            } else {
                s4.setText("无水肿");
                s4.setTextColor(s4Color);
            }

            // Shows the two pressure values joined by a slash, e.g. "80/120".
            va1.setText(bean.getDsp() + "/" + bean.getSp());
            va2.setText(bean.getWeight());
            va3.setText(bean.getFundalHeight());
            va4.setText(bean.getWaistline());
            // Joining with "" turns the value into text, so setText never gets a bare int that it
            // would read as a resource id.
            va5.setText(bean.getBabyFhr() + "");

            // Clearing first stops a reload from adding items a second time.
            list3.clear();
            list2.clear();
            list1.clear();
            // Type 1 goes to list1, type 2 to list2, and anything else to list3. For example,
            // types [1,3,1,0] give list1 two items, list3 two, and list2 none, so card4 is hidden.
            for (ReportDtlBean.ItemListBean listBean : bean.getItemList()) {
                if (listBean.getType() == 1) {
                    list1.add(listBean);
                } else if (listBean.getType() == 2) {
                    list2.add(listBean);
                } else {
                    list3.add(listBean);
                }
            }
            if (list1.size() > 0) {
                card3.setVisibility(View.VISIBLE);
            } else {
                card3.setVisibility(View.GONE);
            }
            if (list2.size() > 0) {
                card4.setVisibility(View.VISIBLE);
            } else {
                card4.setVisibility(View.GONE);
            }
            if (list3.size() > 0) {
                card5.setVisibility(View.VISIBLE);
            } else {
                card5.setVisibility(View.GONE);
            }
            // The adapters hold these same lists, so a notify is enough to redraw them.
            adpter1.notifyDataSetChanged();
            adpter2.notifyDataSetChanged();
            adpter3.notifyDataSetChanged();

            // Kept for the explain button, which does nothing while this is still -1.
            insId = bean.getInspectId();
        }
    }

    private int insId = -1;
    private ColorStateList s3Color;
    private ColorStateList s4Color;

    @Override
    public void showFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }


    @OnClick({R.id.edit, R.id.explain, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                ShowShareDialog();
                break;
            case R.id.explain:
                // Stops the explanation screen from opening before a report has loaded.
                if (insId != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", insId);
                    ISkipActivityUtil.startIntent(this, PregDtiActvity.class, bundle);
                }
                break;
            case R.id.edit:
                // Passes the current report, type 1 and the name list to EditFileActvity; a later
                // ReportEditSuccessEvent makes getEvent1 reload this screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", reportDtlBean);
                bundle.putInt("type", 1);
                bundle.putSerializable("nameList", nameListBean);
                ISkipActivityUtil.startIntent(this, EditFileActvity.class, bundle);
                break;
        }
    }

    private CusDialog shareDialog;
    private String shareTitle;

    @Override
    public void showShareSuccess(Object bean) {
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void showShareFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    private void ShowShareDialog() {
        // Cancels any earlier dialog before making a new one, so only one share dialog is open at
        // a time.
        if (shareDialog != null) {
            shareDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the share_3 choice starts a request, through setShareFF.
                switch (view.getId()) {
                    case R.id.share_1:
                        break;
                    case R.id.share_2:
                        break;
                    case R.id.share_3:
                        setShareFF();
                        break;
                    case R.id.share_4:
                        break;
                    case R.id.close:
                        break;
                }
            }
        };
        shareDialog = new CusDialog(this);
        int layout;
        // A mom account gets the full layout only when MyUtils.isHasFam is true; any other account
        // needs isHasPremission(4). Everyone else gets the reduced layout.
        if (MyUtils.isMom()) {
            if (MyUtils.isHasFam()) {
                layout = R.layout.dialog_share;
            } else {
                layout = R.layout.dialog_share_1;
            }
        } else {
            if (MyUtils.isHasPremission(4)) {
                layout = R.layout.dialog_share;
            } else {
                layout = R.layout.dialog_share_1;
            }
        }
        shareDialog.setLayoutId(layout).setOnClickListener(R.id.share_1, click)
                .setOnClickListener(R.id.share_2, click)
                .setOnClickListener(R.id.share_3, click)
                .setOnClickListener(R.id.share_4, click)
                .setOnClickListener(R.id.close, click).show(true);
    }

    /**
     * Sends a share of this report through the presenter, and the result comes back through
     * showShareSuccess or showShareFailed. shareTitle is null until showSuccess has run.
     */
    private void setShareFF() {
        AddNewFriendsReq req = new AddNewFriendsReq();
        req.setContent(shareTitle);
        // The item id is the intent's report id turned into text, e.g. 15 becomes "15".
        req.setItemId(id + "");
        req.setType(2);

        // Reads the user number stored under the "mom_user_no" preference key.
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        presenter.shareFamilyFriends(req);
    }
}
