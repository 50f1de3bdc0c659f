/*
 * Shows the signed-in user's own file record and a list of up to 50 report entries, and lets the
 * user open, delete or add reports. initData fires three independent presenter requests (file
 * record, report list, name list), and their IRPListView callbacks may arrive in any order. So the
 * add button appears only once both the file record (bean) and the name list (nameListBean) are
 * present, and both showFileSuccess and showNameListSuccess check for that. EventBus events after
 * an upload or after building a file trigger reloads. Deletion is a confirm dialog followed by a
 * server call, with the row removed only on success.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.BuildUserfileEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter.PrListAdpter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.ReportListPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IRPListView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportListActvity extends XBaseActivity<ReportListPresenter> implements IRPListView {
    @BindView(R.id.msg1)
    TextView msg1;
    @BindView(R.id.msg2)
    TextView msg2;
    @BindView(R.id.msg3)
    TextView msg3;
    @BindView(R.id.msg4)
    TextView msg4;
    @BindView(R.id.msg5)
    TextView msg5;
    @BindView(R.id.edit2)
    TextView edit2;
    @BindView(R.id.gp2)
    Group gp2;
    @BindView(R.id.gp1)
    Group gp1;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.add)
    ImageView add;
    private PrListAdpter adpter;
    /**
     * Shared with the adapter, so clearing and refilling it and then notifying is what redraws the
     * rows; click positions index straight into it.
     */
    private List<ReportListBean.ListBean> list = new ArrayList<>();
    /**
     * Holds the last record passed to showFileSuccess and stays null until one arrives; it
     * supplies the edit payload and the hospital name for uploads.
     */
    private UserOwnFileBean bean;
    /**
     * Comes from the "insId" extra and defaults to 0; showNameListSuccess treats 0 as "not chosen"
     * and replaces it with the first inspect entry.
     */
    private int inspectId;
    private String inspectIndex;
    private InspectNameListBean nameListBean;
    /**
     * Id of the user's file record, sent as "id" when opening the upload screens.
     */
    private int id;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Position of the row awaiting deletion, set when the user confirms and read by
     * showDelFileSuccess.
     */
    private int delPos;
    /**
     * Becomes true only after an upload event has shown the loading indicator, so only those
     * reloads hide it again.
     */
    private boolean isRef = false;

    @Override
    protected ReportListPresenter createPresenter() {
        return new ReportListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_preg_report;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers only run
        // while the activity exists.
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("档案管理");
        // Stays hidden until both the file record and the name list have loaded.
        add.setVisibility(View.GONE);
        inspectId = getIntent().getIntExtra("insId", 0);
        inspectIndex = getIntent().getStringExtra("insIndex");
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adpter = new PrListAdpter(R.layout.item_preg_report_list, list);
        recycle.setAdapter(adpter);
        // The empty view is attached but switched off until the first list result arrives, so "no
        // data" is not shown before loading finishes.
        adpter.setEmptyView(R.layout.layout_no_data);
        adpter.setUseEmpty(false);
        // The list does not scroll on its own, so the enclosing NestedScrollView scrolls the whole
        // sheet.
        recycle.setNestedScrollingEnabled(false);
        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // If the name list has not loaded yet, a tap only requests it again instead of
                // opening the detail screen, and the user has to tap again.
                if (nameListBean == null) {
                    presenter.inspectNameList("2");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", list.get(position).getId());
                    bundle.putSerializable("nameList", nameListBean);
                    ISkipActivityUtil.startIntent(ReportListActvity.this, ReportDtlActvity.class, bundle);
                }
            }
        });
        adpter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only when MyUtils.isMom() is true is a delete offered.
                if (MyUtils.isMom()) {
                    showDelDialog(list.get(position).getId(), position);
                }

                // Returning true consumes the long press in every case, so no normal click follows
                // it.
                return true;
            }
        });
    }

    private void showDelDialog(final int id, final int pos) {

        new AlertDialog.Builder(this).setTitle("提示")//设置对话框标题

                .setMessage("确定删除此项！")//设置显示的内容

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件

                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

            @Override
            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                // The server call runs first, and delPos remembers which row showDelFileSuccess
                // should drop.
                presenter.delRepoet(id);
                delPos = pos;
            }

        }).create().show();//在按键响应事件中显示此对话框
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(UploadSuccessEvent event) {
        // Reloads page 1 with 50 items, the same arguments as the first load, and marks the reload
        // so its result hides the indicator.
        presenter.getList(1, 50);
        showLoading();
        isRef = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(BuildUserfileEvent event) {
        // Refetching the record after a file is built lets showFileSuccess swap the "build" group
        // for the details group.
        presenter.loadUserOwnFile();
    }

    @Override
    protected void initData() {
        // Hidden until showFileSuccess decides which of gp1 and gp2 to show.
        gp1.setVisibility(View.GONE);
        presenter.loadUserOwnFile();
        presenter.getList(1, 50);
        presenter.inspectNameList("2");
    }


    @Override
    public void showListSuccess(ReportListBean base_Page) {
        // Replaces the previous contents rather than appending, so a refresh never duplicates
        // rows.
        list.clear();
        list.addAll(base_Page.getList());
        adpter.notifyDataSetChanged();
        View.inflate(this, R.layout.empty_view, null);
        // From now on an empty result shows the no-data view.
        adpter.setUseEmpty(true);
        if (isRef)
            hideLoading();
    }

    @Override
    public void showFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        if (isRef)
            hideLoading();
    }

    @Override
    public void showFileSuccess(UserOwnFileBean userOwnFileBean) {
        // A null record means the user has no file yet: the gp1 group (with go_build) is shown and
        // the details group is hidden.
        if (userOwnFileBean == null) {
            gp1.setVisibility(View.VISIBLE);
            gp2.setVisibility(View.GONE);
        } else {
            gp1.setVisibility(View.GONE);
            gp2.setVisibility(View.VISIBLE);
            msg1.setText("建档医院：" + userOwnFileBean.getFileHospital());
            msg2.setText("建档时间：" + userOwnFileBean.getCreateTime());
            msg3.setText("卡号      ：" + userOwnFileBean.getCardNo());
            msg4.setText("家族病史：" + userOwnFileBean.getMedicalHistory());
            msg5.setText("分娩史   ：" + userOwnFileBean.getChildHistroy());
            bean = userOwnFileBean;
            id = userOwnFileBean.getId();
            // Covers the case where the name list arrived first; otherwise showNameListSuccess
            // reveals the button.
            if (nameListBean != null && MyUtils.isMom())
                add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFileFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @OnClick({R.id.edit2, R.id.add, R.id.go_build})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit2:
                if (MyUtils.isMom()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("isEdit", 1);
                    bundle.putSerializable("data", bean);
                    ISkipActivityUtil.startIntent(this, BuildUserFileActvity.class, bundle);
                } else {
                    ToastUtil.showToast("只有妈妈可以操作哟~");
                }
                break;
            case R.id.add:
                // Same fallback as the item click: without a name list the upload screens are not
                // opened, and the list is requested again.
                if (nameListBean == null) {
                    presenter.inspectNameList("2");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putInt("id", id);
                    bundle.putInt("insId", inspectId);
                    bundle.putString("hospital", bean.getFileHospital());
                    bundle.putSerializable("nameList", nameListBean);
                    bundle.putString("insIndex", inspectIndex);
                    // A stored "user_report_first" value of exactly 1 opens UploadAllActvity; any
                    // other value, including an unset one, opens UploadPRFirActivity.
                    if (ISpUtil.getInt("user_report_first") == 1) {
                        ISkipActivityUtil.startIntent(this, UploadAllActvity.class, bundle);
                    } else {
                        ISkipActivityUtil.startIntent(this, UploadPRFirActivity.class, bundle);
                    }
                }
                break;
            case R.id.go_build:
                if (MyUtils.isMom()) {
                    ISkipActivityUtil.startIntent(this, BuildUserFileActvity.class);
                } else {
                    ToastUtil.showToast("只有妈妈可以操作哟~");
                }
                break;
        }
    }

    @Override
    public void showNameListSuccess(InspectNameListBean inspectNameListBean) {
        nameListBean = inspectNameListBean;
        // When no inspect id came in the intent, the first entry of the name list is chosen with
        // index "1".
        if (inspectId == 0) {
            inspectIndex = "1";
            inspectId = nameListBean.getInspectList().get(0).getId();
        }
        // Covers the case where the file record arrived first.
        if (inspectNameListBean != null && bean != null && MyUtils.isMom())
            add.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNameListFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showDelFileSuccess(String fromJson) {
        // Removing by the remembered position also removes it from list, since the adapter shares
        // that list.
        adpter.removeAt(delPos);
    }

    @Override
    public void showDelFileFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
