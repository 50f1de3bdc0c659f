/*
 * Shows and edits one family member's permissions and call name. initView reads the family number
 * and item id from the launching intent, and initData asks LimitPresenter for the current
 * settings. getLimitSuccess then copies them into a ChangeLimitReq, which every later click edits
 * in place. The OK button sends that request through changeLimit, and the delete button confirms
 * before sending removePeople. Either success posts RemoveFamilyPeopleEvents and closes the
 * screen, and either failure shows the server message as a toast.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.RemoveFamilyPeopleEvents;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ChangeLimitReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.LimitBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.RemovePeopleReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.ILimitView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter.LimitPresenter;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetLimitActvity extends XBaseActivity<LimitPresenter> implements ILimitView {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.flow1)
    TagFlowLayout flow1;
    @BindView(R.id.gp)
    Group gp;
    @BindView(R.id.self_set)
    EditText selfSet;
    @BindView(R.id.select1)
    ImageView select1;
    @BindView(R.id.select2)
    ImageView select2;
    @BindView(R.id.select3)
    ImageView select3;
    @BindView(R.id.select4)
    ImageView select4;
    @BindView(R.id.select5)
    ImageView select5;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.ok)
    MaterialButton ok;
    @BindView(R.id.ig1)
    ImageView ig1;
    /**
     * Read from the intent extra "familyNo" and sent with both the limit query and the removal
     * request.
     */
    private String familyNo;
    /**
     * Falls back to -1 when the launching intent carries no "id" extra.
     */
    private int itemId;

    /**
     * Holds only the checked call-name entries, filled in step with strList, so a tag position
     * indexes both lists.
     */
    private List<LimitBean.CallNameListBean> callNameListBeans = new ArrayList<>();
    private List<String> strList = new ArrayList<>();
    /**
     * Stays null until getLimitSuccess runs; the OK handler checks for null, but the permission
     * toggles assume it is set.
     */
    private ChangeLimitReq limitReq;
    /**
     * Never assigned or read here; the chosen role type is kept in limitReq instead.
     */
    private int type;

    @Override
    protected LimitPresenter createPresenter() {
        return new LimitPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_set_limit;
    }

    /**
     * The delete link and card3 stay hidden until getLimitSuccess has data to show.
     */
    @Override
    protected void initView() {
        familyNo = getIntent().getStringExtra("familyNo");
        itemId = getIntent().getIntExtra("id", -1);
        setBack(null);
        setBarIsLight(true);
        setTitle("设置权限");
        del.setVisibility(View.GONE);
        card3.setVisibility(View.GONE);
    }

    /**
     * Uses familyNo and itemId, so it relies on initView having already read the intent.
     */
    @Override
    protected void initData() {
        presenter.getLimit(familyNo, itemId);
    }

    /**
     * Copies each permission into a new PermTypeListBean, so later toggles change only the
     * request, not the received bean. The icon code expects at least four permission entries in
     * this order: indexes 0–2 use status (1 means selected), and index 3 uses writeFlag, shown as
     * the select4/select5 pair. For example, writeFlag 1 marks select4 and clears select5, and any
     * other value does the reverse.
     */
    @Override
    public void getLimitSuccess(LimitBean bean) {
        card3.setVisibility(View.VISIBLE);
        del.setVisibility(View.VISIBLE);
        familyUserNo = bean.getUserNo();
        name.setText(bean.getUserNickName());
        msg.setText("当前家庭身份：" + bean.getUserCallName());
        limitReq = new ChangeLimitReq();
        limitReq.setCallName(bean.getUserCallName());
        limitReq.setFamilyNo(familyNo);
        limitReq.setType(bean.getType());
        limitReq.setItemId(itemId);
        List<ChangeLimitReq.PermTypeListBean> listBeans = new ArrayList<>();
        for (LimitBean.PermListBean permListBean : bean.getPermList()) {
            ChangeLimitReq.PermTypeListBean bean1 = new ChangeLimitReq.PermTypeListBean();
            bean1.setPermissionType(permListBean.getPermissionType());
            bean1.setStatus(permListBean.getStatus());
            bean1.setWriteFlag(permListBean.getWriteFlag());
            listBeans.add(bean1);
        }
        limitReq.setPermTypeList(listBeans);


        if (bean.getPermList().get(0).getStatus() == 1) {
            select1.setImageResource(R.mipmap.icon_fa_select_yes);
        } else {
            select1.setImageResource(R.mipmap.icon_fa_select_no);
        }

        if (bean.getPermList().get(1).getStatus() == 1) {
            select2.setImageResource(R.mipmap.icon_fa_select_yes);
        } else {
            select2.setImageResource(R.mipmap.icon_fa_select_no);
        }

        if (bean.getPermList().get(2).getStatus() == 1) {
            select3.setImageResource(R.mipmap.icon_fa_select_yes);
        } else {
            select3.setImageResource(R.mipmap.icon_fa_select_no);
        }

        if (bean.getPermList().get(3).getWriteFlag() == 1) {
            select4.setImageResource(R.mipmap.icon_fa_select_yes);
            select5.setImageResource(R.mipmap.icon_fa_select_no);
        } else {
            select4.setImageResource(R.mipmap.icon_fa_select_no);
            select5.setImageResource(R.mipmap.icon_fa_select_yes);
        }

        // Loads the photo at a fixed 200×200 size, center-crops it, then rounds the corners with a
        // 62dp radius converted to pixels; a failed load shows icon_head.
        Glide.with(this).load(MyUtils.forMartImgUrl(bean.getUserPhotoUrl())).override(200,200).error(R.mipmap.icon_head).transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(SetLimitActvity.this, 62))).into(ig1);

        setList(bean);
    }

    /**
     * Keeps only entries whose checkFlag is 1 and appends them without clearing either list first.
     * For example, call names [A(checkFlag 0), B(checkFlag 1, type 7)] give strList [B], so
     * tapping position 0 selects B.
     */
    private void setList(LimitBean bean) {
        for (LimitBean.CallNameListBean bean1 : bean.getCallNameList()) {
            if (bean1.getCheckFlag() == 1) {
                callNameListBeans.add(bean1);
                strList.add(bean1.getCallName());
            }
        }
        LayoutInflater mInflater = LayoutInflater.from(this);
        flow1.setAdapter(new TagAdapter<String>(strList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_limit_flow,
                        flow1, false);
                tv.setText(o);
                return tv;
            }
        });
        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Copies the tapped tag's name and type into the request. Types 7 and 8 show group
                // gp, and any other type hides it again.
                limitReq.setCallName(strList.get(position));
                limitReq.setType(callNameListBeans.get(position).getType());
                if (callNameListBeans.get(position).getType() == 7 || callNameListBeans.get(position).getType() == 8) {
                    gp.setVisibility(View.VISIBLE);
                } else {
                    gp.setVisibility(View.GONE);
                }
                // Returning true reports the click as handled.
                return true;
            }
        });
    }

    @Override
    public void getLimitFail(String code, String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Each of select1–select3 flips its permission's status between 1 and 0 and swaps the icon to
     * match. select4 and select5 act as a pair: each sets the icon pair and sets writeFlag on
     * permission index 3 to 1 or 0.
     */
    @OnClick({R.id.del, R.id.select1, R.id.select2, R.id.select3, R.id.select4, R.id.select5, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del:
                showOutDialog();
                break;
            case R.id.select1:
                if (limitReq.getPermTypeList().get(0).getStatus() == 1) {
                    select1.setImageResource(R.mipmap.icon_fa_select_no);
                    limitReq.getPermTypeList().get(0).setStatus(0);
                } else {
                    select1.setImageResource(R.mipmap.icon_fa_select_yes);
                    limitReq.getPermTypeList().get(0).setStatus(1);
                }
                break;
            case R.id.select2:
                if (limitReq.getPermTypeList().get(1).getStatus() == 1) {
                    select2.setImageResource(R.mipmap.icon_fa_select_no);
                    limitReq.getPermTypeList().get(1).setStatus(0);
                } else {
                    select2.setImageResource(R.mipmap.icon_fa_select_yes);
                    limitReq.getPermTypeList().get(1).setStatus(1);
                }
                break;
            case R.id.select3:
                if (limitReq.getPermTypeList().get(2).getStatus() == 1) {
                    select3.setImageResource(R.mipmap.icon_fa_select_no);
                    limitReq.getPermTypeList().get(2).setStatus(0);
                } else {
                    select3.setImageResource(R.mipmap.icon_fa_select_yes);
                    limitReq.getPermTypeList().get(2).setStatus(1);
                }
                break;
            case R.id.select4:
                select5.setImageResource(R.mipmap.icon_fa_select_no);
                select4.setImageResource(R.mipmap.icon_fa_select_yes);
                limitReq.getPermTypeList().get(3).setWriteFlag(1);
                break;
            case R.id.select5:
                select4.setImageResource(R.mipmap.icon_fa_select_no);
                select5.setImageResource(R.mipmap.icon_fa_select_yes);
                limitReq.getPermTypeList().get(3).setWriteFlag(0);
                break;
            case R.id.ok:
                if (limitReq != null) {
                    // Only for type 7 or 8 does the trimmed selfSet text replace the call name,
                    // and only when that text is not blank; otherwise the tag's or loaded name is
                    // sent.
                    if (limitReq.getType() == 7 || limitReq.getType() == 8) {
                        if (!StringUtils.isBlank(selfSet.getText().toString().trim())) {
                            limitReq.setCallName(selfSet.getText().toString().trim());
                        }
                    }
                    presenter.changeLimit(limitReq);
                }
                break;
        }
    }

    @Override
    public void changeLimitSuccess(String s) {
        // Posts the same event as a removal, so subscribers see one notification for either change
        // before the screen closes.
        EventBus.getDefault().post(new RemoveFamilyPeopleEvents());
        finish();
    }

    @Override
    public void changeLimitFail(String code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void removePeopleSuccess(String s) {
        EventBus.getDefault().post(new RemoveFamilyPeopleEvents());
        finish();
    }

    @Override
    public void removePeopleFail(String code, String msg) {
        ToastUtil.showToast(msg);
    }


    /**
     * Set from the loaded bean's user number; stays null if removal is confirmed before
     * getLimitSuccess runs.
     */
    private String familyUserNo;

    /**
     * The negative button does nothing but close the dialog. Only the positive button builds the
     * removal request from familyNo and familyUserNo, and the presenter's result comes back
     * through removePeopleSuccess or removePeopleFail.
     */
    private void showOutDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定移除当前家庭成员！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RemovePeopleReq removePeopleReq = new RemovePeopleReq();
                        removePeopleReq.setFamilyNo(familyNo);
                        removePeopleReq.setFamilyUserNo(familyUserNo);
                        presenter.removePeople(removePeopleReq);
                    }
                }).create();
        dialog.show();
    }

}
