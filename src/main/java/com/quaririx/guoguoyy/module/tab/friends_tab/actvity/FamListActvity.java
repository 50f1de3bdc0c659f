/*
 * Drives the family screen from the presenter's list result. It starts with every panel hidden,
 * asks for the family list and then shows panel A, B or C according to the reply. The name dialog
 * sends either a create or a rename request. It stores the typed name in faName first, because the
 * success callbacks show that stored name rather than a value from the reply. A successful create
 * reloads the list, and that reload moves the screen from panel B to panel A and sets current.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.ChangeHomeDataEvents;
import com.quaririx.guoguoyy.events.ChangeMyFamNameEvent;
import com.quaririx.guoguoyy.events.RemoveFamilyPeopleEvents;
import com.quaririx.guoguoyy.module.tab.friends_tab.FriendsActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.AllFamListBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ModifyFamilyNameReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IFamListView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter.FamListpresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.CusDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The family screen. It loads all families of the user: with a family, panel A shows the current
 * family's name, which can be renamed, and the entry to the family feed; without one, panel B
 * offers to create a family; a failed load shows panel C with a retry.
 */
public class FamListActvity extends XBaseActivity<FamListpresenter> implements IFamListView {

    @BindView(R.id.rea1)
    RelativeLayout rea1;
    @BindView(R.id.fam_name)
    TextView famName;
    @BindView(R.id.recy3)
    RecyclerView recy3;
    @BindView(R.id.recy5)
    RecyclerView recy5;
    @BindView(R.id.tit)
    TextView tit;
    @BindView(R.id.cons2)
    ConstraintLayout cons2;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.cons_a)
    ConstraintLayout consA;
    @BindView(R.id.cons_b)
    ConstraintLayout consB;
    @BindView(R.id.cons_c)
    ConstraintLayout consC;
    @BindView(R.id.ig1)
    ImageView ig1;
    @BindView(R.id.tx1)
    TextView tx1;
    @BindView(R.id.ig2)
    ImageView ig2;
    @BindView(R.id.tx2)
    TextView tx2;
    @BindView(R.id.ig3)
    ImageView ig3;
    @BindView(R.id.tx3)
    TextView tx3;
    @BindView(R.id.ig4)
    ImageView ig4;
    @BindView(R.id.tx4)
    TextView tx4;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.dynamic_gp)
    Group dynamicGp;
    @BindView(R.id.msgNum)
    TextView msgNum;

    /**
     * Only one dialog is open at a time; showNameDialog cancels the previous one before it
     * replaces this field.
     */
    private CusDialog dialog;
    /** The name sent with the last rename or create request; the replies do not carry it. */
    private String faName;
    /** The current family of the last list, which the name row opens. */
    private AllFamListBean current;

    @Override
    protected FamListpresenter createPresenter() {
        return new FamListpresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_fam_list;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("家庭");
        msgNum.setVisibility(View.GONE);
        // Passing null hides all panels, so nothing shows until the first reply arrives.
        showPanel(null);
    }

    @Override
    protected void initData() {
        // This is the first load; the retry button calls the same request again.
        presenter.getList();
    }

    /**
     * Shows one of the three panels, or none while loading.
     */
    private void showPanel(ConstraintLayout panel) {
        consA.setVisibility(panel == consA ? View.VISIBLE : View.GONE);
        consB.setVisibility(panel == consB ? View.VISIBLE : View.GONE);
        consC.setVisibility(panel == consC ? View.VISIBLE : View.GONE);
        // The family-feed group is tied to panel A, so it is hidden whenever there is no family.
        dynamicGp.setVisibility(panel == consA ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rea1, R.id.ig1, R.id.ig2, R.id.ig3, R.id.ig4, R.id.retry, R.id.v2, R.id.changeFamName, R.id.dy_img, R.id.img_add})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry:
                presenter.getList();
                break;
            case R.id.changeFamName:
                showNameDialog(false);
                break;
            case R.id.img_add:
                showNameDialog(true);
                break;
            case R.id.dy_img:
                ISkipActivityUtil.startIntent(this, FriendsActvity.class);
                break;
            case R.id.rea1:
                // The family's members, where its mom invites and manages them.
                if (current != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("familyNo", current.getFamilyNo());
                    ISkipActivityUtil.startIntent(this, FamilyManageActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showListSuccess(ArrayList<AllFamListBean> list) {
        // A null list and an empty list both count as having no family.
        if (list == null || list.isEmpty()) {
            showPanel(consB);
        } else {
            // The first entry is the fallback. Every entry with currentFlag 1 then replaces it, so
            // the last flagged entry wins. For example, flags 0,1,0 select index 1, and flags 0,0
            // keep index 0.
            current = list.get(0);
            for (AllFamListBean bean : list) {
                if (bean.getCurrentFlag() == 1) {
                    current = bean;
                }
            }
            famName.setText(current.getFamilyName());
            showPanel(consA);
        }
    }

    @Override
    public void showListFail(String errorCode, String errorMegs) {
        showPanel(consC);
        ToastUtil.showToast(errorMegs);
    }

    @Override
    public void showFamilyModifySuccess(String s) {
        // faName is set in the dialog before the request is sent, so it holds the name that was
        // just saved.
        famName.setText(faName);
        ToastUtil.showToast("家庭名称修改成功！");
        EventBus.getDefault().post(new RemoveFamilyPeopleEvents());
    }

    @Override
    public void showFamilyModifyFailed(String s, String s1) {
        ToastUtil.showToast(s1);
    }

    @Override
    public void showCreatFaSuccess(String familyNo) {
        ToastUtil.showToast("创建成功");
        // Saves in preferences that the user now has a family.
        ISpUtil.setInt("user_family_flag", 1);
        famName.setText(faName);
        EventBus.getDefault().post(new ChangeMyFamNameEvent());
        EventBus.getDefault().post(new ChangeHomeDataEvents());
        // Reloads the list so that current gets the new family and the screen moves from panel B
        // to panel A.
        presenter.getList();
    }

    @Override
    public void showCreatFFailed(String familyName, String correctResult) {
        ToastUtil.showToast(correctResult);
    }

    /**
     * The name dialog for creating a family or renaming the current one. Names are trimmed and at
     * most 12 characters; a blank name sends nothing and the dialog stays open.
     */
    private void showNameDialog(final boolean create) {
        // The listener reads the dialog field at click time, and by then the field holds the
        // dialog built below.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.close:
                        // The keyboard is closed before the dialog goes away.
                        XUtil.closeSoftKeyboard();
                        dialog.cancel();
                        break;
                    case R.id.sure:
                        EditText nickname = (EditText) dialog.getView(R.id.nickname);
                        String name = nickname.getText().toString().trim();
                        // An empty name ends the click without closing the dialog or showing a
                        // message.
                        if (TextUtils.isEmpty(name)) {
                            break;
                        }
                        // The limit is checked after trimming. For example, "  abc  " counts as 3
                        // characters, while 13 letters show the toast and keep the dialog open.
                        if (name.length() > 12) {
                            ToastUtil.showToast("最多能输入12个字符");
                            break;
                        }
                        // This must be set before the request so that the success callbacks can
                        // show the name.
                        faName = name;
                        if (create) {
                            presenter.creatFamily(name);
                        } else {
                            ModifyFamilyNameReq req = new ModifyFamilyNameReq();
                            req.setFamilyName(name);
                            presenter.changeFamilyName(req);
                        }
                        XUtil.closeSoftKeyboard();
                        dialog.cancel();
                        break;
                }
            }
        };
        // The previous dialog is cancelled first so its listener no longer works on a dialog that
        // is still on screen.
        if (dialog != null) dialog.cancel();
        dialog = new CusDialog(this);
        dialog.setLayoutId(create ? R.layout.dialog_creat_family_name : R.layout.dialog_modify_nickname)
                .setOnClickListener(R.id.sure, click)
                .setOnClickListener(R.id.close, click)
                .setCanCanceloutSide(false)
                .show();
        final TextView limit = (TextView) dialog.getView(R.id.limit);
        final EditText nickname = (EditText) dialog.getView(R.id.nickname);
        final TextView txt = (TextView) dialog.getView(R.id.txt);
        if (create) {
            nickname.setText("");
        } else {
            // A rename starts from the shown family name.
            nickname.setText(famName.getText());
            TextView mTvTitle = (TextView) dialog.getView(R.id.tit);
            mTvTitle.setText("修改家庭昵称");
        }
        // The counter shows the raw, untrimmed length. For example, a prefilled "Home" gives
        // "4/12", and leading spaces count here even though they are trimmed on submit.
        limit.setText(nickname.length() + "/12");
        // The hint text shows only while the field is empty.
        txt.setVisibility(nickname.length() == 0 ? View.VISIBLE : View.GONE);
        nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                limit.setText(editable.length() + "/12");
            }
        });
    }
}
