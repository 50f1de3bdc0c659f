/*
 * Collects a name and a quantity for a new checklist item and saves it under the bcType given by
 * the list screen. On save the presenter receives empty strings for the id and object id and 0 as
 * the status. On success the screen shows a toast, posts UserBornAddSuccessEvent so
 * BornCheckActivity reloads, and closes itself; on failure it only shows the error.
 */
package com.quaririx.guoguoyy.module.user.borncheck;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.user.borncheck.event.UserBornAddSuccessEvent;
import com.quaririx.guoguoyy.module.user.borncheck.ivew.IUserBornCheckAddView;
import com.quaririx.guoguoyy.module.user.borncheck.presenter.UserBornCheckAddPresenter;
import com.quaririx.guoguoyy.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BornCheckAddActivity extends XBaseActivity<UserBornCheckAddPresenter> implements IUserBornCheckAddView{
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.num)
    EditText num;
    private int bcType;
    @Override
    protected UserBornCheckAddPresenter createPresenter() {
        return new UserBornCheckAddPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_userborn_checkadd;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("自定义添加");
        // Falls back to 0 when the starting intent carries no bcType extra.
        bcType = getIntent().getIntExtra("bcType",0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showUserBornCheckAddSuccess(String successMessage) {
        ToastUtil.showToast("添加成功！");
        // Posted before finish so the list screen, which is still registered, refreshes before the
        // user returns to it.
        EventBus.getDefault().post(new UserBornAddSuccessEvent());
        finish();
    }

    @Override
    public void showUserBornCheckAddFailed(String errorMessage) {
        ToastUtil.showToast( errorMessage);
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // These checks run on trimmed text, matching what is sent, so input made only of spaces
        // is rejected.
        if (name.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast("请输入名称！");
            return;
        }
        if (num.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast("请输入数量！");
            return;
        }
        // The save uses trimmed text, empty id and object id strings, the received bcType and
        // status 0.
        presenter.saveUserBornCheck(name.getText().toString().trim(),num.getText().toString().trim(),"",bcType,0,"");
    }
}
