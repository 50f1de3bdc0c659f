/*
 * Shows one family's details and members, and lets the user open the invite, member-permission,
 * rename and quit flows. initData reads familyNo from the intent, asks the presenter for the
 * family, and builds a two-column member grid. showFamilyManageSuccess fills the header and the
 * list and stores operateFlag, which gates every edit action. A RemoveFamilyPeopleEvents on the
 * EventBus triggers a reload, and quitting posts UserMsgChangeEvent. Registration with the
 * EventBus in initView is paired with unregistration in onDestroy.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.RemoveFamilyPeopleEvents;
import com.quaririx.guoguoyy.events.UserMsgChangeEvent;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.adapter.FamilyManageAdapter;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.UserFamilyBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IFamilyManageView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter.FamilyManagePresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     @desc : 家庭管理
 * </pre>
 */
public class FamilyManageActivity extends XBaseActivity<FamilyManagePresenter> implements IFamilyManageView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pre_day)
    TextView preDay;
    @BindView(R.id.vip_lev)
    TextView vipLev;
    @BindView(R.id.tx1)
    TextView tx1;
    @BindView(R.id.tx2)
    TextView tx2;
    @BindView(R.id.out)
    MaterialButton out;
    @BindView(R.id.f_id)
    TextView f_id;

    private FamilyManageAdapter adapter;
    private ArrayList<UserFamilyBean.ItemListEntity> list;
    /**
     * Last loaded family; it is null until the first success, and both the rename and quit paths
     * read from it.
     */
    private UserFamilyBean userFamilyBean;
    private String familyNo;
    /**
     * Copy of the server's operateFlag. Value 1 enables invite, member editing and rename; any
     * other value leaves them inert.
     */
    private int opreatFlag = 0;

    @Override
    protected FamilyManagePresenter createPresenter() {
        return new FamilyManagePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_manage_family;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(false);
        setTitle("家庭管理");
        // The quit button starts hidden and only appears after a load whose operateFlag is not 1.
        out.setVisibility(View.GONE);

    }

    /**
     * Delivered on the main thread; it reloads using the familyNo stored in initData, so a member
     * removed elsewhere disappears here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(RemoveFamilyPeopleEvents event) {
        presenter.loadUserFamily(familyNo);
    }

    @Override
    protected void initData() {
        familyNo = getIntent().getStringExtra("familyNo");
        // showFamilyManageSuccess uses list and adapter, so its result must arrive after the lines
        // below have run, as an asynchronous callback does.
        presenter.loadUserFamily(familyNo);
        list = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FamilyManageAdapter(R.layout.item_manage_fam, list);
        // Only img_add reports child clicks, and only a user with operateFlag 1 gets a response:
        // the invite picker opens with familyNo and the loaded userNo.
        adapter.addChildClickViewIds(R.id.img_add);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adpter, View view, int position) {
                if (opreatFlag == 1 && view.getId() == R.id.img_add) {
                    Bundle bundle = new Bundle();
                    bundle.putString("familyNo", familyNo);
                    bundle.putString("userNo", userFamilyBean.getUserNo());
                    ISkipActivityUtil.startIntent(FamilyManageActivity.this, ChooseInviteMemActivity.class, bundle);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adpter, View view, int position) {
                //成员点击
                if (opreatFlag == 1) {
                    // Entries with type 1 or a non-positive id open nothing; any other entry sends
                    // its id and familyNo to SetLimitActvity.
                    if (list.get(position).getType() != 1 && list.get(position).getId() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", list.get(position).getId());
                        bundle.putString("familyNo", familyNo);
                        ISkipActivityUtil.startIntent(FamilyManageActivity.this, SetLimitActvity.class, bundle);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showFamilyManageSuccess(UserFamilyBean bean) {
        userFamilyBean = bean;
        list.clear();
        list.addAll(bean.getItemList());
        // One empty entry is appended after the real members, so the grid has one more cell than
        // the member count in tx2: three members give four cells and "3人".
        list.add(new UserFamilyBean.ItemListEntity());
        adapter.notifyDataSetChanged();

        opreatFlag = bean.getOperateFlag();
        Glide.with(this).load(MyUtils.forMartImgUrl(bean.getPhotoUrl()))
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(this, 30)))
                .error(R.mipmap.icon_head).into(headImg);
        f_id.setText("家庭ID：" + bean.getId());
        name.setText(bean.getFamilyName() + "的家庭");
        tx1.setText(bean.getNickName());
        tx2.setText(bean.getItemList().size() + "人");
        // compareDays is split into weeks plus days: 45 gives 45/7 = 6 and 45%7 = 3, shown as
        // 孕6周+3天.
        preDay.setText("孕" + bean.getCompareDays() / 7 + "周+" + bean.getCompareDays() % 7 + "天");
        // The quit button is shown to anyone whose operateFlag is not 1.
        out.setVisibility(bean.getOperateFlag() == 1 ? View.GONE : View.VISIBLE);
        //0未开通 1开通
        if (bean.getVipFlag() == 1) {
            vipLev.setText("LV" + bean.getVipLevel());
        } else {
            // INVISIBLE keeps the level's space in the layout, unlike GONE.
            vipLev.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showFamilyManageFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showQuitFamilySuccess(String bean) {
        ToastUtil.showToast("您已成功退出家庭！");
        // UserMsgChangeEvent is posted on both success and failure, so subscribers refresh either
        // way; only success closes the screen.
        EventBus.getDefault().post(new UserMsgChangeEvent());
        finish();
    }

    @Override
    public void showQuitFamilyFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
        EventBus.getDefault().post(new UserMsgChangeEvent());
    }

    /**
     * The quit button asks for confirmation before anything is sent.
     */
    @OnClick(R.id.out)
    public void onViewClicked() {
        showOutDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that was registered in initView, so no events reach this
        // screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //退出家庭提示
    private void showOutDialog() {
        // Cancel does nothing; confirming quits the family whose number is in userFamilyBean, so
        // the family must already be loaded.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出当前家庭！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.quitFamily(userFamilyBean.getFamilyNo());
                    }
                }).create().show();
    }

    /**
     * Only the name view is bound to this handler. Renaming requires operateFlag 1 and passes the
     * whole loaded bean to FamilyNameModifyActivity as a Serializable.
     */
    @OnClick({R.id.name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name:
                //点击名字改名
                if (opreatFlag == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", userFamilyBean);
                    ISkipActivityUtil.startIntent(this, FamilyNameModifyActivity.class, bundle);
                }
                break;

            case R.id.out:
                showOutDialog();
                break;
        }
    }
}
